/*
 * Subscriber on the client's event bus that holds one purchase until a CONNECTED status is posted,
 * then emits it.
 */
package com.lorredex.push;

import org.json.JSONObject;

/**
 * A purchase tracked before the device had an installation, sent once connected.
 */
public final class PendingPurchaseSubscriber {
    final AdpPushClient client;
    final String eventName;
    final JSONObject data;

    PendingPurchaseSubscriber(AdpPushClient client, String eventName, JSONObject data) {
        this.client = client;
        this.eventName = eventName;
        this.data = data;
    }

    public final void onEvent(ConnectionStatus status) {
        if (status == ConnectionStatus.CONNECTED) {
            // Sent as a track event with the event name as channel, unlike the other pending
            // subscribers, which use EventType.event.
            client.emit(EventType.track, eventName, client.getInstallationId(), data, true, false);
            client.eventBus.unregister(this);
        }
    }
}
