/*
 * An AsyncTask that builds a notification from a realtime message, with the badge one above the
 * client's current count, and shows it through GcmMessageHandler.sendNotification.
 */
package com.lorredex.push;

import android.os.AsyncTask;

/**
 * Shows a realtime message as a notification, off the main thread.
 */
final class DrawableUtils extends AsyncTask<Void, Void, Boolean> {
    final AdpPushClient client;
    final Class activityClass;
    final PushMessage message;

    DrawableUtils(AdpPushClient client, Class activityClass, PushMessage message) {
        this.client = client;
        this.activityClass = activityClass;
        this.message = message;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        // The +1 numbers the notification as the count after this message, e.g. badge 3 gives 4;
        // the stored badge itself rises only when sendNotification posts it.
        ChabokNotification notification = new ChabokNotification(message, client.getBadge() + 1);
        GcmMessageHandler.sendNotification(client.getApplicationContext(), activityClass, notification);
        return true;
    }
}
