/*
 * Request body naming an invoice by InvoiceId and OrganId, with an Amount the caller cannot pass
 * in.
 */
package app.request2;

import com.google.gson.annotations.SerializedName;

import app.request.BaseRequest;

import android.content.Context;

public final class InvoiceRequest extends BaseRequest {
    @SerializedName(value = "InvoiceId") String invoiceId;
    @SerializedName(value = "OrganId") String organId;
    @SerializedName(value = "Amount") long amount;

    public InvoiceRequest(Context context, String invoiceId, String organId) {
        super(context);
        this.invoiceId = invoiceId;
        this.organId = organId;
        // Every instance built here gets an amount of 1000, since the constructor has no amount
        // parameter.
        this.amount = 1000L;
    }
}
