package app.network;

import LCQ.HUI_2;
import LCQ.HXH_2;

import android.text.TextUtils;

import app.response.ServerErrorResponse;

/**
 * The body is null-checked before errorCode is read; every failure path falls back to the same
 * fixed message unless the server supplies a non-empty message.
 */
public final class PasswordRequestCallback implements HUI_2<ServerErrorResponse> {

    final ApiCallbacks.GenericCallback callback;

    public PasswordRequestCallback(ApiCallbacks.GenericCallback callback) {
        this.callback = callback;
    }

    @Override
    public void a(HXH_2<ServerErrorResponse> response) {
        if (response.a.c < 300) {
            if (response.b != null) {
                if (response.b.errorCode == 0) {
                    callback.onSuccess(response.b);
                } else {
                    // The server message is preferred only when it is non-empty; otherwise the
                    // fixed text is used.
                    callback.onError(!TextUtils.isEmpty(response.b.message) ? response.b.message : "درخواست رمز پویا با خطا مواجه شد");
                }
            } else {
                callback.onError("درخواست رمز پویا با خطا مواجه شد");
            }
        } else {
            callback.onError("درخواست رمز پویا با خطا مواجه شد");
        }
    }

    @Override
    public void a(Throwable throwable) {
        callback.onError("درخواست رمز پویا با خطا مواجه شد");
    }

}
