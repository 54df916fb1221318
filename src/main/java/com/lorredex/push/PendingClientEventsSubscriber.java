/*
 * Subscriber on the client's event bus that holds stored client-event data until a CONNECTED
 * status is posted, then emits it on the clientEvent channel and unregisters.
 */
package com.lorredex.push;

import org.json.JSONObject;

/**
 * Stored client events waiting for an installation, sent once connected.
 */
public final class PendingClientEventsSubscriber {
    final AdpPushClient client;
    final JSONObject data;

    PendingClientEventsSubscriber(AdpPushClient client, JSONObject data) {
        this.client = client;
        this.data = data;
    }

    public final void onEvent(ConnectionStatus status) {
        // Any other status leaves it registered and waiting.
        if (status == ConnectionStatus.CONNECTED) {
            client.emit(EventType.event, "clientEvent", client.getInstallationId(), data, true, false);
            client.eventBus.unregister(this);
        }
    }
}
