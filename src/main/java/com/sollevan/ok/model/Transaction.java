package com.sollevan.ok.model;

import com.google.a.a.c_2;

import java.util.ArrayList;
import java.util.List;

public class Transaction {

    @c_2(a = "TransactionId")
    private String TransactionId;

    @c_2(a = "WelriTiaName")
    private String WelriTiaName;

    @c_2(a = "FullName")
    private String FullName;

    @c_2(a = "FactorNumber")
    private String FactorNumber;

    @c_2(a = "FactorDate")
    private String FactorDate;

    /**
     * Scores are kept as strings as received; callers must parse them before doing arithmetic.
     */
    @c_2(a = "GetScore")
    private String GetScore;

    @c_2(a = "UseScore")
    private String UseScore;

    @c_2(a = "RemainScore")
    private String RemainScore;

    /**
     * "Costomer" spelling matches the JSON key and must stay as it is.
     */
    @c_2(a = "CostomerGrade")
    private String CostomerGrade;

    @c_2(a = "TransactionType")
    private int TransactionType;

    @c_2(a = "TransactionTypeName")
    private String TransactionTypeName;

    @c_2(a = "ReturnedAmount")
    private long ReturnedAmount;

    @c_2(a = "DiamondInfo")
    private DiamondInfo diamondInfo;

    /**
     * "Amont" is the spelling of the JSON key; the int type here differs from the long used for
     * the other amounts.
     */
    @c_2(a = "SpecialDiscountAmont")
    private int specialDiscountAmont;

    @c_2(a = "QuestionnaireName")
    private String questionnaireName;

    private String TrackingCode;
    /**
     * Has no setter, so only deserialization can replace this list; it starts empty rather than
     * null.
     */
    private List<ImagePath> LinkEntityImage = new ArrayList<>();
    private long TotalAmont;
    private long NetPayAmont;
    private long DiscountAmont;
    @c_2(a = "RefrenceTrackingCode")
    private String RefrenceTrackingCode;
    private boolean IsFactorDetailService;

    private String UserName;

    private int StatusCode;

    @c_2(a = "SumPendingPointBes")
    private String SumPendingPointBes;

    @c_2(a = "SumPendingPointBed")
    private String SumPendingPointBed;

    @c_2(a = "DiscountCardName")
    private String DiscountCardName;

    /**
     * Long here, while specialPointCount and specialPointRemain are int; keep the types when
     * copying into SpecialTransaction.
     */
    @c_2(a = "SpecialReturnedPointCount")
    private long SpecialReturnedPointCount;

    @c_2(a = "SpecialPointCount")
    private int specialPointCount;

    @c_2(a = "SpecialPointRemain")
    private int specialPointRemain;

    @c_2(a = "SpecialPointBaseValue")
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

    public List<ImagePath> getLinkEntityImage() {
        return LinkEntityImage;
    }

    public String getRefrenceTrackingCode() {
        return RefrenceTrackingCode;
    }

    /**
     * Named getIs... rather than is..., so bean-style tools see the property as
     * IsFactorDetailService.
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
     * DiscountCardName, specialDiscountAmont, questionnaireName, SpecialReturnedPointCount and
     * RefrenceTrackingCode are read-only and only filled by deserialization.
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
