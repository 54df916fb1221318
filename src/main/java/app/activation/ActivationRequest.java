package app.activation;

import json.FieldKey;

import app.request.BaseRequest;

import android.content.Context;

/**
 * Activation payload; each FieldKey string is the wire name and must match the server exactly.
 */
public final class ActivationRequest extends BaseRequest {
    @FieldKey(value = "ActivationCode") private String activationCode;
    @FieldKey(value = "DeviceType") private String deviceType;
    @FieldKey(value = "Imei") private String imei;
    @FieldKey(value = "RandomKey") private String randomKey;
    @FieldKey(value = "ReagentNo") private String reagentNo;

    /**
     * All values are stored as given, so null or empty strings pass through unchecked.
     */
    public ActivationRequest(Context context, String activationCode, String deviceType, String imei, String randomKey, String reagentNo) {
        super(context);
        this.activationCode = activationCode;
        this.deviceType = deviceType;
        this.imei = imei;
        this.randomKey = randomKey;
        this.reagentNo = reagentNo;
    }
}
