/*
 * Callback for an event dispatcher send: success updates the stored payloads, and failure posts
 * FailEventFallbackReq on the client's event bus.
 */
package com.lorredex.push;

import org.json.JSONObject;

/**
 * Sent events leave the store; a failed send leaves them for the next try.
 */
final class SendEventCallback implements Callback<JSONObject> {
    final EventDispatcher dispatcher;

    SendEventCallback(EventDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void onSuccess(JSONObject result) {
        EventStorage.updatePayloads();
    }

    @Override
    public void onFailure(Throwable throwable) {
        // Only the event type is posted; the cause of the failure is not passed on.
        AdpPushClient.get().eventBus.post(EventType.FailEventFallbackReq);
    }
}
