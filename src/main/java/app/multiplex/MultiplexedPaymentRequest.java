/*
 * Builds a multiplexed payment request on top of the shared service fields. It adds the
 * multiplexing data object, a receipt terminal, amount, order id, extra data and an advice flag,
 * and fixes the request type.
 */
package app.multiplex;

import com.google.gson.annotations.SerializedName;

import app.request.CardPaymentRequest;
import app.request.ServiceRequest;

import android.content.Context;

import ir.draritra.paymentmodule.Multiplexing;

public final class MultiplexedPaymentRequest extends ServiceRequest {
    @SerializedName(value = "MultiplexingData")
    private Multiplexing multiplexingData;
    @SerializedName(value = "RequestType")
    private int requestType;
    @SerializedName(value = "ReceiptTerminalId")
    private String receiptTerminalId;
    @SerializedName(value = "Amount")
    private Long amount;
    @SerializedName(value = "AdditionalData")
    private String additionalData;
    @SerializedName(value = "OrderId")
    private String orderId;

    @SerializedName(value = "WithAdvice")
    private Boolean withAdvice;

    public MultiplexedPaymentRequest(Context context, CardPaymentRequest cardPaymentRequest, String terminalId, String cardAcqId, String vpgToken, Long amount, String orderId, String additionalData, Multiplexing multiplexingData, String receiptTerminalId, Boolean isWithAdvice) {
        super(context, cardPaymentRequest, terminalId, cardAcqId, vpgToken);
        this.amount = amount;
        this.orderId = orderId;
        this.additionalData = additionalData;
        this.multiplexingData = multiplexingData;
        this.receiptTerminalId = receiptTerminalId;
        // Every instance sends RequestType 4, which differs from the bill request's 3.
        requestType = 4;
        this.withAdvice = isWithAdvice;
    }
}
