/*
 * First step of the MCI inquiry: it receives the SDK config and hands control to MciFlowCallback.
 * On success it copies the config values into shared static state before continuing, so every
 * later request sees them.
 */
package inquiry;

import android.content.Context;

import app.network.ApiCallbacks;
import ir.draritra.paymentmodule.Helper.DateFormatter;
import ir.draritra.paymentmodule.Helper.DeviceKeyProvider;
import ir.draritra.paymentmodule.Helper.ValueHolder;
import ir.draritra.paymentmodule.Model.SdkConfig;

/**
 * SDK config answer ahead of an MCI inquiry: syncs the server clock, then continues the flow.
 */
public final class SdkConfigCallback implements ApiCallbacks.ModelCallback {

    final MciFlowCallback flow;
    final Context context;

    public SdkConfigCallback(MciFlowCallback flow, Context context) {
        this.flow = flow;
        this.context = context;
    }

    /**
     * Passes a fixed message, the same one used for connection failures elsewhere in the flow.
     */
    @Override
    public void onCancel2() {
        flow.onError("ارتباط با سرور برقرار نشد");
    }

    @Override
    public void onError(String errorMessage) {
        flow.onError(errorMessage);
    }

    @Override
    public void onSecond(SdkConfig sdkConfig) {
        // Static fields shared across the process; the next config answer overwrites them.
        DateFormatter.otpTimer = sdkConfig.otpTimer;
        ValueHolder.value = sdkConfig.registrationUrl;
        DeviceKeyProvider.saveServerTime(context, sdkConfig.serverTime);
        // Stored raw as well, because DateFormatter.getServerTimeStamp falls back to it while
        // baseTime is 0.
        DateFormatter.serverTimeStamp = sdkConfig.serverTimeStamp;
        // The offset is taken at the moment the answer is handled, so transit delay is counted in
        // it; it must run before onConfigReady so that the requests that follow use server time.
        DateFormatter.syncTime(sdkConfig.serverTimeStamp);
        flow.onConfigReady();
    }
}
