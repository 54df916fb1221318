package com.lorredex.push;

import java.util.HashSet;
import java.util.Set;

/**
 * The realtime channel to the push server. Its server speaks its own socket protocol and cannot
 * be reached from here: starting the connection reports it as not connected.
 */
final class ChabokConnection {
    final PushTopicManager manager;
    final Client client = new Client();
    private ConnectionStatus status = ConnectionStatus.DISCONNECTED;

    ChabokConnection(PushTopicManager manager) {
        this.manager = manager;
    }

    void startConnection() {
        status = ConnectionStatus.DISCONNECTED;
        AdpPushClient.get().eventBus.post(ConnectionStatus.DISCONNECTED);
        AdpPushClient.get().eventBus.post(EventType.CONNECTION_ERROR);
    }

    void disconnect() {
        status = ConnectionStatus.DISCONNECTED;
        client.topics.clear();
    }

    boolean isConnected() {
        return status == ConnectionStatus.CONNECTED;
    }

    ConnectionStatus getStatus() {
        return status;
    }

    /**
     * The topics this connection is subscribed to, and publishing on them.
     */
    final class Client {
        final Set<String> topics = new HashSet<>();

        void subscribe(String topic) {
            checkConnected();
            topics.add(topic);
        }

        void unsubscribe(String topic) {
            topics.remove(topic);
        }

        void publish(String topic, String payload) {
            checkConnected();
        }

        private void checkConnected() {
            if (!isConnected()) {
                throw new IllegalStateException("Not Connected");
            }
        }
    }
}
