package app.topup2;

import json.FieldKey;

import java.io.Serializable;

/**
 * Min, max and amount are boxed Longs and stay null when the server omits them.
 */
public final class TopupService implements Serializable {
    @FieldKey(value = "ServiceCode") public int serviceCode;
    @FieldKey(value = "ServiceName") public String serviceName;
    @FieldKey(value = "Enabled") private boolean enabled;
    @FieldKey(value = "MinAmount") public Long minAmount;
    @FieldKey(value = "MaxAmount") public Long maxAmount;
    @FieldKey(value = "IsFixedAmount") public boolean isFixedAmount;
    @FieldKey(value = "Amount") public Long amount;
    @FieldKey(value = "Vat") public double vat;
    /**
     * Package-private so TopupOperatorsResponse can copy them across.
     */
    @FieldKey(value = "DurationTitle") String durationTitle;
    @FieldKey(value = "DurationCode") int durationCode;
    @FieldKey(value = "DurationId") int durationId;

}
