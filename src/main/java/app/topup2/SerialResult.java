/*
 * Payment result that also carries the Serial string.
 */
package app.topup2;

import com.google.gson.annotations.SerializedName;

import app.response.PaymentResult;

public final class SerialResult extends PaymentResult {
    @SerializedName(value = "Serial") public String serial;

}
