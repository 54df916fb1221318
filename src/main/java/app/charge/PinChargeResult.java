package app.charge;

import json.FieldKey;

import app.response.PaymentResult;

/**
 * Adds the serial and PIN returned for a PIN charge.
 */
public final class PinChargeResult extends PaymentResult {
    @FieldKey(value = "Serial") public String serial;
    @FieldKey(value = "PinCharge") public String pinCharge;
}
