package app.topup2;

import json.FieldKey;

import app.response.PaymentResult;

/**
 * Payment result that also carries a serial.
 */
public final class SerialResult extends PaymentResult {
    @FieldKey(value = "Serial") public String serial;

}
