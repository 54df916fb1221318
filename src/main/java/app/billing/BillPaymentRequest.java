package app.billing;

import serialization.FieldKey;

import app.request.CardPaymentRequest;
import app.request.ServiceRequest;

import android.content.Context;

public final class BillPaymentRequest extends ServiceRequest {

    @FieldKey(name = "BillId")
    private String billId;
    @FieldKey(name = "PayId")
    private String payId;
    @FieldKey(name = "RequestType")
    private int requestType;
    /**
     * This amount is a primitive long, so it can never be null. It is separate from the amount
     * inside the nested PaymentTicket.
     */
    @FieldKey(name = "Amount")
    private long amount;

    public BillPaymentRequest(Context context, CardPaymentRequest cardPaymentRequest, String terminalId, String cardAcqId, String vpgToken, String billId, String payId, long amount) {
        super(context, cardPaymentRequest, terminalId, cardAcqId, vpgToken);
        this.billId = billId;
        this.payId = payId;
        this.amount = amount;
        // RequestType is always 3 for a bill payment. This is distinct from the multiplexed
        // request's 4.
        requestType = 3;
    }
}
