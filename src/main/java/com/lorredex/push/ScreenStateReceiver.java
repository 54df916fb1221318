/*
 * Keeps PushTopicManager's static screenOn flag in step with the screen. Screen off cancels a
 * pending reconnect, and screen on schedules one.
 */
package com.lorredex.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class ScreenStateReceiver extends BroadcastReceiver {
    final PushTopicManager service;

    ScreenStateReceiver(PushTopicManager service) {
        this.service = service;
    }

    public final void onReceive(Context context, Intent intent) {
        // Other actions are ignored, and an intent with no action would throw here.
        if (intent.getAction().equals("android.intent.action.SCREEN_OFF")) {
            PushTopicManager.screenOn = false;
            this.service.cancelReconnect();
        } else if (intent.getAction().equals("android.intent.action.SCREEN_ON")) {
            PushTopicManager.screenOn = true;
            PushTopicManager.scheduleReconnect();
        }
    }
}
