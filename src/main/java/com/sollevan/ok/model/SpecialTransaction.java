/*
 * Represents one special-point transaction as received from JSON through Gson and passed between
 * Android components as a Parcelable. Gson fills the private fields by their annotated keys, the
 * accessors expose them, and writeToParcel together with the protected Parcel constructor copies
 * all twenty-two fields in one fixed sequence. The image list is the only nested collection; its
 * elements are themselves Parcelable and are read back through ImagePath.CREATOR. The constructor
 * taking a reference number builds an instance with only that field set.
 */
package com.sollevan.ok.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SpecialTransaction implements Parcelable {


    @SerializedName(value = "FullName")
    private String fullName;

    @SerializedName(value = "WelriTiaName")
    private String welriTiaName;

    @SerializedName(value = "WelriTiaId")
    private String welriTiaId;

    @SerializedName(value = "TransactionTypeName")
    private String transactionTypeName;

    @SerializedName(value = "SpecialTransactionId")
    private String specialTransactionId;

    @SerializedName(value = "Description")
    private String description;

    @SerializedName(value = "TrackingCode")
    private String trackingCode;

    /**
     * Gson matches the annotation value, so the field can be renamed freely, but the key string
     * "SpecialPointValidatyDate" must stay exactly as the JSON spells it.
     */
    @SerializedName(value = "SpecialPointValidatyDate")
    private String specialPointValidatyDate;

    /**
     * Counts and remaining points are int here, so Gson rejects JSON numbers outside the int range
     * for these fields.
     */
    @SerializedName(value = "SpecialPointCount")
    private int specialPointCount;

    @SerializedName(value = "SpecialPointRemain")
    private int specialPointRemain;

    /**
     * Stored as double, so fractional base values from JSON are kept.
     */
    @SerializedName(value = "SpecialPointBaseValue")
    private double specialPointBaseValue;

    @SerializedName(value = "TransactionSpecialType")
    private int transactionSpecialType;

    @SerializedName(value = "TransactionId")
    private String transactionId;

    @SerializedName(value = "SpecialTransactionName")
    private String specialTransactionName;

    @SerializedName(value = "TransactionName")
    private String transactionName;

    @SerializedName(value = "ParentTransactionName")
    private String parentTransactionName;

    @SerializedName(value = "ParentTransactionId")
    private String parentTransactionId;

    @SerializedName(value = "ReferenceNumber")
    private String referenceNumber;

    /**
     * Raw integer status as decoded; this class attaches no meaning to its values.
     */
    @SerializedName(value = "StatusCode")
    private int statusCode;

    /**
     * Starts as an empty list, so instances made by either public constructor, or by Gson when the
     * key is absent, return an empty list rather than null.
     */
    @SerializedName(value = "LinkEntityImage")
    private List<ImagePath> linkEntityImage = new ArrayList<>();

    /**
     * CreatedDate and SpecialPointStartValidatyDate are plain strings; no date parsing happens in
     * this class.
     */
    @SerializedName(value = "CreatedDate")
    private String CreatedDate;

    @SerializedName(value = "SpecialPointStartValidatyDate")
    private String SpecialPointStartValidatyDate;

    /**
     * Needed because declaring the reference-number constructor removes the implicit no-argument
     * one; Gson and other callers can use this to get an instance with default values.
     */
    public SpecialTransaction(){

    }

    /**
     * Sets only the reference number; every other field keeps its default: null strings, zero
     * numbers and an empty image list.
     */
    public SpecialTransaction(String referenceNumber){
        this.referenceNumber = referenceNumber;
    }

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
     * Returns the stored list itself, so changes made by the caller show up in this object.
     */
    public List<ImagePath> getLinkEntityImage() {
        return linkEntityImage;
    }

    /**
     * Replaces the list reference as given; passing null makes getLinkEntityImage return null and
     * makes writeToParcel write the null marker.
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.fullName);
        dest.writeString(this.welriTiaName);
        dest.writeString(this.welriTiaId);
        dest.writeString(this.transactionTypeName);
        dest.writeString(this.specialTransactionId);
        dest.writeString(this.description);
        dest.writeString(this.trackingCode);
        dest.writeString(this.specialPointValidatyDate);
        dest.writeInt(this.specialPointCount);
        dest.writeInt(this.specialPointRemain);
        dest.writeDouble(this.specialPointBaseValue);
        dest.writeInt(this.transactionSpecialType);
        dest.writeString(this.transactionId);
        dest.writeString(this.specialTransactionName);
        dest.writeString(this.transactionName);
        dest.writeString(this.parentTransactionName);
        dest.writeString(this.parentTransactionId);
        dest.writeString(this.referenceNumber);
        dest.writeInt(this.statusCode);
        // writeTypedList records the size and then each element, or writes a null marker when the
        // list is null.
        dest.writeTypedList(this.linkEntityImage);
        dest.writeString(this.CreatedDate);
        dest.writeString(this.SpecialPointStartValidatyDate);
    }

    protected SpecialTransaction(Parcel in) {
        this.fullName = in.readString();
        this.welriTiaName = in.readString();
        this.welriTiaId = in.readString();
        this.transactionTypeName = in.readString();
        this.specialTransactionId = in.readString();
        this.description = in.readString();
        this.trackingCode = in.readString();
        this.specialPointValidatyDate = in.readString();
        this.specialPointCount = in.readInt();
        this.specialPointRemain = in.readInt();
        this.specialPointBaseValue = in.readDouble();
        this.transactionSpecialType = in.readInt();
        this.transactionId = in.readString();
        this.specialTransactionName = in.readString();
        this.transactionName = in.readString();
        this.parentTransactionName = in.readString();
        this.parentTransactionId = in.readString();
        this.referenceNumber = in.readString();
        this.statusCode = in.readInt();
        // Rebuilds the list with ImagePath.CREATOR; a list written as null comes back as null,
        // which overrides the empty-list initializer.
        this.linkEntityImage = in.createTypedArrayList(ImagePath.CREATOR);
        this.CreatedDate = in.readString();
        this.SpecialPointStartValidatyDate = in.readString();
    }

    /**
     * Required by Parcelable: createFromParcel delegates to the protected constructor, and
     * newArray returns an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<SpecialTransaction> CREATOR = new Parcelable.Creator<SpecialTransaction>() {
        @Override
        public SpecialTransaction createFromParcel(Parcel source) {
            return new SpecialTransaction(source);
        }

        @Override
        public SpecialTransaction[] newArray(int size) {
            return new SpecialTransaction[size];
        }
    };
}
