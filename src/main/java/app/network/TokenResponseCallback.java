/*
 * Maps a TokenResponse to a TokenListener. Only a status below 300 with a body whose responseCode
 * is "0" calls onSuccess. Codes "-1" and "-2", any other code, a bad status, a missing body and
 * any transport failure all end in onStart.
 */
package app.network;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.payment.model.TokenResponse;

public final class TokenResponseCallback implements Callback<TokenResponse> {

    final ApiCallbacks.TokenListener callback;

    public TokenResponseCallback(ApiCallbacks.TokenListener callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<TokenResponse> call, Response<TokenResponse> response) {
        if (response.code() < 300 && response.body() != null) {
            // responseCode is read without a null check, so a body that arrives must carry one.
            if (response.body().responseCode.equals("0")) {
                callback.onSuccess(response.body());
                return;
            } else if (response.body().responseCode.equals("-1") || response.body().responseCode.equals("-2")) {
                callback.onStart();
                return;
            }
        }
        callback.onStart();
    }

    @Override
    public void onFailure(Call<TokenResponse> call, Throwable throwable) {
        callback.onStart();
    }

}
