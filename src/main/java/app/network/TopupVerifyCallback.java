/*
 * Routes a topup verification reply (SerialResult) into a SerialResultListener and keeps the
 * TokenRequest it was built with. A status below 300 with responseCode "0" reaches onSuccess only
 * when isSuccessful is true. responseCode "-3" calls onProgress3 with the stored tokenRequest. Any
 * other case calls onError10, tagged ERRORCODE_200 or ERRORCODE_500 by status, and a transport
 * failure uses ErrorHelper.fromThrowable.
 */
package app.network;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ir.draritra.paymentmodule.Helper.ErrorHelper;

import app.request.TokenRequest;
import app.topup2.SerialResult;

public final class TopupVerifyCallback implements Callback<SerialResult> {

    final ApiCallbacks.SerialResultListener callback;
    final TokenRequest tokenRequest;

    public TopupVerifyCallback(ApiCallbacks.SerialResultListener callback, TokenRequest tokenRequest) {
        this.callback = callback;
        this.tokenRequest = tokenRequest;
    }

    @Override
    public void onResponse(Call<SerialResult> call, Response<SerialResult> response) {
        if (response.code() < 300) {
            // Only responseCode is null-checked here, so a reply below status 300 is expected to
            // have a body.
            if (response.body().responseCode != null) {
                if (response.body().responseCode.equals("0")) {
                    if (response.body().isSuccessful) {
                        callback.onSuccess(response.body());
                    } else {
                        callback.onError10(ErrorHelper.fromResponse(response.body(), ErrorHelper.ErrorCode.ERRORCODE_200));
                    }
                } else if (response.body().responseCode.equals("-3")) {
                    callback.onProgress3(tokenRequest);
                } else {
                    callback.onError10(ErrorHelper.fromResponse(response.body(), ErrorHelper.ErrorCode.ERRORCODE_200));
                }
            } else {
                callback.onError10(ErrorHelper.fromResponse(response.body(), ErrorHelper.ErrorCode.ERRORCODE_200));
            }
        } else {
            callback.onError10(ErrorHelper.fromResponse(response.body(), ErrorHelper.ErrorCode.ERRORCODE_500));
        }
    }

    @Override
    public void onFailure(Call<SerialResult> call, Throwable throwable) {
        callback.onError10(ErrorHelper.fromThrowable(throwable));
    }

}
