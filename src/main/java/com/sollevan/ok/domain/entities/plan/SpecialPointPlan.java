/*
 * Mutable holder for one plan's settings: identifiers, display name, colour code, numeric charge,
 * discount, amount and validity values, a description and two collections of ImagePath entries.
 * Each member is a plain get/set pair with no checks, so the object holds whatever the last setter
 * stored. Both collections start as empty lists, and the getters hand out the stored collection
 * itself, so callers share its contents with this object.
 */
package com.sollevan.ok.domain.entities.plan;

import com.sollevan.ok.domain.entities.ImagePath;

import java.util.ArrayList;
import java.util.Collection;

public class SpecialPointPlan {

    private String SpecialPointPlanId;
    private String AccountId;
    private String AccountIdName;
    private String ColorCode;
    /**
     * These int fields default to 0 and take any value, including negatives, since no setter
     * checks its range.
     */
    private int DayOfCharge;
    private int MonthDiscount;
    private String Name;
    private int PlanAmount;
    private int PlanValidityPeriod;
    /**
     * Kept separately from PlanValidityPeriod and never checked against it, so a caller must set
     * both together.
     */
    private String PlanValidityType;
    private String Description;
    /**
     * Starting these as empty lists lets a caller iterate a fresh plan without a null check; that
     * holds only until a setter is passed null.
     */
    private Collection<ImagePath> LinkJVImage = new ArrayList<>();
    private Collection<ImagePath> LinkSpecialPlanImage = new ArrayList<>();

    public String getSpecialPointPlanId() {
        return SpecialPointPlanId;
    }

    public void setSpecialPointPlanId(String SpecialPointPlanId) {
        this.SpecialPointPlanId = SpecialPointPlanId;
    }

    public String getAccountId() {
        return AccountId;
    }

    public void setAccountId(String AccountId) {
        this.AccountId = AccountId;
    }

    public String getAccountIdName() {
        return AccountIdName;
    }

    public void setAccountIdName(String AccountIdName) {
        this.AccountIdName = AccountIdName;
    }

    public String getColorCode() {
        return ColorCode;
    }

    public void setColorCode(String ColorCode) {
        this.ColorCode = ColorCode;
    }

    public int getDayOfCharge() {
        return DayOfCharge;
    }

    public void setDayOfCharge(int DayOfCharge) {
        this.DayOfCharge = DayOfCharge;
    }

    public int getMonthDiscount() {
        return MonthDiscount;
    }

    public void setMonthDiscount(int MonthDiscount) {
        this.MonthDiscount = MonthDiscount;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public int getPlanAmount() {
        return PlanAmount;
    }

    public void setPlanAmount(int PlanAmount) {
        this.PlanAmount = PlanAmount;
    }

    public int getPlanValidityPeriod() {
        return PlanValidityPeriod;
    }

    public void setPlanValidityPeriod(int PlanValidityPeriod) {
        this.PlanValidityPeriod = PlanValidityPeriod;
    }

    public String getPlanValidityType() {
        return PlanValidityType;
    }

    public void setPlanValidityType(String PlanValidityType) {
        this.PlanValidityType = PlanValidityType;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    /**
     * Returns the live collection, so adding to it changes this plan's contents directly.
     */
    public Collection<ImagePath> getLinkJVImage() {
        return LinkJVImage;
    }

    /**
     * Stores the caller's collection as is, without copying: later changes to it show through
     * here, and passing null makes the getter return null.
     */
    public void setLinkJVImage(Collection<ImagePath> LinkJVImage) {
        this.LinkJVImage = LinkJVImage;
    }

    public Collection<ImagePath> getLinkSpecialPlanImage() {
        return LinkSpecialPlanImage;
    }

    public void setLinkSpecialPlanImage(Collection<ImagePath> LinkSpecialPlanImage) {
        this.LinkSpecialPlanImage = LinkSpecialPlanImage;
    }

}
