/*
 * Builds a card info request for a card holder. The CVV2, expiry date and account number go
 * through the app config's encrypt method before they are stored, while the user id and extra data
 * are kept as given.
 */
package app.card;

import com.google.gson.annotations.SerializedName;

import app.network.ApiClientFactory;
import app.request.BaseRequest;

import android.content.Context;

@SuppressWarnings("unused")
public final class CardInfoRequest extends BaseRequest {

    @SerializedName(value = "CardHolderUserID")
    Long cardHolderUserId;

    @SerializedName(value = "CVV2")
    String cvv2;

    @SerializedName(value = "ExpireDate")
    String expireDate;

    @SerializedName(value = "PrimaryAccNo")
    String primaryAccountNo;
    @SerializedName(value = "ExtraData")
    String extraData;

    public CardInfoRequest(Context context, Long cardHolderUserId, String cvv2, String expireDate, String primaryAccountNo, String extraData) {
        super(context);
        this.cardHolderUserId = cardHolderUserId;
        // An empty CVV2 is stored as an empty string instead of being passed to encrypt; any other
        // value is encrypted.
        if(cvv2.equals("")){
            this.cvv2 = "";
        }else{
            this.cvv2 = ApiClientFactory.getAppConfig().encrypt(cvv2);
        }
        this.expireDate = ApiClientFactory.getAppConfig().encrypt(expireDate);
        this.primaryAccountNo = ApiClientFactory.getAppConfig().encrypt(primaryAccountNo);
        this.extraData = extraData;
    }


}
