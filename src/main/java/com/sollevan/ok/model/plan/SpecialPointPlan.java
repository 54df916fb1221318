/*
 * Describes one special point plan and holds only its data. It carries an id, the owning account
 * id and name, a colour code, charge day, discount, name, total amount, validity period and type,
 * a description, and two collections of ImagePath links. Every accessor reads or replaces a field
 * with no validation and no derived values.
 */
package com.sollevan.ok.model.plan;

import com.sollevan.ok.model.ImagePath;

import java.util.ArrayList;
import java.util.Collection;

public class SpecialPointPlan {
    private String SpecialPointPlanId;
    private String AccountId;
    private String AccountIdName;
    /**
     * Kept as the raw string given; nothing here parses or checks its format.
     */
    private String ColorCode;
    /**
     * Int fields default to 0, so an unset DayOfCharge, MonthDiscount, PlanAmount or
     * PlanValidityPeriod looks the same as an explicit 0.
     */
    private int DayOfCharge;
    private int MonthDiscount;  // درصد تخفیف
    private String Name;   // نام طرح
    /**
     * As an int, this amount cannot hold values above 2,147,483,647.
     */
    private int PlanAmount; // مبلغ کل
    private int PlanValidityPeriod;    // اعتبار عضویت
    /**
     * A separate string carried alongside PlanValidityPeriod; nothing here combines or checks the
     * two.
     */
    private String PlanValidityType;
    private String Description;
    /**
     * Both image collections start as empty ArrayLists, so they stay non-null until a setter
     * passes null.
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

    public String getColorCode() {
        return ColorCode;
    }

    public void setColorCode(String colorCode) {
        ColorCode = colorCode;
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

    public String getPlanValidityType() {
        return PlanValidityType;
    }

    public void setPlanValidityType(String planValidityType) {
        PlanValidityType = planValidityType;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    /**
     * Returns the live collection, so adding images through it changes this plan directly.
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

    public void setLinkSpecialPlanImage(Collection<ImagePath> linkSpecialPlanImage) {
        LinkSpecialPlanImage = linkSpecialPlanImage;
    }
}
