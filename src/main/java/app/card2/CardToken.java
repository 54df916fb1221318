package app.card2;

import json.FieldKey;

/**
 * One stored card entry from the token list.
 */
public final class CardToken {
    @FieldKey(value = "Token") public String token;
    @FieldKey(value = "PrimaryAccNo") public String primaryAccNo;
    @FieldKey(value = "HasExpDate") public boolean hasExpDate;
}
