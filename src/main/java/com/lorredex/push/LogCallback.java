package com.lorredex.push;

final class LogCallback implements Callback<Boolean> {
    final PushTopicManager manager;

    LogCallback(PushTopicManager PushTopicManager) {
        this.manager = PushTopicManager;
    }

    public final void onSuccess(Boolean bool) {
    }

    public final void onFailure(Throwable th) {
    }
}
