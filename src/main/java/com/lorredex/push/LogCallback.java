/*
 * A Boolean callback whose success and failure handlers both do nothing, so every result and error
 * is dropped.
 */
package com.lorredex.push;

final class LogCallback implements Callback<Boolean> {
    final PushTopicManager manager;

    LogCallback(PushTopicManager manager) {
        this.manager = manager;
    }

    public final void onSuccess(Boolean bool) {
    }

    public final void onFailure(Throwable th) {
    }
}
