/*
 * Payment result that adds the BillId and PayId strings to every PaymentResult field.
 */
package app.bill;

import com.google.gson.annotations.SerializedName;

import app.response.PaymentResult;

public final class BillPaymentResult extends PaymentResult {
    @SerializedName(value = "BillId") public String billId;
    @SerializedName(value = "PayId") public String payId;
}
