/*
 * Holds one transaction as decoded by Gson: identifiers, factor number and date, score strings,
 * amounts, discount and special-point figures, a diamond info object and a list of linked images.
 * Fields with a SerializedName annotation are bound to that key, and the rest are bound to their
 * own names under the Gson instance's naming policy. Most fields have a getter and a setter.
 * Several, such as the image list, the reference tracking code and the discount card name, have
 * only a getter, so they get their values only from deserialization.
 */
package com.sollevan.ok.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Transaction {

    @SerializedName(value = "TransactionId")
    private String TransactionId;

    @SerializedName(value = "WelriTiaName")
    private String WelriTiaName;

    @SerializedName(value = "FullName")
    private String FullName;

    @SerializedName(value = "FactorNumber")
    private String FactorNumber;

    @SerializedName(value = "FactorDate")
    private String FactorDate;

    /**
     * GetScore, UseScore and RemainScore are strings, so callers must parse them before doing
     * arithmetic and must handle values that are not numeric.
     */
    @SerializedName(value = "GetScore")
    private String GetScore;

    @SerializedName(value = "UseScore")
    private String UseScore;

    @SerializedName(value = "RemainScore")
    private String RemainScore;

    /**
     * The key is spelled "CostomerGrade". Gson binds by this annotation value, so the field may be
     * renamed, but the key string must match the JSON exactly.
     */
    @SerializedName(value = "CostomerGrade")
    private String CostomerGrade;

    @SerializedName(value = "TransactionType")
    private int TransactionType;

    @SerializedName(value = "TransactionTypeName")
    private String TransactionTypeName;

    /**
     * Monetary amounts are long, allowing totals beyond the int range; a missing key leaves 0.
     */
    @SerializedName(value = "ReturnedAmount")
    private long ReturnedAmount;

    /**
     * Nested object decoded by Gson with its own type; null when the key is absent.
     */
    @SerializedName(value = "DiamondInfo")
    private DiamondInfo diamondInfo;

    /**
     * Declared as int, unlike the long amounts nearby, so Gson rejects JSON values outside the int
     * range here.
     */
    @SerializedName(value = "SpecialDiscountAmont")
    private int specialDiscountAmont;

    @SerializedName(value = "QuestionnaireName")
    private String questionnaireName;

    /**
     * Fields without an annotation, from here through StatusCode, are bound by their own names
     * under the Gson instance's naming policy, so renaming one changes the JSON key it matches.
     */
    private String TrackingCode;
    /**
     * Starts empty because Gson calls the implicit no-argument constructor, which runs this
     * initializer; the list stays empty if the key is missing, and there is no setter.
     */
    private List<ImagePath> LinkEntityImage = new ArrayList<>();
    private long TotalAmont;
    private long NetPayAmont;
    private long DiscountAmont;
    @SerializedName(value = "RefrenceTrackingCode")
    private String RefrenceTrackingCode;
    /**
     * Read through getIsFactorDetailService; false unless it is set or decoded.
     */
    private boolean IsFactorDetailService;

    private String UserName;

    /**
     * Raw integer status; a missing key leaves 0, which callers cannot tell apart from a real 0.
     */
    private int StatusCode;

    /**
     * Both pending-point sums arrive as strings and are returned unparsed.
     */
    @SerializedName(value = "SumPendingPointBes")
    private String SumPendingPointBes;

    @SerializedName(value = "SumPendingPointBed")
    private String SumPendingPointBed;

    @SerializedName(value = "DiscountCardName")
    private String DiscountCardName;

    /**
     * Declared as long, while the other special-point counts below are int.
     */
    @SerializedName(value = "SpecialReturnedPointCount")
    private long SpecialReturnedPointCount;

    @SerializedName(value = "SpecialPointCount")
    private int specialPointCount;

    @SerializedName(value = "SpecialPointRemain")
    private int specialPointRemain;

    @SerializedName(value = "SpecialPointBaseValue")
    private double specialPointBaseValue;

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

    public long getNetPayAmont() {
        return NetPayAmont;
    }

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
     * Returns the stored list itself, so edits by the caller change this transaction's images.
     */
    public List<ImagePath> getLinkEntityImage() {
        return LinkEntityImage;
    }

    public String getRefrenceTrackingCode() {
        return RefrenceTrackingCode;
    }

    /**
     * Named with a get prefix rather than is, matching the field.
     */
    public boolean getIsFactorDetailService() {
        return IsFactorDetailService;
    }

    public void setIsFactorDetailService(boolean isFactorDetailService) {
        this.IsFactorDetailService = isFactorDetailService;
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
        this.StatusCode = statusCode;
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

    /**
     * DiscountCardName, specialDiscountAmont, questionnaireName, RefrenceTrackingCode and
     * SpecialReturnedPointCount have getters only, so their values come from JSON.
     */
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
}
