/*
 * Subscriber on the client's event bus that holds one event's channel, data and both flags until a
 * CONNECTED status is posted. It then sends them with the installation id current at that moment.
 */
package com.lorredex.push;

import org.json.JSONObject;

/**
 * An event published before the device had an installation, sent once connected.
 */
public final class PendingEventSubscriber {
    final AdpPushClient client;
    final String channel;
    final JSONObject data;
    final boolean persistent;
    final boolean notification;

    PendingEventSubscriber(AdpPushClient client, String channel, JSONObject data, boolean persistent, boolean notification) {
        this.client = client;
        this.channel = channel;
        this.data = data;
        this.persistent = persistent;
        this.notification = notification;
    }

    public final void onEvent(ConnectionStatus status) {
        if (status == ConnectionStatus.CONNECTED) {
            // Emit runs before unregister, so if emit throws, the subscriber stays registered for
            // the next CONNECTED.
            client.emit(EventType.event, channel, client.getInstallationId(), data, persistent, notification);
            client.eventBus.unregister(this);
        }
    }
}
