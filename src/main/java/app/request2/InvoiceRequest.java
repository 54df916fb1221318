package app.request2;

import json.FieldKey;

import app.request.BaseRequest;

import android.content.Context;

/**
 * Invoice request with the amount fixed in the constructor rather than passed in.
 */
public final class InvoiceRequest extends BaseRequest {
    @FieldKey(value = "InvoiceId") String invoiceId;
    @FieldKey(value = "OrganId") String organId;
    @FieldKey(value = "Amount") long amount;

    public InvoiceRequest(Context context, String invoiceId, String organId) {
        super(context);
        this.invoiceId = invoiceId;
        this.organId = organId;
        // Every invoice request sends 1000 regardless of the caller; change it here if the amount
        // must vary.
        this.amount = 1000L;
    }
}
