/*
 * Holds everything the MCI inquiry needs while the SDK config request is in flight.
 * SdkConfigCallback calls onConfigReady or onError; onConfigReady either registers the national
 * code through SdkInstallChecker, and MciInquiryCallback then runs CachedInquiry, or goes directly
 * to CachedInquiry when the code is already recorded.
 */
package inquiry;

import android.content.Context;

import app.network.ApiCallbacks;
import app.network.BillQueryCallback;

/**
 * The MCI inquiry once the SDK config is in: register the national code first if needed, then
 * ask for the bill.
 */
public final class MciFlowCallback {

    /**
     * Receives only failures from this flow; results go to billInquiryCallback.
     */
    final ApiCallbacks.BillPaymentCallback callback;
    final Context context;
    final String nationalCode;
    final String appId;
    /**
     * Shared with SdkInstallChecker.startInquiry, which reports into it; this class sets its
     * nationalCode before handing it over.
     */
    final MciInquiryCallback mciInquiryCallback;
    final String phoneNumber;
    final int billType;
    final BillQueryCallback billInquiryCallback;

    public MciFlowCallback(ApiCallbacks.BillPaymentCallback callback, Context context, String nationalCode, String appId,
                           MciInquiryCallback mciInquiryCallback, String phoneNumber, int billType,
                           BillQueryCallback billInquiryCallback) {
        this.callback = callback;
        this.context = context;
        this.nationalCode = nationalCode;
        this.appId = appId;
        this.mciInquiryCallback = mciInquiryCallback;
        this.phoneNumber = phoneNumber;
        this.billType = billType;
        this.billInquiryCallback = billInquiryCallback;
    }

    void onConfigReady() {
        // Checks the local record only, so clearing app data forces a new registration even if the
        // server already knows the code.
        if (!SdkInstallChecker.isInstalled(context, nationalCode)) {
            // Set before startInquiry so that MciInquiryCallback.onSecond can mark this code
            // installed once registration succeeds.
            mciInquiryCallback.nationalCode = nationalCode;
            SdkInstallChecker.startInquiry(context, nationalCode, appId, mciInquiryCallback);
        } else {
            CachedInquiry.run(context, phoneNumber, billType, billInquiryCallback);
        }
    }

    /**
     * Config failures skip the inquiry entirely and go straight to the caller's error callback.
     */
    void onError(String message) {
        callback.onError(message);
    }
}
