/*
 * Receives the registration result started by SdkInstallChecker.startInquiry. On success it stores
 * the working key, puts it into the network config, records the national code and then runs the
 * bill inquiry; the other two outcomes end the flow with a fixed message on the caller's error
 * callback.
 */
package inquiry;

import android.content.Context;

import app.config.AppConfig;
import app.merchant.ServiceCheckResponse;
import app.network.ApiCallbacks;
import app.network.ApiClientFactory;
import app.network.BillQueryCallback;
import ir.draritra.paymentmodule.Helper.DeviceKeyProvider;

/**
 * Answer to the registration before a first MCI inquiry: on success the working key is kept and
 * the bill inquiry follows.
 */
public final class MciInquiryCallback implements ApiCallbacks.IntCallback {

    /**
     * Receives only failures; the bill result goes to billInquiryCallback through CachedInquiry.
     */
    final ApiCallbacks.BillPaymentCallback callback;
    final Context context;
    final String phoneNumber;
    final int billType;
    final BillQueryCallback billInquiryCallback;
    /**
     * Not final and not set by the constructor: MciFlowCallback assigns it before registration
     * starts, and while it is null the code is not recorded.
     */
    String nationalCode;

    public MciInquiryCallback(ApiCallbacks.BillPaymentCallback callback, Context context, String phoneNumber, int billType, BillQueryCallback billInquiryCallback) {
        this.callback = callback;
        this.context = context;
        this.phoneNumber = phoneNumber;
        this.billType = billType;
        this.billInquiryCallback = billInquiryCallback;
    }

    @Override
    public void onProgress(int errorCode) {
        // The error code is not passed on; the caller always gets the same fixed failure message.
        callback.onError("عملیات ناموفق بود");
    }

    @Override
    public void onSecond(ServiceCheckResponse serviceCheckResponse) {
        // The key is saved and put into the network config before CachedInquiry runs, so the
        // inquiry is built with the new key.
        DeviceKeyProvider.saveWorkingKey(context, serviceCheckResponse.workingKey);
        ApiClientFactory.setAppConfig(new AppConfig(serviceCheckResponse.workingKey));
        // Recording the code makes the next onConfigReady take the CachedInquiry branch and skip
        // registration.
        if (nationalCode != null) {
            SdkInstallChecker.markInstalled(context, nationalCode);
        }
        CachedInquiry.run(context, phoneNumber, billType, billInquiryCallback);
    }

    @Override
    public void onStart() {
        // Same fixed message that SdkConfigCallback.onCancel2 sends and ErrorHelper uses for
        // connection failures.
        callback.onError("ارتباط با سرور برقرار نشد");
    }
}
