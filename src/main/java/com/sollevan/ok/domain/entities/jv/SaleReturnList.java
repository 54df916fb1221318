/*
 * Holds one record of a transaction list: ids, factor number and date, the customer and WelriTia
 * names, a mobile number, amounts, tracking codes, score figures, a transaction type and status
 * code, a user name, and an attached DiamondInfoClass with its name. Unlike the reply classes in
 * this package, it does not extend BaseServerResponse and has no Data wrapper. Value types are
 * mixed: some amounts are long, NetPayAmont is double, and the score and returned amounts are
 * Strings, so callers must parse those before doing any arithmetic.
 */
package com.sollevan.ok.domain.entities.jv;

public class SaleReturnList {

    private String TransactionId;
    private String FactorNumber;
    private String FactorDate;
    private String WelriTiaName;
    private String FullName;
    private String PrimaryMobile;
    private long TotalAmont;
    private long DiscountAmont;
    private String TrackingCode;
    private String TransactionTypeName;
    private String RefrenceTrackingCode;
    /**
     * GetScore, UseScore, RemainScore and ReturnedAmount are Strings even though they hold
     * figures. Arithmetic on them needs parsing first, and a null or non-numeric value would then
     * fail.
     */
    private String GetScore;
    private String UseScore;
    private String RemainScore;
    /**
     * TransactionType has a getter but no setter, so no method here assigns it, and it stays 0
     * unless it is written some other way than through a setter.
     */
    private int TransactionType;
    /**
     * IsFactorDetailService is a String, not a boolean, so callers compare text rather than test a
     * flag.
     */
    private String IsFactorDetailService;
    private String ReturnedAmount;
    private int StatusCode;
    private String PointTransactionHeaderId;
    private String UserName;
    /**
     * DiamondInfo starts as a new DiamondInfoClass instance and DiamondName as an empty string.
     * Their getters therefore return non-null values unless a setter is passed null.
     */
    private DiamondInfoClass DiamondInfo= new DiamondInfoClass();
    private String DiamondName= "";

    /**
     * SpecialPointBaseValue has no access modifier, like the four Special fields declared lower
     * down. Other classes in this package can therefore read or change it without going through
     * its accessors.
     */
    long SpecialPointBaseValue;
    /**
     * NetPayAmont is a double, but its setter takes a long, so only whole values can be set
     * through it. For example, setNetPayAmont(1500) stores 1500.0.
     */
    private double NetPayAmont;


    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public DiamondInfoClass getDiamondInfo() {
            return DiamondInfo;
        }

        public void setDiamondInfo(DiamondInfoClass diamondInfo) {
        DiamondInfo = diamondInfo;
    }

        public String getDiamondName() {
        return DiamondName;
    }

        public void setDiamondName(String diamondName) {
        DiamondName = diamondName;
    }

        public String getPointTransactionHeaderId() {
        return PointTransactionHeaderId;
    }

        public void setPointTransactionHeaderId(String pointTransactionHeaderId) {
        PointTransactionHeaderId = pointTransactionHeaderId;
    }

        public long getDiscountAmont() {
        return DiscountAmont;
    }

        public void setDiscountAmont(long discountAmont) {
        DiscountAmont = discountAmont;
    }

        public String getFactorDate() {
        return FactorDate;
    }

        public void setFactorDate(String factorDate) {
        FactorDate = factorDate;
    }

        public String getFactorNumber() {
        return FactorNumber;
    }

        public void setFactorNumber(String factorNumber) {
        FactorNumber = factorNumber;
    }

        public String getFullName() {
        return FullName;
    }

        public void setFullName(String fullName) {
        FullName = fullName;
    }

        public String getGetScore() {
        return GetScore;
    }

        public void setGetScore(String getScore) {
        GetScore = getScore;
    }

        public String getWelriTiaName() {
        return WelriTiaName;
    }

        public void setWelriTiaName(String welriTiaName) {
        WelriTiaName = welriTiaName;
    }

        public double getNetPayAmont() {
        return NetPayAmont;
    }

        /**
         * Widening long to double is exact only up to 2^53 (9,007,199,254,740,992), and larger
         * amounts are rounded to the nearest representable double.
         */
        public void setNetPayAmont(long netPayAmont) {
        NetPayAmont = netPayAmont;
    }

        public String getRefrenceTrackingCode() {
        return RefrenceTrackingCode;
    }

        public void setRefrenceTrackingCode(String refrenceTrackingCode) {
        RefrenceTrackingCode = refrenceTrackingCode;
    }

        public String getRemainScore() {
        return RemainScore;
    }

        public void setRemainScore(String remainScore) {
        RemainScore = remainScore;
    }

        public String getReturnedAmount() {
        return ReturnedAmount;
    }

        public void setReturnedAmount(String returnedAmount) {
        ReturnedAmount = returnedAmount;
    }

        public long getTotalAmont() {
        return TotalAmont;
    }

        public void setTotalAmont(long totalAmont) {
        TotalAmont = totalAmont;
    }

        public String getTrackingCode() {
        return TrackingCode;
    }

        public void setTrackingCode(String trackingCode) {
        TrackingCode = trackingCode;
    }

        public String getTransactionId() {
        return TransactionId;
    }

        public void setTransactionId(String transactionId) {
        TransactionId = transactionId;
    }

        public String getTransactionTypeName() {
        return TransactionTypeName;
    }

        public void setTransactionTypeName(String transactionTypeName) {
        TransactionTypeName = transactionTypeName;
    }

        public String getUseScore() {
        return UseScore;
    }

        public void setUseScore(String useScore) {
        UseScore = useScore;
    }

        public String getPrimaryMobile() {
        return PrimaryMobile;
    }

        public void setPrimaryMobile(String primaryMobile) {
        PrimaryMobile = primaryMobile;
    }

        public int getTransactionType() {
        return TransactionType;
    }

        public String getIsFactorDetailService() {
        return IsFactorDetailService;
    }

        public void setIsFactorDetailService(String isFactorDetailService) {
        IsFactorDetailService = isFactorDetailService;
    }

        public int getStatusCode() {
        return StatusCode;
    }

        public void setStatusCode(int statusCode) {
        StatusCode = statusCode;
    }


    /**
     * These Special amounts and counts are package-private long fields, unlike the private fields
     * above. They are stored without any link to TotalAmont or DiscountAmont.
     */
    long SpecialReturnedAmount;

    long SpecialDiscountAmont;
    long SpecialReturnedPointCount;
    long SpecialPointCount;

        public long getSpecialReturnedAmount() {
        return SpecialReturnedAmount;
    }

        public void setSpecialReturnedAmount(long specialReturnedAmount) {
        SpecialReturnedAmount = specialReturnedAmount;
    }

    public long getSpecialPointBaseValue() {
        return SpecialPointBaseValue;
    }

        public void setSpecialPointBaseValue(long specialPointBaseValue) {
        SpecialPointBaseValue = specialPointBaseValue;
    }


        public long getSpecialDiscountAmont() {
        return SpecialDiscountAmont;
    }

        public void setSpecialDiscountAmont(long specialDiscountAmont) {
        SpecialDiscountAmont = specialDiscountAmont;
    }


        public long getSpecialReturnedPointCount() {
        return SpecialReturnedPointCount;
    }

        public void setSpecialReturnedPointCount(long specialReturnedPointCount) {
        SpecialReturnedPointCount = specialReturnedPointCount;
    }

    public long getSpecialPointCount() {
        return SpecialPointCount;
    }

    public void setSpecialPointCount(long specialPointCount) {
        SpecialPointCount = specialPointCount;
    }


}
