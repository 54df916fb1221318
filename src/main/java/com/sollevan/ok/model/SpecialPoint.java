package com.sollevan.ok.model;

import com.google.a.a.c_2;

/**
 * JSON-mapped summary of special points; the no-arg constructor is kept so reflective
 * deserialization can build instances.
 */
public class SpecialPoint{

    public SpecialPoint(){}

    @c_2(a = "AccountId")
    private String accountId;

    @c_2(a = "AccountName")
    private String accountName;

    @c_2(a = "LinkEntityImage")
    private ImagePath linkEntityImage;

    /**
     * Amounts are long, unlike the int point fields in SpecialTransaction and Transaction, so
     * values copied across must be range-checked.
     */
    @c_2(a = "SpecialPointRemain")
    private long specialPointRemain;

    @c_2(a = "MaxReceiveDiscount")
    private long maxReceiveDiscount;

    /**
     * Held as the raw string from JSON; no date parsing happens in this class.
     */
    @c_2(a = "ValidityDate")
    private String validityDate;

    /**
     * Has a getter but no setter, so it is only filled by deserialization.
     */
    @c_2(a = "SpecialPointPlanName")
    private String SpecialPointPlanName;

    @c_2(a = "MaxUseableReceiveDiscount")
    private long MaxUseableReceiveDiscount;

    @c_2(a = "SpecialPointUseable")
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
