package app.multiplex;

import serialization.FieldKey;

import app.request.CardPaymentRequest;
import app.request.ServiceRequest;

import android.content.Context;

import ir.draritra.paymentmodule.Multiplexing;

public final class MultiplexedPaymentRequest extends ServiceRequest {
    @FieldKey(name = "MultiplexingData")
    private Multiplexing multiplexingData;
    @FieldKey(name = "RequestType")
    private int requestType;
    @FieldKey(name = "ReceiptTerminalId")
    private String receiptTerminalId;
    /**
     * This amount is boxed and copied as given, so it may be null. It is distinct from the amount
     * inside the nested PaymentTicket.
     */
    @FieldKey(name = "Amount")
    private Long amount;
    @FieldKey(name = "AdditionalData")
    private String additionalData;
    @FieldKey(name = "OrderId")
    private String orderId;

    /**
     * WithAdvice is boxed, so a null argument stays null.
     */
    @FieldKey(name = "WithAdvice")
    private Boolean withAdvice;

    public MultiplexedPaymentRequest(Context context, CardPaymentRequest cardPaymentRequest, String terminalId, String cardAcqId, String vpgToken, Long amount, String orderId, String additionalData, Multiplexing multiplexingData, String receiptTerminalId, Boolean isWithAdvice) {
        super(context, cardPaymentRequest, terminalId, cardAcqId, vpgToken);
        this.amount = amount;
        this.orderId = orderId;
        this.additionalData = additionalData;
        this.multiplexingData = multiplexingData;
        this.receiptTerminalId = receiptTerminalId;
        // RequestType is always 4 for a multiplexed payment, set regardless of the arguments.
        requestType = 4;
        this.withAdvice = isWithAdvice;
    }
}
