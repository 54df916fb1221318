package app.card2;

import json.FieldKey;

import app.response.BaseResponse2;

import java.util.ArrayList;

public final class CardTokensResponse extends BaseResponse2 {
    /**
     * The key is spelled Succssed on the wire; keep it so the flag still maps.
     */
    @FieldKey(value = "Succssed") public boolean succeeded;
    @FieldKey(value = "CardTokens") public ArrayList<CardToken> cardTokens;
}
