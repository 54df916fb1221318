/*
 * Read-only details of a service package on a discount card: SLA, card, dates, connection method,
 * provider and SMS ids, description, image, points, a free code count and a flag for showing
 * remaining codes. The fields have only getters, so outside the class they can only be filled by
 * reflection.
 */
package com.sollevan.ok.model;

import com.google.gson.annotations.SerializedName;

public class PackageServiceDetails {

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

    public DiamondInfo getDiamondInfo() {
        return diamondInfo;
    }

    /**
     * Kept as a String rather than a number, so callers must parse it before any arithmetic.
     */
    public String getNumberOfFreeCodes() {
        return NumberOfFreeCodes;
    }

    public boolean isShowRemianedCodes() {
        return ShowRemianedCodes;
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
    private String NumberOfFreeCodes;
    private boolean ShowRemianedCodes;

    /**
     * Gson reads the JSON key DiamondInfo into this lower-case field. The other fields carry no
     * annotation, so Gson matches them only to keys spelled exactly like the field names.
     */
    @SerializedName(value = "DiamondInfo")
    private DiamondInfo diamondInfo;
}
