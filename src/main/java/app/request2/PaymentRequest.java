package app.request2;

import json.FieldKey;

import app.request.CardPaymentRequest;
import app.request.ServiceRequest;

import android.content.Context;

/**
 * Payment call built on ServiceRequest, which receives the card, activation code, IMEI and device
 * token.
 */
public final class PaymentRequest extends ServiceRequest {

    @FieldKey(value = "Token") String token;
    @FieldKey(value = "Amount") long amount;
    @FieldKey(value = "RequestUniqueId") public String requestUniqueId;
    @FieldKey(value = "RequestType") public int requestType;

    public PaymentRequest(Context context, CardPaymentRequest cardPad, String activationCode, String imei, String deviceToken, String token, long amount, String requestUniqueId) {
        super(context, cardPad, activationCode, imei, deviceToken);
        this.token = token;
        this.amount = amount;
        this.requestUniqueId = requestUniqueId;
        // Request type is always 5 for this class; callers can still overwrite the public field
        // afterward.
        this.requestType = 5;
    }
}
