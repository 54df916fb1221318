/*
 * Holds card details and the amount for one transaction. In the constructor, the pin, PAN, expiry
 * date and CVV2 pass through the app config's encrypt call, and only the returned values are kept
 * and serialized. The remaining fields are stored as given, on top of the shared base fields.
 */
package app.request;

import android.content.Context;

import app.network.ApiClientFactory;
import com.google.gson.annotations.SerializedName;

/**
 * <p/>
 * کلاس مربوط به نگهداری اطلاعات کارت و مبلغ تراکنش. اطلاعات کارت پیش از ارسال رمزنگاری می‌شوند.
 *
 */
public final class CardPaymentRequest extends BaseRequest {

    @SerializedName(value = "Pan")
    private String pan;
    @SerializedName(value = "ExpireDate")
    private String expireDate;
    @SerializedName(value = "Cvv2")
    private String cvv2;
    @SerializedName(value = "Pin")
    private String pin;
    @SerializedName(value = "Amount")
    public Long amount;
    @SerializedName(value = "CurrentTime")
    private String currentTime;
    @SerializedName(value = "Token")
    private String token;

    @SerializedName(value = "PaymentType")
    private int paymentType;

    public CardPaymentRequest(Context context, String pin, String pan, String expireDate, String cvv2, Long amount, String currentTime, String token, int paymentType) {
        super(context);
        this.pin = ApiClientFactory.getAppConfig().encrypt(pin);
        this.pan = ApiClientFactory.getAppConfig().encrypt(pan);
        this.expireDate = ApiClientFactory.getAppConfig().encrypt(expireDate);
        this.cvv2 = ApiClientFactory.getAppConfig().encrypt(cvv2);
        // A null token becomes an empty string, so Token always has a non-null value. Amount and
        // currentTime stay null if they are passed as null.
        this.token = token == null ? "" : token;
        this.amount = amount;
        this.currentTime = currentTime;
        this.paymentType = paymentType;
    }
}
