package app.bill2;

import com.google.gson.annotations.SerializedName;

import app.response.BaseResponse2;

import java.io.Serializable;

/**
 * Response model for a bill payment; each field is bound to the wire key named in its SerializedName
 * annotation, and the amount is kept as text.
 */
public final class BillPayment extends  BaseResponse2 implements Serializable {
    @SerializedName("BillId")
    public String billId;

    @SerializedName("PayId")
    public String payId;

    @SerializedName("Amount")
    public String amount;

}
