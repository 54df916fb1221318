/*
 * Gson model of one card issuer: its BIN, which CardToCardAdapter turns into a bank name and logo,
 * and a two-step verification flag.
 */
package ir.draritra.paymentmodule.Screen.CardToCard;

import com.google.gson.annotations.SerializedName;

public final class CardIssuerInfo {
    @SerializedName(value = "IssuerBIN")
    String issuerBin;

    @SerializedName(value = "TwoStepVerification")
    boolean twoStepVerification;

    public CardIssuerInfo() {
    }

    public CardIssuerInfo(String issuerBin, boolean twoStepVerification) {
        this.issuerBin = issuerBin;
        this.twoStepVerification = twoStepVerification;
    }
}
