/*
 * Builds a charge purchase request that Gson turns into JSON: the card, terminal and token fields
 * go to the parent request, and this class adds the provider id, a description and a fixed request
 * type.
 */
package recharge;

import com.google.gson.annotations.SerializedName;

import app.request.CardPaymentRequest;
import app.request.ServiceRequest;

import android.content.Context;

/**
 * PIN charge purchase from the operator the provider id names.
 */
public final class ChargeRequest extends ServiceRequest {

    /**
     * Gson writes each field under the key named here, not under the Java field name.
     */
    @SerializedName(value = "ProviderId")
    private String providerId;
    @SerializedName(value = "Description")
    private String description;
    @SerializedName(value = "RequestType")
    private int requestType;

    public ChargeRequest(Context context, CardPaymentRequest cardPaymentRequest, String terminalId, String cardAcqId, String vpgToken, String providerId, String description) {
        // The parent constructor takes the card payment data, terminal, acquirer id and token;
        // only the three charge fields are set here.
        super(context, cardPaymentRequest, terminalId, cardAcqId, vpgToken);
        this.providerId = providerId;
        this.description = description;
        // RequestType 1 is a charge, as the verify step's token request says.
        requestType = 1;
    }
}
