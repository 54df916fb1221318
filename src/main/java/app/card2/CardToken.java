/*
 * One card entry in a token list: its Token, PrimaryAccNo and HasExpDate flag, which is false when
 * absent.
 */
package app.card2;

import com.google.gson.annotations.SerializedName;

public final class CardToken {
    @SerializedName(value = "Token") public String token;
    @SerializedName(value = "PrimaryAccNo") public String primaryAccNo;
    @SerializedName(value = "HasExpDate") public boolean hasExpDate;
}
