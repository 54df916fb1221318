/*
 * Read-only counterpart of package service data filled by Gson, with getters only and no Parcel
 * support. Fields are matched to JSON keys by their exact names, so DiscountcarId reads the key
 * DiscountcarId, while diamondInfo reads DiamondInfo through its annotation.
 */
package com.sollevan.ok.domain.entities;

import com.google.gson.annotations.SerializedName;

public class PackageServiceDetials {
    /**
     * With no setters or filling constructor, fields keep Java defaults (null strings, and 0 for
     * ConnectionMethod and Point) unless a deserializer sets them reflectively.
     */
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
    /**
     * PrimaryImage is an ImagePath object, so its JSON value must be an object shaped like
     * ImagePath.
     */
    private ImagePath PrimaryImage;
    private int Point;

    @SerializedName("DiamondInfo")
    private DiamondInfo diamondInfo;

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
}
