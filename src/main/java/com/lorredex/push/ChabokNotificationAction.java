/*
 * The action type is fixed at construction; actionID and actionUrl are filled in only for
 * ActionTaken by GcmMessageHandler.
 */
package com.lorredex.push;

/**
 * What the user did with a notification.
 */
public class ChabokNotificationAction {

    public enum ActionType {
        Opened,
        Dismissed,
        ActionTaken
    }

    public final ActionType type;
    public String actionID;
    public String actionUrl;

    public ChabokNotificationAction(ActionType type) {
        this.type = type;
    }
}
