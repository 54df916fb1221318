/*
 * Public-field holder for the loyalty screen's texts, the current and next level, and what remains
 * to reach it. With no methods, callers read and write fields directly.
 */
package com.sollevan.ok.domain.entities.loyalty;

public class LoyaltyDetailsModel {

    public String Title;
    public String Description;
    public String Hint;

    public int CurrentLevelType;
    public String CurrentLevelImage;
    public String CurrentLevelTitle;

    public int NextLevelType;
    public String NextLevelImage;
    public String NextLevelTitle;

    public int BuyRemainForNextLevel;
    public String BuyRemainForNextLevelTitle;

    public String DeadlineReachNextLevel;
    public String DeadlineReachNextLevelTitle;

    /**
     * Kept as a String here, unlike the int Point in Loyalty.
     */
    public String Point;// امتیاز

    public long PayInLastDay;

    public int PersistencePointMinBuy;
    public int NextLevelMinBuy;


}
