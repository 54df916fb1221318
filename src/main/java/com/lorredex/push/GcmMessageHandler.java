/*
 * handleMessage turns a platform push Bundle into a ChabokNotification, and sendNotification (also
 * used for realtime messages) posts it with open and dismiss broadcasts to
 * ChabokNotificationOpenedReceiver. handleClickNotification runs when one of those broadcasts
 * arrives, classifies it as opened, action taken or dismissed, and asks the client before starting
 * anything. Duplicates are held back through the client's notified-message record, checked before
 * building and again before posting.
 */
package com.lorredex.push;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.lorredex.push.service.ChabokNotificationOpenedReceiver;

/**
 * Shows push messages as notifications and handles their opening and dismissal.
 */
public class GcmMessageHandler {
    public static final String TAG = GcmMessageHandler.class.getName();
    /**
     * Set on the delete intent so the receiver can tell a dismissal from an opening that carries
     * the same extras.
     */
    static final String ACTION_DISMISSED = "com.lorredex.push.client.NOTIFICATION_DISMISSED";
    /**
     * Extra holding the activity class chosen when the notification was built, so a click can
     * start it without asking the client again.
     */
    static final String CLICK_ACTIVITY = "com.lorredex.push.client.CLICK_ACTIVITY";

    final Context context;
    final SharedPreferences preferences;

    GcmMessageHandler(Context context) {
        this.context = context;
        this.preferences = AdpPushClient.get().getSharedPreferences();
    }

    /**
     * A platform push: shown once per message id, opening the activity the handlers choose.
     */
    void handleMessage(Bundle data) {
        AdpPushClient client = AdpPushClient.get();
        String messageId = data.getString("messageId");
        // A push whose id was already notified is dropped early; a push without an id is not
        // checked here.
        if (messageId != null && AdpPushClient.hasNotified(messageId)) {
            return;
        }
        String title = data.getString("title");
        // An explicit title wins, and the sender name is the fallback, as a realtime message uses
        // its user.
        if (title == null) {
            title = data.getString("messageFrom");
        }
        ChabokNotification notification = new ChabokNotification(messageId, title, data.getString("message"),
                Integer.valueOf(data.getString("androidBadge", "0")), data);
        try {
            Class activityClass = client.getNotifActivityClass(data);
            // run() is called directly, so the task executes on the current thread; the whole
            // bundle travels as the extras.
            new PendingNotificationTask(this, messageId, data.getString("collapse_key"), context, activityClass, notification).run();
        } catch (ClassNotFoundException e) {
            Log.e(TAG, "No activity for notification " + messageId, e);
        }
    }

    /**
     * The label of a channel's notification channel: its last part.
     */
    static String getChannelLabel(String channel) {
        // Takes the text after the last slash, e.g. "app/news" gives "news" and "news" stays
        // "news"; a trailing slash leaves it empty, so "default" is used.
        String label = channel.substring(channel.lastIndexOf('/') + 1);
        return label.isEmpty() ? "default" : label;
    }

    static void sendNotification(Context context, Class activityClass, ChabokNotification notification) {
        AdpPushClient client = AdpPushClient.get();
        // Stops when addNotifiedMessage reports the id was not newly added; the id is recorded
        // before anything is built.
        if (notification.getId() != null && !client.addNotifiedMessage(notification.getId())) {
            return;
        }
        String channel = notification.getChannel();
        // A channel is created on first use, labelled by getChannelLabel, at default importance.
        if (!client.hasNotificationChannel(channel)) {
            client.createNotificationChannel(channel, getChannelLabel(channel), NotificationManager.IMPORTANCE_DEFAULT);
        }
        // String.valueOf turns a null id into "null", so all id-less notifications share one id
        // and replace each other.
        int notificationId = String.valueOf(notification.getId()).hashCode();

        Intent opened = new Intent(context, ChabokNotificationOpenedReceiver.class);
        opened.putExtras(notification.getExtras());
        opened.putExtra("notificationId", notificationId);
        opened.putExtra(CLICK_ACTIVITY, activityClass.getName());
        // Copies the open intent, extras included, and differs only by its action.
        Intent dismissed = new Intent(opened).setAction(ACTION_DISMISSED);
        // FLAG_UPDATE_CURRENT makes a reused request code carry the new extras; FLAG_IMMUTABLE
        // stops receivers from altering the intents.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;

        // The open intent uses notificationId as request code and the dismiss intent
        // notificationId + 1, so the two PendingIntents stay distinct.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channel)
                .setSmallIcon(client.getNotificationIconSilhouette())
                .setContentTitle(notification.getTitle())
                .setContentText(notification.getText())
                .setStyle(new NotificationCompat.BigTextStyle().bigText(notification.getText()))
                .setNumber(notification.getBadge())
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getBroadcast(context, notificationId, opened, flags))
                .setDeleteIntent(PendingIntent.getBroadcast(context, notificationId + 1, dismissed, flags));

        // A false result from prepareNotification skips posting; the badge rises only when notify
        // is actually called.
        if (client.prepareNotification(notification, builder)) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.notify(notificationId, builder.build());
                client.incBadge();
            }
        }
    }

    /**
     * A notification was opened (its body or an action button) or dismissed: the handlers are
     * told, and unless they object an opened one starts its activity or action URL.
     */
    public static void handleClickNotification(Context context, Intent intent) {
        AdpPushClient client = AdpPushClient.get();
        // A missing bundle becomes an empty one so later getString calls return null instead of
        // failing.
        Bundle extras = intent.getExtras() != null ? intent.getExtras() : new Bundle();
        ChabokNotificationAction action;
        // Checked in order: the dismiss action first, then the action_button extra, otherwise a
        // plain open.
        if (ACTION_DISMISSED.equals(intent.getAction())) {
            action = new ChabokNotificationAction(ChabokNotificationAction.ActionType.Dismissed);
        } else if (intent.getBooleanExtra("action_button", false)) {
            action = new ChabokNotificationAction(ChabokNotificationAction.ActionType.ActionTaken);
            action.actionID = extras.getString("actionId");
            action.actionUrl = extras.getString("actionUrl");
        } else {
            action = new ChabokNotificationAction(ChabokNotificationAction.ActionType.Opened);
        }
        // The client hears of every action, dismissals included, but a dismissal or an action the
        // client refuses ends here.
        if (!client.notificationOpened(extras, action) || action.type == ChabokNotificationAction.ActionType.Dismissed) {
            return;
        }
        // An action button's URL takes precedence over starting an activity.
        if (action.actionUrl != null) {
            client.launchSingleTaskUri(action.actionUrl, null);
            return;
        }
        try {
            String className = extras.getString(CLICK_ACTIVITY);
            // The class recorded at build time is preferred; an intent without it falls back to
            // asking the client.
            Class activityClass = className != null ? Class.forName(className) : client.getNotifActivityClass(extras);
            Intent open = new Intent(context, activityClass);
            open.putExtras(extras);
            // NEW_TASK lets a receiver's context start the activity; SINGLE_TOP reuses the
            // activity when it is already on top.
            open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(open);
        } catch (ClassNotFoundException e) {
            Log.e(TAG, "No activity for opened notification", e);
        }
    }
}
