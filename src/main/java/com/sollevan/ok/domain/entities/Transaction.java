/*
 * Holds one transaction record's values: identifiers, names, dates, score strings, amounts,
 * special-point figures, an optional DiamondInfo and a list of ImagePath entries. Gson fills it
 * from JSON, and it is passed between Android components as a Parcel. writeToParcel flattens every
 * field into a Parcel in a fixed order. The Parcel constructor, reached through CREATOR, reads
 * them back in exactly that order, so the two methods together define one binary layout. The rest
 * is plain getters and setters, and several fields have only a getter.
 */
package com.sollevan.ok.domain.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Transaction implements Parcelable {

    /**
     * Android looks up this static field by name to rebuild Transaction objects from a Parcel, so
     * it must stay public, static and named CREATOR.
     */
    public static final Creator<Transaction> CREATOR = new Creator<Transaction>() {
        @Override
        public Transaction createFromParcel(Parcel in) {
            return new Transaction(in);
        }

        @Override
        public Transaction[] newArray(int size) {
            // Returns an array of the requested length whose slots are all null; the framework
            // fills them afterwards through createFromParcel.
            return new Transaction[size];
        }
    };
    @SerializedName("TransactionId")
    private String TransactionId;
    @SerializedName("WelriTiaName")
    private String WelriTiaName;
    @SerializedName("FullName")
    private String FullName;
    @SerializedName("FactorNumber")
    private String FactorNumber;
    @SerializedName("FactorDate")
    private String FactorDate;
    private String EffectiveDate;
    @SerializedName("GetScore")
    private String GetScore;
    @SerializedName("UseScore")
    private String UseScore;
    @SerializedName("RemainScore")
    private String RemainScore;
    @SerializedName("CostomerGrade")
    private String CostomerGrade;
    @SerializedName("TransactionType")
    private int TransactionType;
    @SerializedName("TransactionTypeName")
    private String TransactionTypeName;
    @SerializedName("ReturnedAmount")
    private long ReturnedAmount;
    @SerializedName("DiscountAmont")
    private long DiscountAmont;
    @SerializedName("NonClubDiscount")
    private long NonClubDiscount;
    private long TotalAmont;
    private double NetPayAmont;
    @SerializedName("DiamondInfo")
    private DiamondInfo diamondInfo;
    private String TrackingCode;
    @SerializedName("RefrenceTrackingCode")
    private String RefrenceTrackingCode;
    /**
     * Starts as an empty list for objects built in Java code. The class has no no-argument
     * constructor, so Gson may create instances without running field initializers; this list can
     * then still be null when the JSON lacks the key.
     */
    private List<ImagePath> LinkEntityImage = new ArrayList<>();
    private boolean IsFactorDetailService;
    private String UserName;
    private int StatusCode;

    @SerializedName("SumPendingPointBes")
    private String SumPendingPointBes;
    @SerializedName("SumPendingPointBed")
    private String SumPendingPointBed;

    @SerializedName("DiscountCardName")
    private String DiscountCardName;

    @SerializedName("SpecialPointCount")
    private int specialPointCount;
    @SerializedName("SpecialPointBaseValue")
    private double specialPointBaseValue;
    @SerializedName("SpecialPointRemain")
    private int specialPointRemain;
    @SerializedName("SpecialDiscountAmont")
    private int specialDiscountAmont;
    @SerializedName("QuestionnaireName")
    private String questionnaireName;
    @SerializedName("SpecialReturnedPointCount")
    private long SpecialReturnedPointCount;
    @SerializedName("SpecialCaption")
    private String SpecialCaption;


    /**
     * Reads fields in exactly the order writeToParcel writes them, starting with NonClubDiscount
     * rather than TransactionId. A Parcel carries no field names, so any added, removed or
     * reordered field must be changed at the same position in both methods. Otherwise every later
     * value is read from the wrong bytes, for example a long read where a string was written.
     */
    protected Transaction(Parcel in) {
        NonClubDiscount = in.readLong();
        TransactionId = in.readString();
        WelriTiaName = in.readString();
        FullName = in.readString();
        FactorNumber = in.readString();
        FactorDate = in.readString();
        EffectiveDate = in.readString();
        GetScore = in.readString();
        UseScore = in.readString();
        RemainScore = in.readString();
        CostomerGrade = in.readString();
        TransactionType = in.readInt();
        TransactionTypeName = in.readString();
        ReturnedAmount = in.readLong();
        DiscountAmont = in.readLong();
        RefrenceTrackingCode = in.readString();
        SumPendingPointBes = in.readString();
        SumPendingPointBed = in.readString();
        DiscountCardName = in.readString();
        specialPointCount = in.readInt();
        specialPointBaseValue = in.readDouble();
        specialPointRemain = in.readInt();
        specialDiscountAmont = in.readInt();
        questionnaireName = in.readString();
        SpecialReturnedPointCount = in.readLong();
        SpecialCaption = in.readString();
        TotalAmont = in.readLong();
        NetPayAmont = in.readDouble();
        // Uses DiamondInfo's class loader so the nested Parcelable can be resolved; a null
        // diamondInfo written on the other side comes back as null.
        diamondInfo = in.readParcelable(DiamondInfo.class.getClassLoader());
        TrackingCode = in.readString();
        // Rebuilds the list through ImagePath.CREATOR as a new ArrayList, which replaces the
        // field's initial empty list. A null list written by writeTypedList comes back as null,
        // not empty.
        LinkEntityImage = in.createTypedArrayList(ImagePath.CREATOR);
        // Parcel has no boolean type here, so the flag travels as a byte: 1 for true, 0 for false.
        // Any non-zero byte reads back as true.
        IsFactorDetailService = in.readByte() != 0;
        UserName = in.readString();
        StatusCode = in.readInt();
    }

    /**
     * flags is passed on to the nested diamondInfo so it gets the same write options. Primitive
     * and string fields ignore it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(NonClubDiscount);
        dest.writeString(TransactionId);
        dest.writeString(WelriTiaName);
        dest.writeString(FullName);
        dest.writeString(FactorNumber);
        dest.writeString(FactorDate);
        dest.writeString(EffectiveDate);
        dest.writeString(GetScore);
        dest.writeString(UseScore);
        dest.writeString(RemainScore);
        dest.writeString(CostomerGrade);
        dest.writeInt(TransactionType);
        dest.writeString(TransactionTypeName);
        dest.writeLong(ReturnedAmount);
        dest.writeLong(DiscountAmont);
        dest.writeString(RefrenceTrackingCode);
        dest.writeString(SumPendingPointBes);
        dest.writeString(SumPendingPointBed);
        dest.writeString(DiscountCardName);
        dest.writeInt(specialPointCount);
        dest.writeDouble(specialPointBaseValue);
        dest.writeInt(specialPointRemain);
        dest.writeInt(specialDiscountAmont);
        dest.writeString(questionnaireName);
        dest.writeLong(SpecialReturnedPointCount);
        dest.writeString(SpecialCaption);
        dest.writeLong(TotalAmont);
        dest.writeDouble(NetPayAmont);
        dest.writeParcelable(diamondInfo, flags);
        dest.writeString(TrackingCode);
        dest.writeTypedList(LinkEntityImage);
        dest.writeByte((byte) (IsFactorDetailService ? 1 : 0));
        dest.writeString(UserName);
        dest.writeInt(StatusCode);
    }

    /**
     * Zero tells the framework that no field holds a file descriptor that needs special handling.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getTransactionId() {
        return TransactionId;
    }

    public void setTransactionId(String transactionId) {
        TransactionId = transactionId;
    }

    public String getWelriTiaName() {
        return WelriTiaName;
    }

    public void setWelriTiaName(String welriTiaName) {
        WelriTiaName = welriTiaName;
    }

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String fullName) {
        FullName = fullName;
    }

    public String getFactorNumber() {
        return FactorNumber;
    }

    public void setFactorNumber(String factorNumber) {
        FactorNumber = factorNumber;
    }

    public String getFactorDate() {
        return FactorDate;
    }

    public void setFactorDate(String factorDate) {
        FactorDate = factorDate;
    }

    public String getEffectiveDate() {
        return EffectiveDate;
    }

    public void setEffectiveDate(String effectiveDate) {
        EffectiveDate = effectiveDate;
    }

    public String getGetScore() {
        return GetScore;
    }

    public void setGetScore(String getScore) {
        GetScore = getScore;
    }

    public String getUseScore() {
        return UseScore;
    }

    public void setUseScore(String useScore) {
        UseScore = useScore;
    }

    public String getRemainScore() {
        return RemainScore;
    }

    public void setRemainScore(String remainScore) {
        RemainScore = remainScore;
    }

    public String getCostomerGrade() {
        return CostomerGrade;
    }

    public void setCostomerGrade(String costomerGrade) {
        CostomerGrade = costomerGrade;
    }

    public int getTransactionType() {
        return TransactionType;
    }

    public void setTransactionType(int transactionType) {
        TransactionType = transactionType;
    }

    public String getTransactionTypeName() {
        return TransactionTypeName;
    }

    public void setTransactionTypeName(String transactionTypeName) {
        TransactionTypeName = transactionTypeName;
    }

    public long getReturnedAmount() {
        return ReturnedAmount;
    }

    public void setReturnedAmount(long returnedAmount) {
        ReturnedAmount = returnedAmount;
    }

    public DiamondInfo getDiamondInfo() {
        return diamondInfo;
    }

    public void setDiamondInfo(DiamondInfo diamondInfo) {
        this.diamondInfo = diamondInfo;
    }

    public String getTrackingCode() {
        return TrackingCode;
    }

    public void setTrackingCode(String trackingCode) {
        TrackingCode = trackingCode;
    }

    public long getTotalAmont() {
        return TotalAmont;
    }

    public void setTotalAmont(long totalAmont) {
        TotalAmont = totalAmont;
    }

    public double getNetPayAmont() {
        return NetPayAmont;
    }

    /**
     * Takes a long although the field is a double, so a value set here never has a fractional
     * part. For example, 1500 is stored as 1500.0. Only JSON or a Parcel can supply fractions such
     * as 1500.75.
     */
    public void setNetPayAmont(long netPayAmont) {
        NetPayAmont = netPayAmont;
    }

    public long getDiscountAmont() {
        return DiscountAmont;
    }

    public void setDiscountAmont(long discountAmont) {
        DiscountAmont = discountAmont;
    }

    /**
     * Returns the object's own list rather than a copy, so callers that add or remove images
     * change this transaction directly. There is no setter, so the list is only replaced by Gson
     * or the Parcel constructor.
     */
    public List<ImagePath> getLinkEntityImage() {
        return LinkEntityImage;
    }

    /**
     * This field, like DiscountCardName, specialDiscountAmont, questionnaireName,
     * SpecialReturnedPointCount and SpecialCaption, has no setter. After Gson or a Parcel has
     * filled it, code outside the class cannot change it.
     */
    public String getRefrenceTrackingCode() {
        return RefrenceTrackingCode;
    }

    /**
     * Follows the field's Is prefix, so the accessor is getIsFactorDetailService rather than the
     * usual isFactorDetailService form.
     */
    public boolean getIsFactorDetailService() {
        return IsFactorDetailService;
    }

    public void setIsFactorDetailService(boolean isFactorDetailService) {
        IsFactorDetailService = isFactorDetailService;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public int getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(int statusCode) {
        StatusCode = statusCode;
    }

    public String getSumPendingPointBes() {
        return SumPendingPointBes;
    }

    public void setSumPendingPointBes(String sumPendingPointBes) {
        SumPendingPointBes = sumPendingPointBes;
    }

    public String getSumPendingPointBed() {
        return SumPendingPointBed;
    }

    public void setSumPendingPointBed(String sumPendingPointBed) {
        SumPendingPointBed = sumPendingPointBed;
    }

    public String getDiscountCardName() {
        return DiscountCardName;
    }

    public int getSpecialDiscountAmont() {
        return specialDiscountAmont;
    }

    public String getQuestionnaireName() {
        return questionnaireName;
    }

    public long getSpecialReturnedPointCount() {
        return SpecialReturnedPointCount;
    }

    public int getSpecialPointCount() {
        return specialPointCount;
    }

    public void setSpecialPointCount(int specialPointCount) {
        this.specialPointCount = specialPointCount;
    }

    public double getSpecialPointBaseValue() {
        return specialPointBaseValue;
    }

    public void setSpecialPointBaseValue(double specialPointBaseValue) {
        this.specialPointBaseValue = specialPointBaseValue;
    }

    public int getSpecialPointRemain() {
        return specialPointRemain;
    }

    public void setSpecialPointRemain(int specialPointRemain) {
        this.specialPointRemain = specialPointRemain;
    }

    public String getSpecialCaption() {
        return SpecialCaption;
    }

    /**
     * NonClubDiscount is the first value written to and read from the Parcel, even though it is
     * declared after most other amounts.
     */
    public long getNonClubDiscount() {
        return NonClubDiscount;
    }

    public void setNonClubDiscount(long nonClubDiscount) {
        NonClubDiscount = nonClubDiscount;
    }
}
