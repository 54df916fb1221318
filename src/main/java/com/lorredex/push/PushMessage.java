/*
 * Plain data holder for a realtime message; PushTopicManager fills it from received payloads and
 * serializes it with toJson when publishing.
 */
package com.lorredex.push;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A message published to, or received on, a channel.
 */
public class PushMessage {
    private String id;
    private String body;
    private String channel;
    private String user;
    /**
     * Milliseconds; zero until set, and a received payload without createdAt gets the time it
     * arrived.
     */
    private long createdAt;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        // org.json's put removes the key for a null value, so a field left null, such as user, is
        // absent from the JSON.
        json.put("id", id);
        json.put("body", body);
        json.put("channel", channel);
        json.put("user", user);
        json.put("createdAt", createdAt);
        return json;
    }
}
