package com.lorredex.push;

final class LogCallback implements Callback<Boolean> {
    final PushTopicManager manager;

    LogCallback(PushTopicManager PushTopicManager) {
        this.manager = PushTopicManager;
    }

    public final void onSuccess(Boolean bool) {
        String tag = PushTopicManager.TAG;
    }

    public final void onFailure(Throwable th) {
        String tag = PushTopicManager.TAG;
    }
}
