package app.bill;

import json.FieldKey;

import app.response.PaymentResult;

/**
 * Payment result with the bill and payment identifiers added.
 */
public final class BillPaymentResult extends PaymentResult {
    @FieldKey(value = "BillId") public String billId;
    @FieldKey(value = "PayId") public String payId;
}
