package app.network;

import LCQ.HUI_2;
import LCQ.HXH_2;

import app.transfer.SignedTransfer;

/**
 * Any HTTP status below 300 passes the body straight to onSuccess without checking it.
 */
public final class SignedTransferCallback implements HUI_2<SignedTransfer> {

    final ApiCallbacks.SignedTransferListener callback;

    public SignedTransferCallback(ApiCallbacks.SignedTransferListener callback) {
        this.callback = callback;
    }

    @Override
    public void a(HXH_2<SignedTransfer> response) {
        if (response.a.c < 300) {
            callback.onSuccess(response.b);
        } else {
            // An empty message means an HTTP error; "nonet" marks a transport failure.
            callback.onError("");
        }
    }

    @Override
    public void a(Throwable throwable) {
        callback.onError("nonet");
    }

}
