package app.network;

import LCQ.HUI_2;
import LCQ.HXH_2;

import app.transfer.TransferResponse;

/**
 * Success requires status "Success"; otherwise the server's statusMessage is passed on, or an
 * empty string if it is absent.
 */
public final class TransferCallback implements HUI_2<TransferResponse> {

    final ApiCallbacks.TransferListener callback;

    public TransferCallback(ApiCallbacks.TransferListener callback) {
        this.callback = callback;
    }

    @Override
    public void a(HXH_2<TransferResponse> response) {
        if (response.a.c < 300) {
            // status is not null-checked, so a body without it throws here.
            if (response.b.status.equals("Success")) {
                callback.onSuccess(response.b);
            } else {
                callback.onError(response.b.statusMessage != null ? response.b.statusMessage : "");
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
