package app.response;

import json.FieldKey;

import android.os.Bundle;

import java.io.Serializable;

/**
 * Serializable so results can be passed whole; every key below must match the server spelling,
 * including RetrivalRefNo and AmountSeprated.
 */
public class PaymentResult extends ResultBase implements Serializable {
    @FieldKey(value = "TransactionType") private String transactionType;
    @FieldKey(value = "Token") public String token;
    @FieldKey(value = "RetrivalRefNo") public String retrivalRefNo;
    @FieldKey(value = "SystemTraceNo") public String systemTraceNo;
    @FieldKey(value = "TransactionDate") public String transactionDate;
    @FieldKey(value = "PersianTransactionDate") private String persianTransactionDate;
    /**
     * Amount arrives as a string here, unlike the long sent in requests.
     */
    @FieldKey(value = "Amount") public String amount;
    @FieldKey(value = "StoreUrl") private String storeUrl;
    @FieldKey(value = "TransactionTypeName") public String transactionTypeName;
    @FieldKey(value = "PrimaryAccNo") private String primaryAccNo;
    @FieldKey(value = "ClientCode") private String clientCode;
    @FieldKey(value = "OrderId") public String orderId;
    @FieldKey(value = "TerminalId") public String terminalId;
    @FieldKey(value = "CardAcqId") public String cardAcqId;
    @FieldKey(value = "StoreName") public String storeName;
    @FieldKey(value = "ReturnUrl") private String returnUrl;
    @FieldKey(value = "AmountSeprated") public String amountSeprated;
    @FieldKey(value = "IssBankName") public String issBankName;
    @FieldKey(value = "EnableRetryPayment") private boolean enableRetryPayment;
    @FieldKey(value = "IssBankCode") private String issBankCode;
    @FieldKey(value = "IsSuccessful") public boolean isSuccessful;
    @FieldKey(value = "Status") private String status;
    @FieldKey(value = "AdditionalData") public String additionalData;


    /**
     * Not annotated, so it is not read from the response JSON, and a Bundle does not implement
     * Serializable.
     */
    public Bundle extras;
}
