/*
 * Request body for activation, filled in two ways. The constructor passes the Context to
 * BaseRequest and sets five private fields. Callers then assign the public fields directly before
 * the object is serialized. Any public field they skip stays null.
 */
package app.activation;

import com.google.gson.annotations.SerializedName;

import app.request.BaseRequest;

import android.content.Context;

/**
 * Activation payload; each SerializedName string is the wire name and must match the server exactly.
 */
public final class ActivationRequest extends BaseRequest {
    /**
     * These five private fields have no setters in this class, so the constructor is the only way
     * to fill them.
     */
    @SerializedName(value = "ActivationCode") private String activationCode;
    @SerializedName(value = "DeviceType") private String deviceType;
    @SerializedName(value = "Imei") private String imei;
    @SerializedName(value = "RandomKey") private String randomKey;
    @SerializedName(value = "ReagentNo") private String reagentNo;
    /**
     * The public fields from here down are never set by the constructor; a caller that needs one
     * assigns it on the instance.
     */
    @SerializedName(value = "Mobile") public String mobile;
    @SerializedName(value = "Token") public String token;
    @SerializedName(value = "MerchantId") public String merchantId;
    @SerializedName(value = "Identity") public String identity;
    @SerializedName(value = "IdentityConfirm") public String identityConfirm;
    @SerializedName(value = "ExtraData") public String extraData;
    @SerializedName(value = "CardNumber") public String cardNumber;

    public ActivationRequest(Context context, String activationCode, String deviceType, String imei, String randomKey, String reagentNo) {
        super(context);
        this.activationCode = activationCode;
        this.deviceType = deviceType;
        this.imei = imei;
        this.randomKey = randomKey;
        this.reagentNo = reagentNo;
    }
}
