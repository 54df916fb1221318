/*
 * Turns a charge backend reply (VerifyResult) into calls on a VerifyFailureCallback. onSuccess4
 * needs a status below 300 and a responseCode of exactly "0". Any other outcome goes to onError7,
 * tagged ERRORCODE_200 when the status was below 300 and ERRORCODE_500 otherwise. A transport
 * failure goes through ErrorHelper.fromThrowable.
 */
package app.network;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ir.draritra.paymentmodule.Helper.ErrorHelper;

import app.response.VerifyResult;

public final class ChargeBackendCallback implements Callback<VerifyResult> {

    final ApiCallbacks.VerifyFailureCallback callback;

    public ChargeBackendCallback(ApiCallbacks.VerifyFailureCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<VerifyResult> call, Response<VerifyResult> response) {
        if (response.code() < 300) {
            // A null body or a null code falls to the ERRORCODE_200 branch before equals is
            // reached.
            if (response.body() != null && response.body().responseCode != null) {
                if (response.body().responseCode.equals("0")) {
                    callback.onSuccess4(response.body());
                } else {
                    callback.onError7(ErrorHelper.fromResponse(response.body(), ErrorHelper.ErrorCode.ERRORCODE_200));
                }
            } else {
                callback.onError7(ErrorHelper.fromResponse(response.body(), ErrorHelper.ErrorCode.ERRORCODE_200));
            }
        } else {
            callback.onError7(ErrorHelper.fromResponse(response.body(), ErrorHelper.ErrorCode.ERRORCODE_500));
        }
    }

    @Override
    public void onFailure(Call<VerifyResult> call, Throwable throwable) {
        callback.onError7(ErrorHelper.fromThrowable(throwable));
    }

}
