/*
 * Mutable holder for a plan tied to a contact, with the same plan fields as SpecialPointPlan
 * except PlanValidityType, plus ContactId, FullName, BuyDate and ExpireBuyDate. Every member is a
 * plain get/set pair with no validation or derived values. The two ImagePath collections start
 * empty and are shared by reference through their getters and setters.
 */
package com.sollevan.ok.domain.entities.plan;

import com.sollevan.ok.domain.entities.ImagePath;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Does not extend or convert to SpecialPointPlan even though most fields match, so moving data
 * between the two means copying field by field; there is no PlanValidityType to carry over.
 */
public class SpecialPointPlanForContact {

    private String SpecialPointPlanId;
    private String AccountId;
    private String AccountIdName;
    private String ContactId;
    private String FullName;
    private String ColorCode;
    /**
     * Both dates are unparsed strings; ExpireBuyDate is never computed from BuyDate and
     * PlanValidityPeriod, so a caller that changes one must keep the others in step.
     */
    private String BuyDate;
    private String ExpireBuyDate;
    /**
     * Like every int field here, defaults to 0 and accepts any value, negatives included.
     */
    private int DayOfCharge;
    private int MonthDiscount;
    private int PlanValidityPeriod;
    private String Name;
    private int PlanAmount;
    private String Description;
    /**
     * Initialized empty so a fresh object can be iterated safely; a null passed to a setter undoes
     * that.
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

    public String getContactId() {
        return ContactId;
    }

    public void setContactId(String ContactId) {
        this.ContactId = ContactId;
    }

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String FullName) {
        this.FullName = FullName;
    }

    public String getColorCode() {
        return ColorCode;
    }

    public void setColorCode(String ColorCode) {
        this.ColorCode = ColorCode;
    }

    public String getBuyDate() {
        return BuyDate;
    }

    public void setBuyDate(String BuyDate) {
        this.BuyDate = BuyDate;
    }

    public String getExpireBuyDate() {
        return ExpireBuyDate;
    }

    public void setExpireBuyDate(String ExpireBuyDate) {
        this.ExpireBuyDate = ExpireBuyDate;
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

    public int getPlanValidityPeriod() {
        return PlanValidityPeriod;
    }

    public void setPlanValidityPeriod(int PlanValidityPeriod) {
        this.PlanValidityPeriod = PlanValidityPeriod;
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

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    /**
     * Returns the stored collection itself; additions through it alter this object.
     */
    public Collection<ImagePath> getLinkJVImage() {
        return LinkJVImage;
    }

    /**
     * Keeps the caller's reference rather than a copy, so the caller and this object see each
     * other's later changes.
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
