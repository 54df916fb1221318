/*
 * Maps a PaymentResponse to a PaymentListener using only its responseCode. "0" passes the body to
 * onSuccess and "-3" calls onFailure. "-1", "-2", any other code, a bad status, a missing body and
 * a transport failure all call onStart.
 */
package app.network;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.payment.model.PaymentResponse;

public final class PaymentResponseCallback implements Callback<PaymentResponse> {

    final ApiCallbacks.PaymentListener callback;

    public PaymentResponseCallback(ApiCallbacks.PaymentListener callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
        if (response.code() < 300 && response.body() != null) {
            // responseCode is read without a null check, so a body that arrives is expected to
            // carry one.
            if (response.body().responseCode.equals("0")) {
                callback.onSuccess(response.body());
                return;
            } else if (response.body().responseCode.equals("-1") || response.body().responseCode.equals("-2")) {
                callback.onStart();
                return;
            } else if (response.body().responseCode.equals("-3")) {
                callback.onFailure();
                return;
            }
        }
        callback.onStart();
    }

    @Override
    public void onFailure(Call<PaymentResponse> call, Throwable e) {
        callback.onStart();
    }

}
