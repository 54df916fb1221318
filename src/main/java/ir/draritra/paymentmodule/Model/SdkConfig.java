package ir.draritra.paymentmodule.Model;

import serialization.FieldKey;

import app.response.BaseResponse2;

/**
 * Config fields use FieldKey names; serverTimeStamp is a primitive long and sdkEnable a primitive
 * boolean, so missing keys leave 0 and false.
 */
public final class SdkConfig extends BaseResponse2 {
    @FieldKey(value = "ServerTime")
    public String serverTime;

    @FieldKey(value = "ServerTimeStamp")
    public long serverTimeStamp;

    @FieldKey(value = "SdkExpireTime")
    public String sdkExpireTime;

    @FieldKey(value = "SdkEnable")
    public boolean sdkEnable;

    @FieldKey(value = "ChargePaymentType")
    public int chargePaymentType;

    @FieldKey(value = "BillPaymentType")
    public int billPaymentType;

    @FieldKey(value = "RegistrationUrl")
    public String registrationUrl;

    @FieldKey(value = "OtpTimer")
    public int otpTimer;
}
