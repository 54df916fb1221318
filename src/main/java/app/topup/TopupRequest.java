/*
 * Holds a top-up request on top of the shared service request data: service and category codes,
 * the target phone number, two long amounts and a provider id, each keyed for Gson.
 */
package app.topup;

import com.google.gson.annotations.SerializedName;

import app.request.CardPaymentRequest;
import app.request.ServiceRequest;

import android.content.Context;

@SuppressWarnings("unused")
public final class TopupRequest extends ServiceRequest {

    @SerializedName(value = "ServiceCode")
    private int serviceCode;

    @SerializedName(value = "ServiceCategoryCode")
    private int serviceCategoryCode;

    @SerializedName(value = "TopupTargetPhoneNumber")
    private String topupTargetPhoneNumber;

    /**
     * Amount and ChargeAmount are separate long values stored exactly as passed; nothing here
     * derives one from the other.
     */
    @SerializedName(value = "Amount")
    private long amount;

    @SerializedName(value = "ChargeAmount")
    private long chargeAmount;

    @SerializedName(value = "ProviderId")
    private String providerId;

    @SerializedName(value = "RequestType")
    private int requestType;

    /**
     * <p>
     * requestType,  BillPayment = 1,TopUp= 2.
     */
    public TopupRequest(Context context,
                        CardPaymentRequest cardPaymentRequest,
                        String sdkServerUserName,
                        String sdkServerPassword,
                        String appToken,
                        int serviceCode,
                        int serviceCategoryCode,
                        String topupTargetPhoneNumber,
                        long amount,
                        long chargeAmount,
                        String providerId
    ) {
        // The card payment data and server credentials go to ServiceRequest, and only the fields
        // below are kept in this class.
        super(context, cardPaymentRequest, sdkServerUserName, sdkServerPassword, appToken);
        this.serviceCode = serviceCode;
        this.serviceCategoryCode = serviceCategoryCode;
        this.topupTargetPhoneNumber = topupTargetPhoneNumber;
        this.amount = amount;
        this.chargeAmount = chargeAmount;
        this.providerId = providerId;
        // No argument sets this field, so it is always 2 here; BillPaymentRequest sets the same
        // key to 1.
        this.requestType = 2;
    }
}
