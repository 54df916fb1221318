/*
 * Fills the fields shared by every request: identity values read from DeviceKeyProvider through
 * the caller's Context, a server timestamp from DateFormatter, and fixed application name and
 * version strings. Subclasses call this constructor first, so these fields are set before their
 * own.
 */
package app.request;

import android.content.Context;

import ir.draritra.paymentmodule.Helper.DateFormatter;
import ir.draritra.paymentmodule.Helper.DeviceKeyProvider;
import com.google.gson.annotations.SerializedName;

/**
 * اطلاعات مشترک همه درخواست‌ها مانند شناسه برنامه، شناسه دستگاه و شماره تلفن
 *
 */
public class BaseRequest {

    @SerializedName(value = "ApplicationName")
    String applicationName = "SDK;Android;3;SAMPLECO_4";
    @SerializedName(value = "AppId")
    public String appId;
    @SerializedName(value = "DeviceId")
    private String deviceId;
    @SerializedName(value = "PhoneNumber")
    public String phoneNumber;
    @SerializedName(value = "PhoneNo")
    public String phoneNo;
    @SerializedName(value = "ServerTimeStamp")
    public long serverTimeStamp;
    @SerializedName(value = "UserId")
    public Long userId;
    @SerializedName(value = "Version")
    private String version;

    public BaseRequest(Context context) {
        this.applicationName = "SDK;Android;3;SAMPLECO_4";
        this.appId = DeviceKeyProvider.getAppId(context);
        this.userId = DeviceKeyProvider.getUserId(context);
        // PhoneNumber and PhoneNo both take the same provider value, so the JSON carries the
        // number under two keys.
        this.phoneNumber = DeviceKeyProvider.getPhoneNumber(context);
        this.phoneNo = DeviceKeyProvider.getPhoneNumber(context);
        this.deviceId = DeviceKeyProvider.getDeviceId(context);
        // The timestamp is read once, at construction, so a request built early and sent later
        // carries the earlier time.
        this.serverTimeStamp = DateFormatter.getServerTimeStamp();
        this.version = "4";
    }
}
