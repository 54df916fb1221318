/*
 * Adapts a model save callback to a generic Callback. When the save succeeds it reports the
 * installation given at construction; when it fails it passes the throwable on unchanged.
 */
package com.lorredex.push;

final class CallbackAdapter implements Api.Model.SaveCallback {
    final Callback callback;
    final AdpPushClient client;
    final Api.Installation result;

    CallbackAdapter(AdpPushClient client, Callback callback, Api.Installation result) {
        this.client = client;
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void onSuccess() {
        callback.onSuccess(result);
    }

    @Override
    public void onError(Throwable throwable) {
        callback.onFailure(throwable);
    }
}
