/*
 * Holds one account's special-point balance data as decoded by Gson: account id and name, a linked
 * image, remaining and usable points, discount limits, a validity date and a plan name. Every
 * field has a Gson key and a getter, and all but the plan name also have a setter.
 */
package com.sollevan.ok.model;

import com.google.gson.annotations.SerializedName;

public class SpecialPoint{

    /**
     * Explicit no-argument constructor, which Gson can call to create an instance before filling
     * its fields.
     */
    public SpecialPoint(){}

    @SerializedName(value = "AccountId")
    private String accountId;

    @SerializedName(value = "AccountName")
    private String accountName;

    @SerializedName(value = "LinkEntityImage")
    private ImagePath linkEntityImage;

    /**
     * Point and discount amounts use long, so they can hold values beyond the int range; each
     * stays 0 when its key is missing.
     */
    @SerializedName(value = "SpecialPointRemain")
    private long specialPointRemain;

    @SerializedName(value = "MaxReceiveDiscount")
    private long maxReceiveDiscount;

    /**
     * Kept as the raw string from JSON; no date parsing happens here.
     */
    @SerializedName(value = "ValidityDate")
    private String validityDate;

    /**
     * Private and without a setter, so it is assigned only by Gson through reflection, or else
     * stays null.
     */
    @SerializedName(value = "SpecialPointPlanName")
    private String SpecialPointPlanName;

    @SerializedName(value = "MaxUseableReceiveDiscount")
    private long MaxUseableReceiveDiscount;

    @SerializedName(value = "SpecialPointUseable")
    private long SpecialPointUseable;

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public ImagePath getLinkEntityImage() {
        return linkEntityImage;
    }

    public void setLinkEntityImage(ImagePath linkEntityImage) {
        this.linkEntityImage = linkEntityImage;
    }

    public long getSpecialPointRemain() {
        return specialPointRemain;
    }

    public void setSpecialPointRemain(long specialPointRemain) {
        this.specialPointRemain = specialPointRemain;
    }

    public long getMaxReceiveDiscount() {
        return maxReceiveDiscount;
    }

    public void setMaxReceiveDiscount(long maxReceiveDiscount) {
        this.maxReceiveDiscount = maxReceiveDiscount;
    }

    public String getValidityDate() {
        return validityDate;
    }

    public void setValidityDate(String validityDate) {
        this.validityDate = validityDate;
    }

    public String getSpecialPointPlanName() {
        return SpecialPointPlanName;
    }

    public long getMaxUseableReceiveDiscount() {
        return MaxUseableReceiveDiscount;
    }

    public void setMaxUseableReceiveDiscount(long maxUseableReceiveDiscount) {
        MaxUseableReceiveDiscount = maxUseableReceiveDiscount;
    }

    public long getSpecialPointUseable() {
        return SpecialPointUseable;
    }

    public void setSpecialPointUseable(long specialPointUseable) {
        SpecialPointUseable = specialPointUseable;
    }
}
