/*
 * Carries a customer's loyalty state: point balances, visit counts, per-period and total figures,
 * the current and next diamond tier, and two pending point sums. Every accessor reads or writes
 * one field directly with no checks, so any relation between fields, such as earned minus consumed
 * points, is left for callers to compute. Date-like values are kept as unparsed strings.
 */
package com.sollevan.ok.domain.entities.loyalty;

public class Loyalty {

    /**
     * Primitive counters default to 0 when never set, so a stored 0 cannot be told apart from a
     * value that was never supplied.
     */
    private int Point; // سهم
    private int NumberOfValidDay; //اعتبار سهم
    /**
     * These three date and day values are strings that are never parsed here. RemindedDiamondDays
     * is text too, so a caller that needs arithmetic on it must convert it first.
     */
    private String LastDiamondDate;
    private String FinishDiamonDate;
    private String RemindedDiamondDays;
    private int NumberOfDiamond; /*تعداد الماس فعلی */
    private int EarnedPoint; /*امتیاز کسب شده */
    private int ConsumedPoint; /*امتیاز مصرف شده */
    private int NumberOfVisited; /*تعداد مرات مراجعه */
    private int VarietyOfVisited; /*تنوع مراقبت ها*/
    /**
     * Its accessors are named isStaticLevel and setStaticLevel, so bean-style tools see a property
     * called staticLevel even though the field is IsStaticLevel.
     */
    private boolean IsStaticLevel;
    private int NumberOfDiamondToNextLevel; /*تعداد امتیاز لازم برای رسیدن به سطح بعدی */
    private DiamondInfo CurrentDiamondInfo; /*اطلاعات الماس جایگاه فعلی */
    private DiamondInfo NextDiamondInfo; /*اطلاعات الماس جایگاه بعدی */
    /**
     * The Total counters sit beside the per-period ones (EarnedPoint, ConsumedPoint,
     * NumberOfVisited, VarietyOfVisited). Nothing in this class keeps the two sets consistent with
     * each other.
     */
    private int TotalEarnedPoint;
    private int TotalConsumedPoint;
    private int TotalNumberOfVisted;
    private int TotalVarietyOfVisited;

    /**
     * These two sums are long rather than int, so they can hold values above 2147483647, which the
     * int counters cannot.
     */
    private long SumPenndingPointBes;
    private long SumPenndingPointBed;


    public String getLastDiamondDate() {
        return LastDiamondDate;
    }

    public void setLastDiamondDate(String lastDiamondDate) {
        LastDiamondDate = lastDiamondDate;
    }

    public String getFinishDiamonDate() {
        return FinishDiamonDate;
    }

    public void setFinishDiamonDate(String finishDiamonDate) {
        FinishDiamonDate = finishDiamonDate;
    }

    public String getRemindedDiamondDays() {
        return RemindedDiamondDays;
    }

    public void setRemindedDiamondDays(String remindedDiamondDays) {
        RemindedDiamondDays = remindedDiamondDays;
    }

    public int getNumberOfDiamond() {
        return NumberOfDiamond;
    }

    public void setNumberOfDiamond(int numberOfDiamond) {
        NumberOfDiamond = numberOfDiamond;
    }

    public int getEarnedPoint() {
        return EarnedPoint;
    }

    public void setEarnedPoint(int earnedPoint) {
        EarnedPoint = earnedPoint;
    }

    public int getConsumedPoint() {
        return ConsumedPoint;
    }

    public void setConsumedPoint(int consumedPoint) {
        ConsumedPoint = consumedPoint;
    }

    public int getNumberOfVisited() {
        return NumberOfVisited;
    }

    public void setNumberOfVisited(int numberOfVisited) {
        NumberOfVisited = numberOfVisited;
    }

    public int getVarietyOfVisited() {
        return VarietyOfVisited;
    }

    public void setVarietyOfVisited(int varietyOfVisited) {
        VarietyOfVisited = varietyOfVisited;
    }

    public boolean isStaticLevel() {
        return IsStaticLevel;
    }

    public void setStaticLevel(boolean staticLevel) {
        IsStaticLevel = staticLevel;
    }

    public int getNumberOfDiamondToNextLevel() {
        return NumberOfDiamondToNextLevel;
    }

    public void setNumberOfDiamondToNextLevel(int numberOfDiamondToNextLevel) {
        NumberOfDiamondToNextLevel = numberOfDiamondToNextLevel;
    }

    /**
     * May be null when never set. The getter returns this same DiamondInfo object, so changes made
     * to it are visible through this Loyalty.
     */
    public DiamondInfo getCurrentDiamondInfo() {
        return CurrentDiamondInfo;
    }

    public void setCurrentDiamondInfo(DiamondInfo currentDiamondInfo) {
        CurrentDiamondInfo = currentDiamondInfo;
    }

    public DiamondInfo getNextDiamondInfo() {
        return NextDiamondInfo;
    }

    public void setNextDiamondInfo(DiamondInfo nextDiamondInfo) {
        NextDiamondInfo = nextDiamondInfo;
    }

    public int getPoint() {
        return Point;
    }

    public void setPoint(int point) {
        Point = point;
    }

    public int getNumberOfValidDay() {
        return NumberOfValidDay;
    }

    public void setNumberOfValidDay(int numberOfValidDay) {
        NumberOfValidDay = numberOfValidDay;
    }

    public int getTotalEarnedPoint() {
        return TotalEarnedPoint;
    }

    public void setTotalEarnedPoint(int totalEarnedPoint) {
        TotalEarnedPoint = totalEarnedPoint;
    }

    public int getTotalConsumedPoint() {
        return TotalConsumedPoint;
    }

    public void setTotalConsumedPoint(int totalConsumedPoint) {
        TotalConsumedPoint = totalConsumedPoint;
    }

    public int getTotalNumberOfVisted() {
        return TotalNumberOfVisted;
    }

    public void setTotalNumberOfVisted(int totalNumberOfVisted) {
        TotalNumberOfVisted = totalNumberOfVisted;
    }

    public int getTotalVarietyOfVisited() {
        return TotalVarietyOfVisited;
    }

    public void setTotalVarietyOfVisited(int totalVarietyOfVisited) {
        TotalVarietyOfVisited = totalVarietyOfVisited;
    }

    public long getSumPenndingPointBed() {
        return SumPenndingPointBed;
    }

    public void setSumPenndingPointBed(long sumPenndingPointBed) {
        SumPenndingPointBed = sumPenndingPointBed;
    }

    public long getSumPenndingPointBes() {
        return SumPenndingPointBes;
    }

    public void setSumPenndingPointBes(long sumPenndingPointBes) {
        SumPenndingPointBes = sumPenndingPointBes;
    }
}
