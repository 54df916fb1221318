/*
 * An event-bus listener that emits one track event once the connection status is CONNECTED, then
 * unregisters itself. So the event is sent at most once per registration; other statuses are
 * ignored.
 */
package com.lorredex.push;

import org.json.JSONObject;

public final class TrackOnConnectListener {
    final AdpPushClient client;
    final String eventName;
    final JSONObject properties;

    TrackOnConnectListener(AdpPushClient adpPushClient, String name, JSONObject properties) {
        this.client = adpPushClient;
        this.eventName = name;
        this.properties = properties;
    }

    public final void onEvent(ConnectionStatus status) {
        if (status == ConnectionStatus.CONNECTED) {
            this.client.emit(EventType.track, this.eventName, this.client.getInstallationId(), this.properties, true, false);
            this.client.eventBus.unregister(this);
        }
    }
}
