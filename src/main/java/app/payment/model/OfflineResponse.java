/*
 * Extends PaymentResult with Gson-read offline and reference codes. offlineData has no annotation,
 * so default Gson naming maps it from a key spelled offlineData.
 */
package app.payment.model;

import com.google.gson.annotations.SerializedName;

import app.response.PaymentResult;

public final class OfflineResponse extends PaymentResult implements java.io.Serializable {
  @SerializedName(value = "OfflineCode") public String offlineCode;
  @SerializedName(value = "ReferenceCode") public String referenceCode;
  public String offlineData;
}
