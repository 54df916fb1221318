/*
 * Response listing card tokens. succeeded is read from the wire key Succssed and maps only under
 * that exact spelling.
 */
package app.card2;

import com.google.gson.annotations.SerializedName;

import app.response.BaseResponse2;

import java.util.ArrayList;

public final class CardTokensResponse extends BaseResponse2 {
    @SerializedName(value = "Succssed") public boolean succeeded;
    @SerializedName(value = "CardTokens") public ArrayList<CardToken> cardTokens;
}
