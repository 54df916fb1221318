/*
 * Builds a bill-payment request. The parent constructor sets the shared service fields, and this
 * class adds the bill and pay identifiers, the amount and a request type, each serialized under
 * its annotated JSON key.
 */
package app.billing;

import com.google.gson.annotations.SerializedName;

import app.request.CardPaymentRequest;
import app.request.ServiceRequest;

import android.content.Context;

public final class BillPaymentRequest extends ServiceRequest {

    @SerializedName(value = "BillId")
    private String billId;
    @SerializedName(value = "PayId")
    private String payId;
    @SerializedName(value = "RequestType")
    private int requestType;
    @SerializedName(value = "Amount")
    private long amount;

    public BillPaymentRequest(Context context, CardPaymentRequest cardPaymentRequest, String terminalId, String cardAcqId, String vpgToken, String billId, String payId, long amount) {
        super(context, cardPaymentRequest, terminalId, cardAcqId, vpgToken);
        this.billId = billId;
        this.payId = payId;
        this.amount = amount;
        // RequestType is not a constructor argument, so every instance sends 3.
        requestType = 3;
    }
}
