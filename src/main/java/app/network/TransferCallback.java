/*
 * Reports a transfer reply to a TransferResponseCallback. Success needs a status below 300 and a
 * status field exactly equal to "Success"; the comparison is case-sensitive. Otherwise onError
 * gets statusMessage, or an empty string when it is null. A transport failure sends "nonet".
 */
package app.network;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.transfer.TransferResponse;

public final class TransferCallback implements Callback<TransferResponse> {

    final ApiCallbacks.TransferResponseCallback callback;

    public TransferCallback(ApiCallbacks.TransferResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<TransferResponse> call, Response<TransferResponse> response) {
        if (response.code() < 300) {
            // status is read without a null check, so every reply below status 300 must have a
            // body with a status field.
            if (response.body().status.equals("Success")) {
                callback.onSuccess(response.body());
            } else {
                callback.onError(response.body().statusMessage != null ? response.body().statusMessage : "");
            }
        } else {
            callback.onError("");
        }
    }

    @Override
    public void onFailure(Call<TransferResponse> call, Throwable throwable) {
        callback.onError("nonet");
    }

}
