/*
 * Value object for a special-point account, filled from JSON through Gson. Each @SerializedName
 * binds a field to a capitalized key, so the Java field names can change while the key strings
 * must stay as they are. It carries account identity, an image, several point and discount amounts
 * as long, and a validity date kept as an unparsed String.
 */
package com.sollevan.ok.domain.entities;

import com.google.gson.annotations.SerializedName;

public class SpecialPoint {

    @SerializedName("AccountId")
    private String accountId;

    @SerializedName("AccountName")
    private String accountName;

    /**
     * This is a single ImagePath, whereas SpecialTransaction holds a list under the same
     * LinkEntityImage key.
     */
    @SerializedName("LinkEntityImage")
    private ImagePath linkEntityImage;

    @SerializedName("SpecialPointRemain")
    private long specialPointRemain;

    @SerializedName("MaxReceiveDiscount")
    private long maxReceiveDiscount;

    @SerializedName("ValidityDate")
    private String validityDate;

    /**
     * Only a getter exists, so this value is set only when Gson fills the field by reflection.
     */
    @SerializedName("SpecialPointPlanName")
    private String SpecialPointPlanName;

    /**
     * Amounts are long, unlike the int point counts in SpecialTransaction, so a value above
     * 2147483647 fits here but not there.
     */
    @SerializedName("MaxUseableReceiveDiscount")
    private long MaxUseableReceiveDiscount;

    @SerializedName("SpecialPointUseable")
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
