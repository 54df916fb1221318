/*
 * Serializable payment reply read by Gson: an amount as a long, which stays 0 when its key is
 * absent, plus message, short message, response code and token.
 */
package app.payment.model;

import com.google.gson.annotations.SerializedName;

public final class PaymentResponse implements java.io.Serializable {
  @SerializedName(value = "Amount") public long amount;
  @SerializedName(value = "Message") public String message;
  @SerializedName(value = "ResponseCode") public String responseCode;
  @SerializedName(value = "ShortMessage") public String shortMessage;
  @SerializedName(value = "Token") public String token;
}
