/*
 * One entry of an activity list: a String id, a String name and a Boolean flag exposed as
 * getActivity and setActivity, all null until set.
 */
package com.sollevan.ok.domain.entities.notification;

public class NotifyActiviteList
{
    private String NotificationActiviteId;

    /**
     * Boxed, so it may be null, and a check written as if (getActivity()) then throws
     * NullPointerException.
     */
    private Boolean IsActivity;

    private String NotificationActiviteName;

    public String getNotificationActiviteId ()
    {
        return NotificationActiviteId;
    }

    public void setNotificationActiviteId (String NotificationActiviteId)
    {
        this.NotificationActiviteId = NotificationActiviteId;
    }

    public String getNotificationActiviteName ()
    {
        return NotificationActiviteName;
    }

    public void setNotificationActiviteName (String NotificationActiviteName)
    {
        this.NotificationActiviteName = NotificationActiviteName;
    }

    public Boolean getActivity() {
        return IsActivity;
    }

    public void setActivity(Boolean activity) {
        IsActivity = activity;
    }
}
