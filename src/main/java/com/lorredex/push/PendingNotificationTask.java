/*
 * When the payload id is non-null, records a topic-and-id key in the handler's pendingInAppMsgs
 * string set. In every case it then shows the notification through
 * GcmMessageHandler.sendNotification.
 */
package com.lorredex.push;

import android.content.Context;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

final class PendingNotificationTask implements Runnable {
    final Class click_activity;
    final Context context;
    final GcmMessageHandler handler;
    final String idFromPayload;
    final ChabokNotification notification;
    final String topic;

    PendingNotificationTask(GcmMessageHandler handler, String idFromPayload, String topic, Context context, Class click_activity, ChabokNotification notification) {
        this.handler = handler;
        this.idFromPayload = idFromPayload;
        this.topic = topic;
        this.context = context;
        this.click_activity = click_activity;
        this.notification = notification;
    }

    public void run() {
        if (this.idFromPayload != null) {
            Set<String> set = this.handler.preferences.getStringSet("pendingInAppMsgs", null);
            if (set == null) {
                set = new HashSet();
            }
            // Keys are the topic, the "_BAHDRPA_" separator and the id; topic "news" and id "42"
            // give "news_BAHDRPA_42". An existing key leaves the set unchanged.
            set.add(this.topic + "_BAHDRPA_" + this.idFromPayload);
            // A new HashSet copy is stored, so the value written is a different object from the
            // one getStringSet returned.
            this.handler.preferences.edit().putStringSet("pendingInAppMsgs", new HashSet(Arrays.asList((String[]) set.toArray(new String[set.size()])))).apply();
        }
        GcmMessageHandler.sendNotification(this.context, this.click_activity, this.notification);
    }
}
