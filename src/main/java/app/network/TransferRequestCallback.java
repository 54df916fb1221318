/*
 * Reports a transfer request reply to a TransferRequestCallback. A status field of exactly
 * "Success" passes the body to onSuccess. Otherwise onError gets statusMessage, or a fixed Persian
 * text when statusMessage is null. A status of 300 or more sends an empty string, and a transport
 * failure sends "nonet".
 */
package app.network;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.transfer.TransferRequest;

public final class TransferRequestCallback implements Callback<TransferRequest> {

    final ApiCallbacks.TransferRequestCallback callback;

    public TransferRequestCallback(ApiCallbacks.TransferRequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<TransferRequest> call, Response<TransferRequest> response) {
        if (response.code() < 300) {
            if (response.body().status.equals("Success")) {
                callback.onSuccess(response.body());
            } else if (response.body().statusMessage != null) {
                callback.onError(response.body().statusMessage);
            } else {
                callback.onError("عملیات ناموفق");
            }
        } else {
            callback.onError("");
        }
    }

    @Override
    public void onFailure(Call<TransferRequest> call, Throwable throwable) {
        callback.onError("nonet");
    }

}
