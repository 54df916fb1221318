/*
 * Read-only summary of a presented member: full name, primary mobile, first transaction date and
 * earned points. The fields have getters only.
 */
package com.sollevan.ok.model;

public class PresentedMember {
    public String getFullContactName() {
        return FullContactName;
    }

    public String getPrimaryMobile() {
        return PrimaryMobile;
    }

    public String getFirstTransactionDate() {
        return FirstTransactionDate;
    }

    public int getEarnedPoint() {
        return EarnedPoint;
    }

    private String FullContactName;
    private String PrimaryMobile;
    private String FirstTransactionDate;
    private int EarnedPoint;
}
