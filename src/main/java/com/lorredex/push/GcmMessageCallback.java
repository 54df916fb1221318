/*
 * Handles the answer to whether a platform push already came over the realtime connection: a null
 * result means it did not, so the push's extras go to a new GcmMessageHandler on the owner's
 * application context.
 */
package com.lorredex.push;

import android.util.Log;

/**
 * A platform push is shown unless the same message already came over the realtime connection.
 */
final class GcmMessageCallback implements Callback<PushMessage> {
    final AdpPushClient client;
    final AdpPushClient owner;
    final MessageEvent2 event;

    GcmMessageCallback(AdpPushClient client, AdpPushClient owner, MessageEvent2 event) {
        this.client = client;
        this.owner = owner;
        this.event = event;
    }

    @Override
    public void onSuccess(PushMessage received) {
        // A non-null result drops the platform push, leaving the realtime copy as the one shown.
        if (received == null) {
            new GcmMessageHandler(owner.getApplicationContext()).handleMessage(event.getIntent().getExtras());
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        Log.e(AdpPushClient.TAG, "Cannot check push message", throwable);
    }
}
