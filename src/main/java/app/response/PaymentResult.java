/*
 * Shape of a payment result read from JSON. It adds transaction, card, store and bank fields to
 * the Message, ResponseCode and ExternalResCode fields inherited from ResultBase. Subclasses for
 * bills, charges and serials add their own keys on top. It is Serializable so it can be written
 * out whole. ResultBase itself is not Serializable, so after a Java serialization round trip its
 * inherited fields come back null, reset by ResultBase's no-arg constructor.
 */
package app.response;

import com.google.gson.annotations.SerializedName;

import android.os.Bundle;

import java.io.Serializable;

public class PaymentResult extends ResultBase implements Serializable {
    /**
     * The private fields such as this one have no accessors here. Gson fills them, but outside
     * code can read them only by reflection.
     */
    @SerializedName(value = "TransactionType") private String transactionType;
    @SerializedName(value = "Token") public String token;
    @SerializedName(value = "RetrivalRefNo") public String retrivalRefNo;
    @SerializedName(value = "SystemTraceNo") public String systemTraceNo;
    @SerializedName(value = "TransactionDate") public String transactionDate;
    @SerializedName(value = "PersianTransactionDate") private String persianTransactionDate;
    /**
     * Amount is kept as a string, exactly as received. AmountSeprated below is a separate string
     * key, not derived from it.
     */
    @SerializedName(value = "Amount") public String amount;
    @SerializedName(value = "StoreUrl") private String storeUrl;
    @SerializedName(value = "TransactionTypeName") public String transactionTypeName;
    @SerializedName(value = "PrimaryAccNo") private String primaryAccNo;
    @SerializedName(value = "ClientCode") private String clientCode;
    @SerializedName(value = "OrderId") public String orderId;
    @SerializedName(value = "TerminalId") public String terminalId;
    @SerializedName(value = "CardAcqId") public String cardAcqId;
    @SerializedName(value = "StoreName") public String storeName;
    @SerializedName(value = "ReturnUrl") private String returnUrl;
    @SerializedName(value = "AmountSeprated") public String amountSeprated;
    @SerializedName(value = "IssBankName") public String issBankName;
    @SerializedName(value = "EnableRetryPayment") private boolean enableRetryPayment;
    @SerializedName(value = "IssBankCode") private String issBankCode;
    /**
     * This is a primitive boolean, so a response without IsSuccessful leaves it false.
     */
    @SerializedName(value = "IsSuccessful") public boolean isSuccessful;
    @SerializedName(value = "Status") private String status;
    @SerializedName(value = "AdditionalData") public String additionalData;


    /**
     * Transient, so it is not read from the response JSON, and a Bundle does not implement
     * Serializable.
     */
    public transient Bundle extras;
}
