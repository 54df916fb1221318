/*
 * Describes a special point plan as bought by one contact. It has the plan fields of
 * SpecialPointPlan plus ContactId, FullName, BuyDate and ExpireBuyDate, but no PlanValidityType
 * field. It is a plain holder whose accessors read or replace fields with no validation. Any link
 * between the purchase dates and PlanValidityPeriod must be kept by the code that fills it.
 */
package com.sollevan.ok.model.plan;

import com.sollevan.ok.model.ImagePath;

import java.util.ArrayList;
import java.util.Collection;

public class SpecialPointPlanForContact {
    private String SpecialPointPlanId;
    private String AccountId;
    private String AccountIdName;
    private String ContactId;
    private String FullName;
    private String ColorCode;
    /**
     * Dates are plain strings that nothing here parses, so ordering or comparing BuyDate and
     * ExpireBuyDate depends on the text format supplied.
     */
    private String BuyDate;
    private String ExpireBuyDate;
    /**
     * These ints default to 0, and an unset value reads the same as an explicit 0.
     */
    private int DayOfCharge;
    private int MonthDiscount;  // درصد تخفیف
    /**
     * An int amount cannot exceed 2,147,483,647.
     */
    private int PlanAmount; // مبلغ کل
    private String Name;   // نام طرح
    private int PlanValidityPeriod;    // اعتبار عضویت
    private String Description;
    /**
     * Both collections start empty rather than null, but the setters can swap in any instance,
     * including null.
     */
    private Collection<ImagePath> LinkJVImage = new ArrayList<>();
    private Collection<ImagePath> LinkSpecialPlanImage = new ArrayList<>();

    public String getSpecialPointPlanId() {
        return SpecialPointPlanId;
    }

    public void setSpecialPointPlanId(String specialPointPlanId) {
        SpecialPointPlanId = specialPointPlanId;
    }

    public String getAccountId() {
        return AccountId;
    }

    public void setAccountId(String accountId) {
        AccountId = accountId;
    }

    public String getAccountIdName() {
        return AccountIdName;
    }

    public void setAccountIdName(String accountIdName) {
        AccountIdName = accountIdName;
    }

    public String getContactId() {
        return ContactId;
    }

    public void setContactId(String contactId) {
        ContactId = contactId;
    }

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String fullName) {
        FullName = fullName;
    }

    public String getColorCode() {
        return ColorCode;
    }

    public void setColorCode(String colorCode) {
        ColorCode = colorCode;
    }

    public String getBuyDate() {
        return BuyDate;
    }

    /**
     * Stores the string as given and does not update ExpireBuyDate.
     */
    public void setBuyDate(String buyDate) {
        BuyDate = buyDate;
    }

    public String getExpireBuyDate() {
        return ExpireBuyDate;
    }

    public void setExpireBuyDate(String expireBuyDate) {
        ExpireBuyDate = expireBuyDate;
    }

    public int getDayOfCharge() {
        return DayOfCharge;
    }

    public void setDayOfCharge(int dayOfCharge) {
        DayOfCharge = dayOfCharge;
    }

    public int getMonthDiscount() {
        return MonthDiscount;
    }

    public void setMonthDiscount(int monthDiscount) {
        MonthDiscount = monthDiscount;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public int getPlanAmount() {
        return PlanAmount;
    }

    public void setPlanAmount(int planAmount) {
        PlanAmount = planAmount;
    }

    public int getPlanValidityPeriod() {
        return PlanValidityPeriod;
    }

    public void setPlanValidityPeriod(int planValidityPeriod) {
        PlanValidityPeriod = planValidityPeriod;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    /**
     * Returns the stored collection, not a copy, so callers that add to it modify this object.
     */
    public Collection<ImagePath> getLinkJVImage() {
        return LinkJVImage;
    }

    public void setLinkJVImage(Collection<ImagePath> linkJVImage) {
        LinkJVImage = linkJVImage;
    }

    public Collection<ImagePath> getLinkSpecialPlanImage() {
        return LinkSpecialPlanImage;
    }

    /**
     * Replaces the list reference, so this object drops the earlier collection and now shares the
     * caller's collection.
     */
    public void setLinkSpecialPlanImage(Collection<ImagePath> linkSpecialPlanImage) {
        LinkSpecialPlanImage = linkSpecialPlanImage;
    }
}
