package app.network;

import LCQ.HUI_2;
import LCQ.HXH_2;

import ir.draritra.paymentmodule.Exceptions.NoConnectivityException;

import app.merchant.MerchantVerifyResponse;

import java.net.SocketTimeoutException;

/**
 * Timeouts and lost connectivity ask for a retry; any other failure, including a non-zero
 * errorCode, cancels.
 */
public final class MerchantVerifyCallback implements HUI_2<MerchantVerifyResponse> {

    final ApiCallbacks.MerchantVerifyListener callback;

    public MerchantVerifyCallback(ApiCallbacks.MerchantVerifyListener callback) {
        this.callback = callback;
    }

    @Override
    public void a(HXH_2<MerchantVerifyResponse> response) {
        if (response.a.c < 300) {
            if (response.b.errorCode == 0) {
                callback.onSuccess(response.b);
                return;
            }
        }
        callback.onCancel();
    }

    @Override
    public void a(Throwable throwable) {
        if (throwable instanceof NoConnectivityException || throwable instanceof SocketTimeoutException) {
            callback.onRetry();
        } else {
            callback.onCancel();
        }
    }

}
