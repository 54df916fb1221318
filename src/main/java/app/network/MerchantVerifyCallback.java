/*
 * Reports a merchant verification reply to a MerchantVerifyCallback. onSuccess fires only for a
 * status below 300 with a body whose errorCode is 0, and every other reply calls onCancel. A
 * NoConnectivityException or SocketTimeoutException calls onRetry, and any other throwable
 * cancels.
 */
package app.network;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ir.draritra.paymentmodule.Exceptions.NoConnectivityException;

import app.merchant.MerchantVerifyResponse;

import java.net.SocketTimeoutException;

public final class MerchantVerifyCallback implements Callback<MerchantVerifyResponse> {

    final ApiCallbacks.MerchantVerifyCallback callback;

    public MerchantVerifyCallback(ApiCallbacks.MerchantVerifyCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<MerchantVerifyResponse> call, Response<MerchantVerifyResponse> response) {
        if (response.code() < 300) {
            if (response.body() != null && response.body().errorCode == 0) {
                callback.onSuccess(response.body());
                // The return stops success from falling through to the onCancel below, which the
                // bad-status, missing-body and non-zero errorCode cases all share.
                return;
            }
        }
        callback.onCancel();
    }

    @Override
    public void onFailure(Call<MerchantVerifyResponse> call, Throwable throwable) {
        if (throwable instanceof NoConnectivityException || throwable instanceof SocketTimeoutException) {
            callback.onRetry();
        } else {
            callback.onCancel();
        }
    }

}
