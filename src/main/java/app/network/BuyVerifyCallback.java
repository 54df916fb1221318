/*
 * Routes a purchase verification reply (PaymentResult) into a PaymentResultCallback and keeps the
 * TokenRequest it was given. A status below 300 with responseCode "0" reaches onSuccess only when
 * isSuccessful is true. responseCode "-3" calls onProgress with the stored tokenRequest in place
 * of an error. Everything else, including a missing body, a bad status or a transport failure,
 * ends in onError3, with ERRORCODE_200 or ERRORCODE_500 chosen by the status.
 */
package app.network;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ir.draritra.paymentmodule.Helper.ErrorHelper;

import app.request.TokenRequest;
import app.response.PaymentResult;

public final class BuyVerifyCallback implements Callback<PaymentResult> {

    final ApiCallbacks.PaymentResultCallback callback;
    /**
     * This class never reads the request; it only passes it back through onProgress when the
     * server answers "-3".
     */
    final TokenRequest tokenRequest;

    public BuyVerifyCallback(ApiCallbacks.PaymentResultCallback callback, TokenRequest tokenRequest) {
        this.callback = callback;
        this.tokenRequest = tokenRequest;
    }

    @Override
    public void onResponse(Call<PaymentResult> call, Response<PaymentResult> response) {
        if (response.code() < 300) {
            if (response.body() != null && response.body().responseCode != null) {
                if (response.body().responseCode.equals("0")) {
                    // Example: status 200, responseCode "0", isSuccessful false gives onError3
                    // with ERRORCODE_200, not onSuccess.
                    if (response.body().isSuccessful) {
                        callback.onSuccess(response.body());
                    } else {
                        callback.onError3(ErrorHelper.fromResponse(response.body(), ErrorHelper.ErrorCode.ERRORCODE_200));
                    }
                } else if (response.body().responseCode.equals("-3")) {
                    callback.onProgress(tokenRequest);
                } else {
                    callback.onError3(ErrorHelper.fromResponse(response.body(), ErrorHelper.ErrorCode.ERRORCODE_200));
                }
            } else {
                callback.onError3(ErrorHelper.fromResponse(response.body(), ErrorHelper.ErrorCode.ERRORCODE_200));
            }
        } else {
            callback.onError3(ErrorHelper.fromResponse(response.body(), ErrorHelper.ErrorCode.ERRORCODE_500));
        }
    }

    @Override
    public void onFailure(Call<PaymentResult> call, Throwable throwable) {
        callback.onError3(ErrorHelper.fromThrowable(throwable));
    }

}
