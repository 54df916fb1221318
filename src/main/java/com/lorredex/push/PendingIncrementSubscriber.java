/*
 * Subscriber on the client's event bus that holds attribute increments until the REGISTERED app
 * state is posted.
 */
package com.lorredex.push;

import java.util.HashMap;

/**
 * Attribute increments asked for before registration, sent once the installation is saved.
 */
public final class PendingIncrementSubscriber {
    final AdpPushClient client;
    final HashMap<String, Double> attributes;

    PendingIncrementSubscriber(AdpPushClient client, HashMap<String, Double> attributes) {
        this.client = client;
        this.attributes = attributes;
    }

    public final void onEvent(AppState state) {
        if (state == AppState.REGISTERED) {
            // Unregistering first means the increments are applied at most once, even if
            // REGISTERED is posted again during the call.
            client.eventBus.unregister(this);
            client.incrementUserAttribute(attributes);
        }
    }
}
