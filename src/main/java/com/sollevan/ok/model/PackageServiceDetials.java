/*
 * Holds the same getter-only package details as PackageServiceDetails, without the free code count
 * and the remaining-codes flag. The fields have only getters, so outside the class they can only
 * be filled by reflection.
 */
package com.sollevan.ok.model;

import com.google.gson.annotations.SerializedName;

public class PackageServiceDetials {

    public String getDiscountcarId() {
        return DiscountcarId;
    }

    public String getSlaId() {
        return SlaId;
    }

    public String getSlaName() {
        return SlaName;
    }

    public String getDiscountCardName() {
        return DiscountCardName;
    }

    public String getSecondAccountId() {
        return SecondAccountId;
    }

    public String getStartDate() {
        return StartDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public int getConnectionMethod() {
        return ConnectionMethod;
    }

    public String getProviderId() {
        return ProviderId;
    }

    public String getSmsServiceId() {
        return SmsServiceId;
    }

    public String getAccountSocialnetworkId() {
        return AccountSocialnetworkId;
    }

    public String getDescription() {
        return Description;
    }

    public ImagePath getPrimaryImage() {
        return PrimaryImage;
    }

    public int getPoint() {
        return Point;
    }

    /**
     * Returns null unless something filled the field.
     */
    public DiamondInfo getDiamondInfo() {
        return diamondInfo;
    }

    private String DiscountcarId;
    private String SlaId;
    private String SlaName;
    private String DiscountCardName;
    private String SecondAccountId;
    private String StartDate;
    private String EndDate;
    private int ConnectionMethod;
    private String ProviderId;
    private String SmsServiceId;
    private String AccountSocialnetworkId;
    private String Description;
    private ImagePath PrimaryImage;
    private int Point;

    /**
     * Gson maps the JSON key DiamondInfo to this field; without the annotation it would look for
     * diamondInfo. Unannotated fields such as SlaId need keys spelled exactly like their names.
     */
    @SerializedName(value = "DiamondInfo")
    private DiamondInfo diamondInfo;
}
