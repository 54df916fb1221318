/*
 * Message object carrying one NotificationRoute, fixed at construction with no setter, so
 * receivers can only read it through getNotificationRoute.
 */
package com.sollevan.ok.domain.entities.event;

import com.sollevan.ok.domain.entities.NotificationRoute;

public class EventBusNotification {

    private NotificationRoute notificationRoute;

    public EventBusNotification(NotificationRoute notificationRoute) {
        this.notificationRoute = notificationRoute;
    }

    public NotificationRoute getNotificationRoute() {
        return notificationRoute;
    }
}
