/*
 * Carries one card holder user id under the "CardHolderUserId" key, after passing the context to
 * BaseRequest.
 */
package app.card;

import com.google.gson.annotations.SerializedName;

import app.request.BaseRequest;

import android.content.Context;

@SuppressWarnings("unused")
public final class CardHolderRequest extends BaseRequest {

    @SerializedName(value = "CardHolderUserId")
    Long cardHolderUserId;

    public CardHolderRequest(Context context, Long cardHolderUserId) {
        super(context);
        this.cardHolderUserId = cardHolderUserId;
    }
}
