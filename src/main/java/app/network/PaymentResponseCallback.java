package app.network;

import LCQ.HUI_2;
import LCQ.HXH_2;

import app.payment.model.PaymentResponse;

/**
 * Same mapping as the token callback, except that responseCode "-3" asks the caller to retry.
 */
public final class PaymentResponseCallback implements HUI_2<PaymentResponse> {

    final ApiCallbacks.PaymentListener callback;

    public PaymentResponseCallback(ApiCallbacks.PaymentListener callback) {
        this.callback = callback;
    }

    @Override
    public void a(HXH_2<PaymentResponse> response) {
        if (response.a.c < 300) {
            if (response.b.responseCode.equals("0")) {
                callback.onSuccess(response.b);
                return;
            } else if (response.b.responseCode.equals("-1") || response.b.responseCode.equals("-2")) {
                callback.onFailure();
                return;
            } else if (response.b.responseCode.equals("-3")) {
                callback.onRetry();
                return;
            }
        }
        callback.onFailure();
    }

    @Override
    public void a(Throwable e) {
        callback.onFailure();
    }

}
