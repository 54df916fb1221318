package app.bill2;

import com.google.gson.annotations.SerializedName;

import android.content.Context;

import app.request.BaseRequest;

/**
 * Request for a bill inquiry by telephone number and bill type, with fields bound to their
 * SerializedName wire names.
 */
public final class BillInquiry extends BaseRequest {
    @SerializedName("Telephone")
    private String telephone;

    @SerializedName("BillType")

    private int billType;


    /**
     * The context goes to BaseRequest; telephone and billType are stored exactly as given.
     */
    public BillInquiry(Context context, String telephone, int billType) {
        super(context);
        this.telephone = telephone;
        this.billType = billType;
    }
}
