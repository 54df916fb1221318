package app.payment.model;

import app.response.PaymentResult;

public final class OfflineResponse extends PaymentResult implements java.io.Serializable {
  @QHM.OJW_2(a = "OfflineCode") public String offlineCode;
  public String offlineData;
}
