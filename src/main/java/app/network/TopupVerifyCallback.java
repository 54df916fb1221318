package app.network;

import LCQ.HUI_2;
import LCQ.HXH_2;

import ir.draritra.paymentmodule.Helper.ErrorHelper;

import app.request.TokenRequest;
import app.topup2.SerialResult;

/**
 * Keeps the original TokenRequest so that a "-3" reply can hand it back to the caller for a retry.
 */
public final class TopupVerifyCallback implements HUI_2<SerialResult> {

    final ApiCallbacks.TopupVerifyListener callback;
    final TokenRequest tokenRequest;

    public TopupVerifyCallback(ApiCallbacks.TopupVerifyListener callback, TokenRequest tokenRequest) {
        this.callback = callback;
        this.tokenRequest = tokenRequest;
    }

    @Override
    public void a(HXH_2<SerialResult> response) {
        if (response.a.c < 300) {
            if (response.b.responseCode != null) {
                if (response.b.responseCode.equals("0")) {
                    // Code "0" alone is not enough: isSuccessful must also be true, otherwise an
                    // ERRORCODE_200 error is reported.
                    if (response.b.isSuccessful) {
                        callback.onSuccess(response.b);
                    } else {
                        callback.onError(ErrorHelper.fromResponse(response.b, ErrorHelper.ErrorCode.ERRORCODE_200));
                        new StringBuilder("topupBackend_Verify():onResponse():Failed->Response Code ").append(response.b.responseCode);
                    }
                } else if (response.b.responseCode.equals("-3")) {
                    // Hands back the same request object that was passed in at construction.
                    callback.onRetry(tokenRequest);
                } else {
                    new StringBuilder("topupBackend_Verify():onResponse():Failed->Response Code ").append(response.b.responseCode);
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
