package com.lorredex.push;

final class CallbackAdapter implements InstallationApi.InstallationStore.SaveCallback {
    final Callback callback;
    final AdpPushClient client;
    final InstallationApi.InstallationPayload result;

    CallbackAdapter(AdpPushClient client, Callback callback, InstallationApi.InstallationPayload result) {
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
