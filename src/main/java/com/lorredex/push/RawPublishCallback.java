/*
 * Callback for raw publishes whose outcome nobody waits for: success and failure are only logged
 * at debug level under PushTopicManager's tag.
 */
package com.lorredex.push;

import android.util.Log;

final class RawPublishCallback implements Callback<Object> {
    final PushTopicManager manager;

    RawPublishCallback(PushTopicManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSuccess(Object result) {
        Log.d(PushTopicManager.TAG, "Published");
    }

    @Override
    public void onFailure(Throwable throwable) {
        Log.d(PushTopicManager.TAG, "Not published: " + throwable.getMessage());
    }
}
