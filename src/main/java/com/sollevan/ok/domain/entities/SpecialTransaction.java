/*
 * Special-point transaction record that Gson fills from JSON and that Android passes between
 * components as a Parcelable. Deserialization binds keys through @SerializedName. Parceling goes
 * through writeToParcel, and CREATOR rebuilds the object through the protected Parcel constructor,
 * which reads the same fields in the same order. The two lists of writes and reads must stay in
 * lockstep: a parcel holds no field names, so a reorder, insertion or type change on one side
 * shifts every later value.
 */
package com.sollevan.ok.domain.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SpecialTransaction implements Parcelable {

    @SerializedName("FullName")
    private String fullName;

    @SerializedName("WelriTiaName")
    private String welriTiaName;

    @SerializedName("WelriTiaId")
    private String welriTiaId;

    @SerializedName("TransactionTypeName")
    private String transactionTypeName;

    @SerializedName("SpecialTransactionId")
    private String specialTransactionId;

    @SerializedName("Description")
    private String description;

    @SerializedName("TrackingCode")
    private String trackingCode;

    /**
     * Validity and creation dates are stored as raw strings; nothing here parses or checks them,
     * so their format is whatever the JSON carries.
     */
    @SerializedName("SpecialPointValidatyDate")
    private String specialPointValidatyDate;

    /**
     * Point counts are int here, while SpecialPoint uses long for its point amounts.
     */
    @SerializedName("SpecialPointCount")
    private int specialPointCount;

    @SerializedName("SpecialPointRemain")
    private int specialPointRemain;

    @SerializedName("SpecialPointBaseValue")
    private double specialPointBaseValue;

    @SerializedName("TransactionSpecialType")
    private int transactionSpecialType;

    @SerializedName("TransactionId")
    private String transactionId;

    @SerializedName("SpecialTransactionName")
    private String specialTransactionName;

    @SerializedName("TransactionName")
    private String transactionName;

    @SerializedName("ParentTransactionName")
    private String parentTransactionName;

    @SerializedName("ParentTransactionId")
    private String parentTransactionId;

    @SerializedName("ReferenceNumber")
    private String referenceNumber;

    /**
     * Kept as a raw int; no status code is interpreted in this class.
     */
    @SerializedName("StatusCode")
    private int statusCode;


    /**
     * Starts as an empty list under both public constructors. A JSON null, the setter or the
     * Parcel constructor can still leave it null.
     */
    @SerializedName("LinkEntityImage")
    private List<ImagePath> linkEntityImage = new ArrayList<ImagePath>();

    @SerializedName("CreatedDate")
    private String CreatedDate;

    @SerializedName("SpecialPointStartValidatyDate")
    private String SpecialPointStartValidatyDate;

    /**
     * Leaves every field at its Java default apart from the pre-built image list; Gson can use
     * this constructor when it builds instances.
     */
    public SpecialTransaction(){

    }

    /**
     * Sets only referenceNumber. All other strings stay null and all numbers 0, so parceling new
     * SpecialTransaction("R1") writes nulls and zeros around that one value.
     */
    public SpecialTransaction(String referenceNumber){
        this.referenceNumber=referenceNumber;
    }

    /**
     * Reads in exactly the order writeToParcel writes: 8 strings, 2 ints, a double, an int, 6
     * strings, an int, the image list, then 2 strings. Because it is protected, code outside the
     * package and its subclasses reaches it only through CREATOR.
     */
    protected SpecialTransaction(Parcel in) {
        fullName = in.readString();
        welriTiaName = in.readString();
        welriTiaId = in.readString();
        transactionTypeName = in.readString();
        specialTransactionId = in.readString();
        description = in.readString();
        trackingCode = in.readString();
        specialPointValidatyDate = in.readString();
        // Int and double slots differ in size, so reading specialPointBaseValue with readInt would
        // misalign every field after it.
        specialPointCount = in.readInt();
        specialPointRemain = in.readInt();
        specialPointBaseValue = in.readDouble();
        transactionSpecialType = in.readInt();
        transactionId = in.readString();
        specialTransactionName = in.readString();
        transactionName = in.readString();
        parentTransactionName = in.readString();
        parentTransactionId = in.readString();
        referenceNumber = in.readString();
        statusCode = in.readInt();
        // Rebuilds each element with ImagePath.CREATOR, and returns null when the writer parceled
        // a null list.
        linkEntityImage = in.createTypedArrayList(ImagePath.CREATOR);
        CreatedDate = in.readString();
        SpecialPointStartValidatyDate = in.readString();
    }


    /**
     * Android looks up a Parcelable's static CREATOR field by this exact name to unmarshal the
     * class. It calls createFromParcel for each object and newArray for arrays.
     */
    public static final Creator<SpecialTransaction> CREATOR = new Creator<SpecialTransaction>() {
        @Override
        public SpecialTransaction createFromParcel(Parcel in) {
            return new SpecialTransaction(in);
        }

        @Override
        public SpecialTransaction[] newArray(int size) {
            return new SpecialTransaction[size];
        }
    };

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getWelriTiaName() {
        return welriTiaName;
    }

    public void setWelriTiaName(String welriTiaName) {
        this.welriTiaName = welriTiaName;
    }

    public String getWelriTiaId() {
        return welriTiaId;
    }

    public void setWelriTiaId(String welriTiaId) {
        this.welriTiaId = welriTiaId;
    }

    public String getTransactionTypeName() {
        return transactionTypeName;
    }

    public void setTransactionTypeName(String transactionTypeName) {
        this.transactionTypeName = transactionTypeName;
    }

    public String getSpecialTransactionId() {
        return specialTransactionId;
    }

    public void setSpecialTransactionId(String specialTransactionId) {
        this.specialTransactionId = specialTransactionId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTrackingCode() {
        return trackingCode;
    }

    public void setTrackingCode(String trackingCode) {
        this.trackingCode = trackingCode;
    }

    public String getSpecialPointValidatyDate() {
        return specialPointValidatyDate;
    }

    public void setSpecialPointValidatyDate(String specialPointValidatyDate) {
        this.specialPointValidatyDate = specialPointValidatyDate;
    }

    public int getSpecialPointCount() {
        return specialPointCount;
    }

    public void setSpecialPointCount(int specialPointCount) {
        this.specialPointCount = specialPointCount;
    }

    public int getSpecialPointRemain() {
        return specialPointRemain;
    }

    public void setSpecialPointRemain(int specialPointRemain) {
        this.specialPointRemain = specialPointRemain;
    }

    public double getSpecialPointBaseValue() {
        return specialPointBaseValue;
    }

    public void setSpecialPointBaseValue(double specialPointBaseValue) {
        this.specialPointBaseValue = specialPointBaseValue;
    }

    public int getTransactionSpecialType() {
        return transactionSpecialType;
    }

    public void setTransactionSpecialType(int transactionSpecialType) {
        this.transactionSpecialType = transactionSpecialType;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getSpecialTransactionName() {
        return specialTransactionName;
    }

    public void setSpecialTransactionName(String specialTransactionName) {
        this.specialTransactionName = specialTransactionName;
    }

    public String getTransactionName() {
        return transactionName;
    }

    public void setTransactionName(String transactionName) {
        this.transactionName = transactionName;
    }

    public String getParentTransactionName() {
        return parentTransactionName;
    }

    public void setParentTransactionName(String parentTransactionName) {
        this.parentTransactionName = parentTransactionName;
    }

    public String getParentTransactionId() {
        return parentTransactionId;
    }

    public void setParentTransactionId(String parentTransactionId) {
        this.parentTransactionId = parentTransactionId;
    }

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public void setReferenceNumber(String referenceNumber) {
        this.referenceNumber = referenceNumber;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * Returns the live list, so changes a caller makes to it show up in this object and in what is
     * parceled later.
     */
    public List<ImagePath> getLinkEntityImage() {
        return linkEntityImage;
    }

    /**
     * Stores the given reference without copying it, so later changes to the passed list are seen
     * here.
     */
    public void setLinkEntityImage(List<ImagePath> linkEntityImage) {
        this.linkEntityImage = linkEntityImage;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }

    public void setCreatedDate(String createdDate) {
        CreatedDate = createdDate;
    }

    public String getSpecialPointStartValidatyDate() {
        return SpecialPointStartValidatyDate;
    }

    public void setSpecialPointStartValidatyDate(String specialPointStartValidatyDate) {
        SpecialPointStartValidatyDate = specialPointStartValidatyDate;
    }

    /**
     * Returning 0 signals that the parceled contents hold no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is not used. Each field is written by value, and the image list is handed
     * to ImagePath's own writeToParcel through writeTypedList.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fullName);
        dest.writeString(welriTiaName);
        dest.writeString(welriTiaId);
        dest.writeString(transactionTypeName);
        dest.writeString(specialTransactionId);
        dest.writeString(description);
        dest.writeString(trackingCode);
        dest.writeString(specialPointValidatyDate);
        dest.writeInt(specialPointCount);
        dest.writeInt(specialPointRemain);
        dest.writeDouble(specialPointBaseValue);
        dest.writeInt(transactionSpecialType);
        dest.writeString(transactionId);
        dest.writeString(specialTransactionName);
        dest.writeString(transactionName);
        dest.writeString(parentTransactionName);
        dest.writeString(parentTransactionId);
        dest.writeString(referenceNumber);
        dest.writeInt(statusCode);
        // A null list is written as a marker that makes createTypedArrayList return null on the
        // read side.
        dest.writeTypedList(linkEntityImage);
        dest.writeString(CreatedDate);
        dest.writeString(SpecialPointStartValidatyDate);
    }
}
