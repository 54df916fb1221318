/*
 * Holds what a shown notification needs, built either from a realtime PushMessage or from a
 * platform push Bundle; GcmMessageHandler reads its fields and getChannel to build the
 * notification.
 */
package com.lorredex.push;

import android.os.Bundle;

/**
 * A notification about to be shown or opened, from a realtime message or a platform push.
 */
public class ChabokNotification {
    private final String id;
    private final String title;
    private final String text;
    private final int badge;
    private final Bundle extras;
    private final PushMessage message;

    /**
     * The sender becomes the title, and the extras get the same keys handleMessage reads from a
     * platform push (messageId, messageFrom, message, androidBadge), so opening either kind sees
     * the same extras.
     */
    public ChabokNotification(PushMessage message, int badge) {
        this.id = message.getId();
        this.title = message.getUser();
        this.text = message.getBody();
        this.badge = badge;
        this.message = message;
        this.extras = new Bundle();
        extras.putString("messageId", message.getId());
        extras.putString("messageFrom", message.getUser());
        extras.putString("message", message.getBody());
        // Stored as a string because the platform path parses androidBadge back with
        // Integer.valueOf.
        extras.putString("androidBadge", String.valueOf(badge));
    }

    /**
     * The given bundle is kept as the extras and message stays null, so getChannel returns
     * "default".
     */
    public ChabokNotification(String id, String title, String text, int badge, Bundle extras) {
        this.id = id;
        this.title = title;
        this.text = text;
        this.badge = badge;
        this.extras = extras;
        this.message = null;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public int getBadge() {
        return badge;
    }

    public Bundle getExtras() {
        return extras;
    }

    public PushMessage getMessage() {
        return message;
    }

    /**
     * The notification channel: a message's own channel, else "default".
     */
    String getChannel() {
        return message != null && message.getChannel() != null ? message.getChannel() : "default";
    }
}
