/*
 * Payment request body built on ServiceRequest. The CardPaymentRequest, activation code, imei and
 * device token go to the superclass. The remaining arguments fill Token, Amount and
 * RequestUniqueId, and token is a separate value from deviceToken.
 */
package app.request2;

import com.google.gson.annotations.SerializedName;

import app.request.CardPaymentRequest;
import app.request.ServiceRequest;

import android.content.Context;

public final class PaymentRequest extends ServiceRequest {

    @SerializedName(value = "Token") String token;
    @SerializedName(value = "Amount") long amount;
    @SerializedName(value = "RequestUniqueId") public String requestUniqueId;
    @SerializedName(value = "RequestType") public int requestType;

    public PaymentRequest(Context context, CardPaymentRequest cardPad, String activationCode, String imei, String deviceToken, String token, long amount, String requestUniqueId) {
        super(context, cardPad, activationCode, imei, deviceToken);
        this.token = token;
        this.amount = amount;
        this.requestUniqueId = requestUniqueId;
        // RequestType is fixed at 5 here. The field is public, so a caller can overwrite it before
        // serialization.
        this.requestType = 5;
    }
}
