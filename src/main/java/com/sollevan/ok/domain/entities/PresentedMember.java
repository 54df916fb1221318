package com.sollevan.ok.domain.entities;

/**
 * Read-only record of a presented member's name, mobile, first transaction date and earned points.
 * With no setters, values come only from reflective filling; otherwise they stay null or 0.
 */
public class PresentedMember {
    private String FullContactName;
    private String PrimaryMobile;
    private String FirstTransactionDate;
    private int EarnedPoint;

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
}
