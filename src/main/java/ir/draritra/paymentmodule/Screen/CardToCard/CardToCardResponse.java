/*
 * Holds the Results list of card issuers that CardToCardAdapter consumes.
 */
package ir.draritra.paymentmodule.Screen.CardToCard;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CardToCardResponse {
    @SerializedName(value = "Results")
    ArrayList<CardIssuerInfo> results;
}
