/*
 * Passes the SignedTransfer body to onSuccess for any status below 300, without checking the body
 * for null or for its content. A higher status reports an empty string, and a transport failure
 * reports "nonet", so the listener can tell the two apart.
 */
package app.network;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.transfer.SignedTransfer;

public final class SignedTransferCallback implements Callback<SignedTransfer> {

    final ApiCallbacks.SignedTransferCallback callback;

    public SignedTransferCallback(ApiCallbacks.SignedTransferCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<SignedTransfer> call, Response<SignedTransfer> response) {
        if (response.code() < 300) {
            callback.onSuccess(response.body());
        } else {
            callback.onError("");
        }
    }

    @Override
    public void onFailure(Call<SignedTransfer> call, Throwable throwable) {
        callback.onError("nonet");
    }

}
