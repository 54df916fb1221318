package app.bill2;

import annotation.FieldKey;

import app.response.BaseResponse2;

import java.io.Serializable;

/**
 * Response model for a bill payment; each field is bound to the wire key named in its FieldKey
 * annotation, and the amount is kept as text.
 */
public final class BillPayment extends  BaseResponse2 implements Serializable {
    @FieldKey("BillId")
    public String billId;

    @FieldKey("PayId")
    public String payId;

    @FieldKey("Amount")
    public String amount;

}
