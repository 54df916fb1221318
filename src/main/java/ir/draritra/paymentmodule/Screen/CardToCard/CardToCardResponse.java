package ir.draritra.paymentmodule.Screen.CardToCard;

import serialization.FieldKey;

import java.util.ArrayList;

/**
 * Mapped from the "Results" key; the adapter reads this list directly.
 */
public class CardToCardResponse {
    @FieldKey(value = "Results")
    ArrayList<CardIssuerInfo> results;
}
