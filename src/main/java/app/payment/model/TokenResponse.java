package app.payment.model;

public final class TokenResponse implements java.io.Serializable {
  @QHM.OJW_2(a = "RequestUniqueId") public String requestUniqueId;
  @QHM.OJW_2(a = "ResponseCode") public String responseCode;
  @QHM.OJW_2(a = "Token") public String token;
}
