/*
 * Handles a broadcast fired when a notification or one of its action buttons is tapped: the click
 * is handed to GcmMessageHandler, and for action buttons the notification is then cancelled.
 */
package com.lorredex.push.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationManagerCompat;

import com.lorredex.push.GcmMessageHandler;
import com.lorredex.push.FileLogger;

public class ChabokNotificationOpenedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String tag = FileLogger.TAG;

        new StringBuilder()
                .append("----> Broadcast received a notification action with ")
                .append(intent);

        GcmMessageHandler.handleClickNotification(context, intent);
        // Action-button taps dismiss the notification here; its id comes from the notificationId
        // extra and defaults to 1 when absent.
        boolean isActionButtonClicked = intent.getBooleanExtra("action_button", false);
        if (isActionButtonClicked) {
            NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
            notificationManagerCompat.cancel(intent.getIntExtra("notificationId", 1));
        }
    }
}
