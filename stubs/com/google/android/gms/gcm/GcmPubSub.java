// Stand-in for Play services' GcmPubSub (play-services-gcm), which the registry refuses: keeps
// the topics each token is subscribed to in memory; no network.
package com.google.android.gms.gcm;

import android.content.Context;
import android.os.Bundle;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class GcmPubSub {

    private static GcmPubSub instance;

    private final Map<String, Set<String>> topics = new HashMap<>();

    private GcmPubSub() {
    }

    public static synchronized GcmPubSub getInstance(Context context) {
        if (instance == null) {
            instance = new GcmPubSub();
        }
        return instance;
    }

    /**
     * Records the topic in memory only and never throws, whereas Play services sends it to the
     * server and rejects names not under /topics/.
     */
    public synchronized void subscribe(String registrationToken, String topic, Bundle extras) throws IOException {
        Set<String> subscribed = topics.get(registrationToken);
        if (subscribed == null) {
            subscribed = new HashSet<>();
            topics.put(registrationToken, subscribed);
        }
        subscribed.add(topic);
    }

    public synchronized void unsubscribe(String registrationToken, String topic) throws IOException {
        Set<String> subscribed = topics.get(registrationToken);
        if (subscribed != null) {
            subscribed.remove(topic);
        }
    }
}
