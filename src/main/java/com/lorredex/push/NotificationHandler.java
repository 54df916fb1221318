/*
 * Every method has a default answer, so an application subclass overrides only the hooks it needs.
 */
package com.lorredex.push;

import androidx.core.app.NotificationCompat;

/**
 * Lets the application change notifications: the activity a notification opens, how it is
 * built (false suppresses it) and what happens when it is opened (false stops the default).
 */
public abstract class NotificationHandler {

    /**
     * The default null picks no activity for the notification.
     */
    public Class getActivityClass(ChabokNotification notification) {
        return null;
    }

    public boolean buildNotification(ChabokNotification notification, NotificationCompat.Builder builder) {
        return true;
    }

    public boolean notificationOpened(ChabokNotification notification, ChabokNotificationAction action) {
        return true;
    }
}
