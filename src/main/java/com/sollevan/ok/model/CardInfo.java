/*
 * Read-only view of one card: ids, name, points spent, validity dates, its discount codes, an
 * image and a sale date. The private fields have no setters, so outside this class they can only
 * be filled by reflection.
 */
package com.sollevan.ok.model;

import java.util.List;

public class CardInfo {

    public String getDiscountCardId() {
        return DiscountCardId;
    }

    public String getDiscountCardName() {
        return DiscountCardName;
    }


    /**
     * Primitive int, so a missing value reads as 0 rather than null.
     */
    public int getConsumedPoint() {
        return ConsumedPoint;
    }

    public String getExpireDate() {
        return ExpireDate;
    }

    public String getStartDate() {
        return StartDate;
    }

    public List<String> getDiscountCodes() {
        return DiscountCodes;
    }

    public String getPointTransactionHeaderId() {
        return PointTransactionHeaderId;
    }

    public String getTarckingCode() {
        return TarckingCode;
    }

    public ImagePath getPrimaryImage() {
        return PrimaryImage;
    }

    private String DiscountCardId;
    private String DiscountCardName;
    private int ConsumedPoint;
    private String ExpireDate;
    private String StartDate;
    private List<String> DiscountCodes;
    private String PointTransactionHeaderId;
    private String TarckingCode;
    private ImagePath PrimaryImage;
    private String SaleDate;

    public String getSaleDate() {
        return SaleDate;
    }
}
