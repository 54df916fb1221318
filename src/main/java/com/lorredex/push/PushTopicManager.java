/*
 * Singleton that owns the realtime connection and maps client channels to topic strings under the
 * app id. Requests queued through queuePendingTopic wait in pendingTopics until onConnected makes
 * them, and the subscribed topic set is saved to shared preferences after each change. Received
 * payloads become cached PushMessage objects, and connect and scheduleReconnect start the
 * connection on daemon timer threads.
 */
package com.lorredex.push;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Topics of the realtime connection: their names, subscriptions (those that could not be made
 * wait for the next connection), publishing, and the messages received on them.
 */
final class PushTopicManager {
    static final String TAG = PushTopicManager.class.getName();
    /**
     * Cache bound: putting the 201st distinct id evicts the oldest one.
     */
    private static final int MAX_MESSAGES = 200;

    static PushTopicManager instance;
    static ChabokConnection connection;
    static boolean screenOn = true;
    /**
     * Insertion-ordered, so eviction removes the earliest inserted id. It is static, so it is
     * shared and outlives any one manager, and every access locks the map itself.
     */
    private static final Map<String, PushMessage> messages = new LinkedHashMap<String, PushMessage>() {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, PushMessage> eldest) {
            return size() > MAX_MESSAGES;
        }
    };

    final Context context;
    final String appId;
    final ChabokConnection.Client subscriber;
    /**
     * Maps a topic name to a cancel flag: false marks a subscribe to make later, true an
     * unsubscribe.
     */
    private final Map<String, Boolean> pendingTopics = new HashMap<>();
    private Timer reconnectTimer;

    private PushTopicManager(Context context) {
        this.context = context;
        this.appId = AdpPushClient.get().getAppId();
        connection = new ChabokConnection(this);
        this.subscriber = connection.client;
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        // Screen on and off broadcasts reach only receivers registered at runtime, not ones
        // declared in the manifest, hence the registration here.
        context.registerReceiver(new ScreenStateReceiver(this), filter);
    }

    /**
     * Synchronized so two threads cannot each build a manager; the first caller's context is kept
     * and later ones are ignored.
     */
    static synchronized PushTopicManager getInstance(Context context) {
        if (instance == null) {
            instance = new PushTopicManager(context);
        }
        return instance;
    }

    static PushMessage findMessage(String messageId) {
        synchronized (messages) {
            return messageId == null ? null : messages.get(messageId);
        }
    }

    /**
     * Keeps a received message so a later platform push of the same message is not shown twice,
     * and notifies the client.
     */
    void onMessage(PushMessage message) {
        synchronized (messages) {
            messages.put(message.getId(), message);
        }
        // The client is told outside the lock, so its handling never holds up findMessage.
        AdpPushClient.get().notifyNewMessage(message);
    }

    String buildTopic(String name, String subject) {
        return "app/" + appId + "/event/" + name + "/" + subject;
    }

    /**
     * A channel's topic: "private/x" belongs to the registered user; "public/x", or a bare "x",
     * is shared by the application's users.
     */
    String topicName(String channel) {
        if (channel.startsWith("private/")) {
            // With app id A1 and user u7, private/news gives app/A1/user/u7/news, while
            // public/news and news both give app/A1/public/news.
            return "app/" + appId + "/user/" + AdpPushClient.get().getUserId() + "/" + channel.substring("private/".length());
        }
        return "app/" + appId + "/public/" + (channel.startsWith("public/") ? channel.substring("public/".length()) : channel);
    }

    /**
     * Once connected, the client's channels and the subscriptions that waited are made.
     */
    void onConnected() {
        Set<String> topics = new HashSet<>();
        for (String channel : AdpPushClient.get().getSubscriptions()) {
            topics.add(topicName(channel));
        }
        // The pending map is copied and cleared under the lock, and the network calls happen
        // outside it, so queuePendingTopic is never kept waiting.
        synchronized (this) {
            for (Map.Entry<String, Boolean> pending : pendingTopics.entrySet()) {
                // Only subscribe entries (false) are made here; unsubscribe entries are cleared
                // with the rest.
                if (!pending.getValue()) {
                    topics.add(pending.getKey());
                }
            }
            pendingTopics.clear();
        }
        for (String topic : topics) {
            try {
                subscriber.subscribe(topic);
            } catch (Exception e) {
                Log.w(TAG, e.getMessage());
            }
        }
        storeSubscriptions();
    }

    /**
     * A message received on a topic: the published message's JSON; its channel is the topic's
     * last part unless it names one.
     */
    void onTopicMessage(String topic, String payload) {
        try {
            JSONObject json = new JSONObject(payload);
            PushMessage message = new PushMessage();
            // An id missing from the payload becomes a random UUID, so such a message never
            // matches one cached before.
            message.setId(json.optString("id", UUID.randomUUID().toString()));
            message.setBody(json.optString("body"));
            // On topic app/A1/public/news without a channel key, the channel becomes news.
            message.setChannel(json.optString("channel", topic.substring(topic.lastIndexOf('/') + 1)));
            message.setUser(json.optString("user", null));
            message.setCreatedAt(json.optLong("createdAt", System.currentTimeMillis()));
            onMessage(message);
        } catch (JSONException e) {
            Log.w(TAG, "Not a message on " + topic + ": " + payload);
        }
    }

    boolean isConnected() {
        return connection.isConnected();
    }

    ConnectionStatus getStatus() {
        return connection.getStatus();
    }

    /**
     * Replaces any earlier timer and runs ConnectionStarterTask at once on a new daemon thread, so
     * callers such as PushService return without waiting for the network.
     */
    synchronized void connect() {
        cancelReconnect();
        reconnectTimer = new Timer("PushConnection", true);
        reconnectTimer.schedule(new ConnectionStarterTask(connection), 0);
    }

    synchronized void disconnect() {
        cancelReconnect();
        connection.disconnect();
        AdpPushClient.get().eventBus.post(ConnectionStatus.DISCONNECTED);
    }

    synchronized void cancelReconnect() {
        if (reconnectTimer != null) {
            reconnectTimer.cancel();
            reconnectTimer = null;
        }
    }

    /**
     * When the screen comes on, a lost connection is tried again a second later.
     */
    static void scheduleReconnect() {
        // Reads the static instance without locking; nothing happens before a manager exists or
        // while connected.
        PushTopicManager manager = instance;
        if (manager == null || manager.isConnected()) {
            return;
        }
        synchronized (manager) {
            manager.cancelReconnect();
            manager.reconnectTimer = new Timer("PushReconnect", true);
            manager.reconnectTimer.schedule(new ReconnectTask(connection), 1000);
        }
    }

    void publish(PushMessage message, Callback callback) {
        // A message with a user goes straight to that user's topic with the channel as is, e.g.
        // user u7 and channel news gives app/A1/user/u7/news; otherwise topicName applies.
        String topic = message.getUser() != null
                ? "app/" + appId + "/user/" + message.getUser() + "/" + message.getChannel()
                : topicName(message.getChannel());
        try {
            // toJson runs twice, so the callback gets its own object with the same fields; any
            // exception, including one from publish, goes to onFailure.
            subscriber.publish(topic, message.toJson().toString());
            callback.onSuccess(message.toJson());
        } catch (Exception e) {
            callback.onFailure(e);
        }
    }

    /**
     * Publishes a raw payload. Without a connection, the event is handed to the event dispatcher,
     * which keeps it and sends it over the REST fallback.
     */
    void sendRaw(String topic, String body, boolean persistent, boolean notification, Callback callback) {
        if (isConnected()) {
            subscriber.publish(topic, body);
            callback.onSuccess(Boolean.TRUE);
            return;
        }
        try {
            JSONObject content = new JSONObject();
            content.put("topic", topic);
            content.put("persistent", persistent);
            content.put("notification", notification);
            // The body must be JSON object text; otherwise the event is not kept and only the
            // error is logged.
            content.put("data", new JSONObject(body));
            AdpPushClient.get().eventBus.post(new EventMessage(content, EventType.NotConnectedToPushTrackEvent));
        } catch (JSONException e) {
            Log.e(TAG, "Cannot keep event for " + topic, e);
        }
        callback.onFailure(new Exception("Not Connected"));
    }

    void subscribeTopic(String channel, boolean localOnly, Callback callback) {
        subscribe(channel, topicName(channel), callback);
    }

    void subscribeEventTopic(String channel, String subject, boolean localOnly, Callback callback) {
        subscribe(channel, buildTopic(channel, subject), callback);
    }

    private void subscribe(String channel, String topic, Callback callback) {
        // isConnected is read before the attempt and given to RetryCallback with the channel,
        // topic and false; the caller's callback is reached only through it.
        Callback retry = new RetryCallback(this, callback, isConnected(), channel, topic, false);
        try {
            subscriber.subscribe(topic);
            storeSubscriptions();
            retry.onSuccess(Boolean.TRUE);
        } catch (Exception e) {
            retry.onFailure(e);
        }
    }

    /**
     * A subscription (or, with cancel, an unsubscription) to make once connected.
     */
    synchronized void queuePendingTopic(String channel, String topicName, boolean cancel) {
        // A later request for the same topic replaces the earlier one: subscribe then unsubscribe
        // leaves only true.
        pendingTopics.put(topicName, cancel);
        Log.d(TAG, "Pending " + (cancel ? "unsubscribe" : "subscribe") + " on " + channel + ": " + topicName);
    }

    void storeSubscriptions() {
        // The topic set is copied because SharedPreferences may keep the set it is given, and that
        // set must not change afterwards; apply writes in the background.
        AdpPushClient.get().getSharedPreferences().edit()
                .putStringSet("realtimeTopics", new HashSet<>(subscriber.topics)).apply();
    }

    int getUnreadCount() {
        return AdpPushClient.get().getSharedPreferences().getInt("androidUnseenBadge", 0);
    }
}
