package ir.draritra.paymentmodule.Screen.CardToCard;

import serialization.FieldKey;

/**
 * Mapped from the "IssuerBIN" and "TwoStepVerification" keys; fields are package-private and read
 * by the adapter.
 */
public final class CardIssuerInfo {
    @FieldKey(value = "IssuerBIN")
    String issuerBin;

    @FieldKey(value = "TwoStepVerification")
    boolean twoStepVerification;

    public CardIssuerInfo() {
    }

    public CardIssuerInfo(String issuerBin, boolean twoStepVerification) {
        this.issuerBin = issuerBin;
        this.twoStepVerification = twoStepVerification;
    }
}
