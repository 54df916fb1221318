package app.network;

import LCQ.HUI_2;
import LCQ.HXH_2;

import app.transfer.TransferRequest;

/**
 * Same as TransferCallback, but a missing statusMessage is replaced by a fixed failure text
 * instead of an empty string.
 */
public final class TransferRequestCallback implements HUI_2<TransferRequest> {

    final ApiCallbacks.TransferRequestListener callback;

    public TransferRequestCallback(ApiCallbacks.TransferRequestListener callback) {
        this.callback = callback;
    }

    @Override
    public void a(HXH_2<TransferRequest> response) {
        if (response.a.c < 300) {
            if (response.b.status.equals("Success")) {
                callback.onSuccess(response.b);
            } else if (response.b.statusMessage != null) {
                callback.onError(response.b.statusMessage);
            } else {
                callback.onError("عملیات ناموفق");
            }
        } else {
            callback.onError("");
        }
    }

    @Override
    public void a(Throwable throwable) {
        callback.onError("nonet");
    }

}
