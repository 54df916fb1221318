/*
 * Reports a ServerErrorResponse reply to a GenericCallback. A status below 300 with a body whose
 * errorCode is 0 passes that body to onSuccess. A non-zero errorCode passes the server's message
 * when it is non-empty. Every other case passes one fixed Persian message: a missing body, a
 * status of 300 or more, an empty message, or any transport failure.
 */
package app.network;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.text.TextUtils;

import app.response.ServerErrorResponse;

public final class PasswordRequestCallback implements Callback<ServerErrorResponse> {

    final ApiCallbacks.GenericCallback callback;

    public PasswordRequestCallback(ApiCallbacks.GenericCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<ServerErrorResponse> call, Response<ServerErrorResponse> response) {
        if (response.code() < 300) {
            if (response.body() != null) {
                if (response.body().errorCode == 0) {
                    callback.onSuccess(response.body());
                } else {
                    // TextUtils.isEmpty treats null and "" alike, so either one falls back to the
                    // fixed text.
                    callback.onError(!TextUtils.isEmpty(response.body().message) ? response.body().message : "درخواست رمز پویا با خطا مواجه شد");
                }
            } else {
                callback.onError("درخواست رمز پویا با خطا مواجه شد");
            }
        } else {
            callback.onError("درخواست رمز پویا با خطا مواجه شد");
        }
    }

    @Override
    public void onFailure(Call<ServerErrorResponse> call, Throwable throwable) {
        callback.onError("درخواست رمز پویا با خطا مواجه شد");
    }

}
