package app.network;

import LCQ.HUI_2;
import LCQ.HXH_2;

import app.payment.model.TokenResponse;

/**
 * Success requires HTTP below 300 and responseCode "0"; every other outcome, including a transport
 * error, calls onFailure.
 */
public final class TokenResponseCallback implements HUI_2<TokenResponse> {

    final ApiCallbacks.TokenListener callback;

    public TokenResponseCallback(ApiCallbacks.TokenListener callback) {
        this.callback = callback;
    }

    @Override
    public void a(HXH_2<TokenResponse> response) {
        if (response.a.c < 300) {
            // responseCode is not null-checked, so a body without it throws here.
            if (response.b.responseCode.equals("0")) {
                callback.onSuccess(response.b);
                return;
            } else if (response.b.responseCode.equals("-1") || response.b.responseCode.equals("-2")) {
                callback.onFailure();
                return;
            }
        }
        callback.onFailure();
    }

    @Override
    public void a(Throwable throwable) {
        callback.onFailure();
    }

}
