/*
 * Holds a bought discount code with its validity dates and transaction id, as read-only data.
 */
package com.sollevan.ok.domain.entities;

/**
 * There are no setters and only an empty constructor, so the fields are filled by something that
 * writes fields directly. The dates stay unparsed strings.
 */
public class BuyCardInfo {
    private String DiscountCode;
    private String ExpireDate;
    private String StartDate;
    private String TransactionId;

    public BuyCardInfo() {
    }

    public String getDiscountCode() {
        return DiscountCode;
    }

    public String getExpireDate() {
        return ExpireDate;
    }

    public String getStartDate() {
        return StartDate;
    }

    public String getTransactionId() {
        return TransactionId;
    }
}
