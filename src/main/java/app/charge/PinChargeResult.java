/*
 * Payment result that adds the Serial and PinCharge strings to the PaymentResult fields.
 */
package app.charge;

import com.google.gson.annotations.SerializedName;

import app.response.PaymentResult;

public final class PinChargeResult extends PaymentResult {
    @SerializedName(value = "Serial") public String serial;
    @SerializedName(value = "PinCharge") public String pinCharge;
}
