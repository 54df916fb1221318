/*
 * One top-up service read from JSON, with amount limits, a fixed-amount flag, VAT and duration
 * fields. It is Serializable so it can be written with Java serialization.
 */
package app.topup2;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class TopupService implements Serializable {
    @SerializedName(value = "ServiceCode") public int serviceCode;
    @SerializedName(value = "ServiceName") public String serviceName;
    @SerializedName(value = "Enabled") private boolean enabled;
    /**
     * MinAmount, MaxAmount and Amount are boxed Long, so a missing key leaves them null rather
     * than 0.
     */
    @SerializedName(value = "MinAmount") public Long minAmount;
    @SerializedName(value = "MaxAmount") public Long maxAmount;
    @SerializedName(value = "IsFixedAmount") public boolean isFixedAmount;
    @SerializedName(value = "Amount") public Long amount;
    @SerializedName(value = "Vat") public double vat;
    /**
     * The duration fields are package-private; TopupOperatorsResponse reads them directly when
     * building service items.
     */
    @SerializedName(value = "DurationTitle") String durationTitle;
    @SerializedName(value = "DurationCode") int durationCode;
    @SerializedName(value = "DurationId") int durationId;

}
