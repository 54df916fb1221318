/*
 * Describes one activity entry by id, name and an IsActivity value, all stored as strings with
 * plain accessors.
 */
package com.sollevan.ok.model.notification;

public class NotifyActiviteList {

    private String NotificationActiviteId;
    private String NotificationActiviteName;
    /**
     * IsActivity is text rather than boolean, so callers must compare its string value; it is null
     * until set.
     */
    private String IsActivity;

    public String getNotificationActiviteId() {
        return NotificationActiviteId;
    }

    public void setNotificationActiviteId(String notificationActiviteId) {
        NotificationActiviteId = notificationActiviteId;
    }

    public String getNotificationActiviteName() {
        return NotificationActiviteName;
    }

    public void setNotificationActiviteName(String notificationActiviteName) {
        NotificationActiviteName = notificationActiviteName;
    }

    public String getIsActivity() {
        return IsActivity;
    }

    public void setIsActivity(String isActivity) {
        IsActivity = isActivity;
    }
}
