/*
 * Serializable reply read by Gson, holding a token, its response code and a request unique id;
 * missing keys leave null.
 */
package app.payment.model;

import com.google.gson.annotations.SerializedName;

public final class TokenResponse implements java.io.Serializable {
  @SerializedName(value = "RequestUniqueId") public String requestUniqueId;
  @SerializedName(value = "ResponseCode") public String responseCode;
  @SerializedName(value = "Token") public String token;
}
