/*
 * Keeps a per-installation record of registered national codes and starts registration for a new
 * one. MciFlowCallback reads the record, and MciInquiryCallback writes it after a successful
 * registration.
 */
package inquiry;

import android.content.Context;
import android.content.SharedPreferences;

import app.activation.ActivationRequest;
import app.network.ApiCallbacks;
import app.network.PaymentRequests;

/**
 * Remembers which national codes this installation has registered with the payment server, and
 * registers a new one before its first MCI bill inquiry.
 */
public final class SdkInstallChecker {

    /**
     * A preferences file separate from DeviceKeyProvider's, so clearing one does not clear the
     * other.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("payment_sdk_installs", Context.MODE_PRIVATE);
    }

    public static boolean isInstalled(Context context, String nationalCode) {
        // Each national code is its own key, and an unknown code reads as false.
        return prefs(context).getBoolean(nationalCode, false);
    }

    static void markInstalled(Context context, String nationalCode) {
        // apply writes asynchronously; the in-memory value is visible at once, so an isInstalled
        // call made right after sees true.
        prefs(context).edit().putBoolean(nationalCode, true).apply();
    }

    /**
     * Registers the national code, with the app id string made of code, package and time.
     */
    public static void startInquiry(Context context, String nationalCode, String appId, ApiCallbacks.IntCallback callback) {
        ActivationRequest request = new ActivationRequest(context, "00000", "Android", appId, "", "");
        // The national code goes into the phoneNumber field, not a field of its own.
        request.phoneNumber = nationalCode;
        // The result comes back through the given callback, which in this flow is
        // MciInquiryCallback.
        PaymentRequests.registerBale2(context, request, callback);
    }
}
