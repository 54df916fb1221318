/*
 * Both handlers are empty, so errors are ignored as well as results.
 */
package com.lorredex.push;

// Callback that ignores the result
final class NoOpBooleanCallback implements Callback<Boolean> {
    final PushTopicManager manager;

    NoOpBooleanCallback(PushTopicManager manager) {
        this.manager = manager;
    }

    public final void onFailure(Throwable th) {
    }

    public final void onSuccess(Boolean bool) {
    }
}
