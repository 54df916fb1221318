/*
 * Read-only record of a bought card: discount code, start and expiry dates and transaction id, all
 * kept as strings.
 */
package com.sollevan.ok.model;

public class BuyCardInfo {

    private String DiscountCode;
    private String ExpireDate;
    private String StartDate;
    private String TransactionId;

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
