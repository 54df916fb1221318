/*
 * Opens one MQTT session per startConnection call, tracks it in a volatile status, and hands each
 * incoming topic payload to the PushTopicManager. Every status change goes through setStatus,
 * which posts it on the client's event bus, and a failed or lost connection also posts
 * CONNECTION_REFUSED or CONNECTION_ERROR. The inner Client subscribes, unsubscribes and publishes
 * on the live MqttClient and records subscribed topics; disconnect clears both the client and that
 * record. startConnection and disconnect are synchronized on this object, while status is read
 * without the lock.
 */
package com.lorredex.push;

import android.content.SharedPreferences;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

/**
 * The realtime channel to the push server: an MQTT connection to the host, socket port and
 * security the client stored, as this installation (its id), with the SDK user and password.
 * One setting, push.server.url, points it at a stand-in; without it the stored address stays.
 */
final class ChabokConnection implements MqttCallback {
    final PushTopicManager manager;
    final Client client = new Client();
    /**
     * Volatile so isConnected and checkConnected on other threads see the latest value without
     * taking this object's lock.
     */
    private volatile ConnectionStatus status = ConnectionStatus.DISCONNECTED;
    /**
     * Replaced on each connect attempt and set to null when closed or disconnected.
     */
    private MqttClient mqtt;

    ChabokConnection(PushTopicManager manager) {
        this.manager = manager;
    }

    synchronized void startConnection() {
        // Only CONNECTED returns early, so repeated calls do not open a second session; CONNECTING
        // or DISCONNECTED both go ahead.
        if (isConnected()) {
            return;
        }
        AdpPushClient push = AdpPushClient.get();
        SharedPreferences preferences = push.getSharedPreferences();
        String address = System.getProperty("push.server.url", (preferences.getBoolean("useSecure", true) ? "ssl://" : "tcp://")
                + preferences.getString("host", HostConfig.HOST) + preferences.getString("port", ":4443"));
        setStatus(ConnectionStatus.CONNECTING);
        // A client left from an earlier attempt or a lost connection is closed first, so only one
        // MqttClient exists at a time.
        closeClient();
        try {
            // The installation id becomes the MQTT client id, and memory persistence keeps no
            // in-flight state across process restarts.
            mqtt = new MqttClient(address, push.getInstallationId(), new MemoryPersistence());
            // Set before connect so a message or a lost connection right after connecting already
            // reaches this object.
            mqtt.setCallback(this);
            MqttConnectOptions options = new MqttConnectOptions();
            options.setUserName(Crypto.decrypt(push.getContext(), preferences.getString("username", null)));
            options.setPassword(String.valueOf(Crypto.decrypt(push.getContext(), preferences.getString("password", null))).toCharArray());
            // MqttClient is synchronous, so this blocks the calling thread until the server
            // accepts or refuses.
            mqtt.connect(options);
        } catch (Exception e) {
            Log.w(AdpPushClient.TAG, "Cannot connect to " + address + ": " + e.getMessage());
            closeClient();
            setStatus(ConnectionStatus.DISCONNECTED);
            // Codes 1 to 5 are the server's refusals (bad protocol, client id, credentials).
            int code = e instanceof MqttException ? ((MqttException) e).getReasonCode() : 0;
            // A non-MQTT exception yields code 0, which falls outside the range, so it is posted
            // as CONNECTION_ERROR rather than CONNECTION_REFUSED.
            boolean refused = code > 0 && code <= MqttException.REASON_CODE_NOT_AUTHORIZED;
            push.eventBus.post(refused ? EventType.CONNECTION_REFUSED : EventType.CONNECTION_ERROR);
            return;
        }
        // Status becomes CONNECTED before the manager is told, so subscribes issued from
        // onConnected pass checkConnected.
        setStatus(ConnectionStatus.CONNECTED);
        manager.onConnected();
    }

    /** Closes the client of an earlier or failed connect, so its threads are released. */
    private void closeClient() {
        if (mqtt != null) {
            try {
                mqtt.close();
            } catch (MqttException e) {
                Log.w(AdpPushClient.TAG, "Close: " + e.getMessage());
            }
            mqtt = null;
        }
    }

    /**
     * Forcibly disconnects with one-second quiesce and disconnect timeouts, then closes the
     * client; a failure is only logged and the state below is reset anyway.
     */
    synchronized void disconnect() {
        if (mqtt != null) {
            try {
                mqtt.disconnectForcibly(1000, 1000);
                mqtt.close();
            } catch (MqttException e) {
                Log.w(AdpPushClient.TAG, "Disconnect: " + e.getMessage());
            }
            mqtt = null;
        }
        // Set directly rather than through setStatus, so no DISCONNECTED event is posted for this
        // call; the topic record is emptied so it lists nothing while no session exists.
        status = ConnectionStatus.DISCONNECTED;
        client.topics.clear();
    }

    boolean isConnected() {
        return status == ConnectionStatus.CONNECTED;
    }

    ConnectionStatus getStatus() {
        return status;
    }

    private void setStatus(ConnectionStatus status) {
        this.status = status;
        AdpPushClient.get().eventBus.post(status);
    }

    @Override
    public void connectionLost(Throwable cause) {
        Log.w(AdpPushClient.TAG, "Connection lost: " + cause.getMessage());
        setStatus(ConnectionStatus.DISCONNECTED);
        AdpPushClient.get().eventBus.post(EventType.CONNECTION_ERROR);
    }

    @Override
    public void messageArrived(String topic, MqttMessage message) {
        // Decoded as UTF-8, the same encoding publish uses, and passed to the manager with its
        // topic.
        manager.onTopicMessage(topic, new String(message.getPayload(), StandardCharsets.UTF_8));
    }

    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {
    }

    /**
     * The topics this connection is subscribed to, and publishing on them.
     */
    final class Client {
        /**
         * Wrapped so adds, removes and the clear in disconnect each run under the set's own lock.
         */
        final Set<String> topics = Collections.synchronizedSet(new HashSet<String>());

        void subscribe(String topic) {
            try {
                // Subscribes at QoS 1; an MQTT failure becomes IllegalStateException and the topic
                // is recorded only after the call succeeds.
                checkConnected().subscribe(topic, 1);
            } catch (MqttException e) {
                throw new IllegalStateException("Cannot subscribe to " + topic + ": " + e.getMessage(), e);
            }
            topics.add(topic);
        }

        void unsubscribe(String topic) {
            // Removed before the server call, so the topic leaves the record even when
            // unsubscribing throws.
            topics.remove(topic);
            try {
                checkConnected().unsubscribe(topic);
            } catch (MqttException e) {
                throw new IllegalStateException("Cannot unsubscribe from " + topic + ": " + e.getMessage(), e);
            }
        }

        void publish(String topic, String payload) {
            try {
                // QoS 1, not retained, with the payload sent as UTF-8 bytes.
                checkConnected().publish(topic, payload.getBytes(StandardCharsets.UTF_8), 1, false);
            } catch (MqttException e) {
                throw new IllegalStateException("Cannot publish on " + topic + ": " + e.getMessage(), e);
            }
        }

        private MqttClient checkConnected() {
            // The field is read once so a concurrent disconnect setting it to null cannot slip
            // between the check and the call.
            MqttClient connected = mqtt;
            if (!isConnected() || connected == null) {
                throw new IllegalStateException("Not Connected");
            }
            return connected;
        }
    }
}
