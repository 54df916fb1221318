package app.payment.model;

public final class PaymentResponse implements java.io.Serializable {
  @QHM.OJW_2(a = "Amount") public long amount;
  @QHM.OJW_2(a = "Message") public String message;
  @QHM.OJW_2(a = "ResponseCode") public String responseCode;
  @QHM.OJW_2(a = "ShortMessage") public String shortMessage;
  @QHM.OJW_2(a = "Token") public String token;
}
