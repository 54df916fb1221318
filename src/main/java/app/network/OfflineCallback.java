package app.network;

import LCQ.HUI_2;
import LCQ.HXH_2;

import ir.draritra.paymentmodule.Helper.ErrorHelper;

import app.payment.model.OfflineResponse;

/**
 * Success needs HTTP below 300, responseCode "0" and isSuccessful; "-3" requests a retry, and
 * other answers become ERRORCODE_200 errors.
 */
public final class OfflineCallback implements HUI_2<OfflineResponse> {

    final ApiCallbacks.OfflineListener callback;

    public OfflineCallback(ApiCallbacks.OfflineListener callback) {
        this.callback = callback;
    }

    @Override
    public void a(HXH_2<OfflineResponse> response) {
        if (response.a.c < 300) {
            if (response.b.responseCode != null) {
                if (response.b.responseCode.equals("0")) {
                    if (response.b.isSuccessful) {
                        callback.onSuccess(response.b);
                    } else {
                        // A "0" code with isSuccessful false is still a failure and is reported as
                        // ERRORCODE_200.
                        callback.onError(ErrorHelper.fromResponse(response.b, ErrorHelper.ErrorCode.ERRORCODE_200));
                    }
                } else if (response.b.responseCode.equals("-3")) {
                    callback.onRetry();
                } else {
                    callback.onError(ErrorHelper.fromResponse(response.b, ErrorHelper.ErrorCode.ERRORCODE_200));
                }
            } else {
                callback.onError(ErrorHelper.fromResponse(response.b, ErrorHelper.ErrorCode.ERRORCODE_200));
            }
        } else {
            callback.onError(ErrorHelper.fromResponse(response.b, ErrorHelper.ErrorCode.ERRORCODE_500));
        }
    }

    @Override
    public void a(Throwable throwable) {
        callback.onError(ErrorHelper.fromThrowable(throwable));
    }

}
