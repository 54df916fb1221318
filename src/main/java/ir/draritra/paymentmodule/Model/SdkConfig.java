package ir.draritra.paymentmodule.Model;

import com.google.gson.annotations.SerializedName;

import app.response.BaseResponse2;

/**
 * Config fields use SerializedName names; serverTimeStamp is a primitive long and sdkEnable a primitive
 * boolean, so missing keys leave 0 and false.
 */
public final class SdkConfig extends BaseResponse2 {
    @SerializedName(value = "ServerTime")
    public String serverTime;

    @SerializedName(value = "ServerTimeStamp")
    public long serverTimeStamp;

    @SerializedName(value = "SdkExpireTime")
    public String sdkExpireTime;

    @SerializedName(value = "SdkEnable")
    public boolean sdkEnable;

    @SerializedName(value = "ChargePaymentType")
    public int chargePaymentType;

    @SerializedName(value = "BillPaymentType")
    public int billPaymentType;

    @SerializedName(value = "RegistrationUrl")
    public String registrationUrl;

    @SerializedName(value = "OtpTimer")
    public int otpTimer;
}
