package app.network;

import LCQ.HUI_2;
import LCQ.HXH_2;

import ir.draritra.paymentmodule.Helper.ErrorHelper;

import app.response.VerifyResult;

/**
 * Success needs HTTP below 300 and responseCode "0". A null or non-zero code maps to
 * ERRORCODE_200, an HTTP status of 300 or more maps to ERRORCODE_500, and throwables go through
 * ErrorHelper.
 */
public final class BillBackendCallback implements HUI_2<VerifyResult> {

    final ApiCallbacks.BillRequestListener callback;

    public BillBackendCallback(ApiCallbacks.BillRequestListener callback) {
        this.callback = callback;
    }

    @Override
    public void a(HXH_2<VerifyResult> response) {
        if (response.a.c < 300) {
            if (response.b.responseCode != null) {
                if (response.b.responseCode.equals("0")) {
                    callback.onSuccess(response.b);
                } else {
                    new StringBuilder("billBackend_Request():onResponse():Failed->Response Code ").append(response.b.responseCode);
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
