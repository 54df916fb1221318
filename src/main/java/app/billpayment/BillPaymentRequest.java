/*
 * Holds the fields of a bill payment request on top of the shared service request data, with Gson
 * key names given by the @SerializedName annotations.
 */
package app.billpayment;

import com.google.gson.annotations.SerializedName;

import app.request.CardPaymentRequest;
import app.request.ServiceRequest;

import android.content.Context;

@SuppressWarnings("unused")
public final class BillPaymentRequest extends ServiceRequest {

    @SerializedName(value = "ProviderId")
    private String providerId;

    @SerializedName(value = "TargetMobileNo")
    private String targetMobileNo;

    @SerializedName(value = "RequestType")
    private int requestType;

    /**
     * <p>
     * requestType,  Bill Payment  = 1,TopUp= 2.
     */
    public BillPaymentRequest(Context context,
                              CardPaymentRequest cardPaymentRequest,
                              String sdkServerUserName,
                              String sdkServerPassword,
                              String appToken,
                              String providerId,
                              String targetMobileNo
    ) {
        // The card payment data and server credentials go to ServiceRequest, and only the provider
        // id and target number are kept here.
        super(context, cardPaymentRequest, sdkServerUserName, sdkServerPassword, appToken);


        this.providerId = providerId;
        this.targetMobileNo = targetMobileNo;

        // No argument sets this field, so this constructor always fixes it at 1; TopupRequest sets
        // the same key to 2.
        this.requestType = 1;
    }
}
