/*
 * Android service that drives the realtime connection through the PushTopicManager singleton.
 * performAction starts it with an action, and each start command connects, reconnects or
 * disconnects. The static running flag is true from onCreate until onDestroy. Once the system has
 * killed the service, it is restarted only when the client's shouldBeSticky says so.
 */
package com.lorredex.push;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

/**
 * Keeps the realtime connection: START connects, RESTART reconnects, DISCONNECT and a long time
 * in the background (BackgroundTimeExceeded) disconnect.
 */
public class PushService extends Service {
    private static boolean running = false;

    static void performAction(Context context, String action) {
        Intent intent = new Intent(context, PushService.class);
        intent.setAction(action);
        try {
            // Starting may be refused, for example when the app may not start services from the
            // background; the failure is only logged and the action is lost.
            context.startService(intent);
        } catch (Exception e) {
            Log.w(AdpPushClient.TAG, "Cannot start push service for " + action, e);
        }
    }

    static boolean isRunning(Context context) {
        return running;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        running = true;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, as on a sticky restart, or any unknown action ends in connect.
        String action = intent != null ? intent.getAction() : null;
        PushTopicManager manager = PushTopicManager.getInstance(getApplicationContext());
        if ("DISCONNECT".equals(action) || "BackgroundTimeExceeded".equals(action)) {
            manager.disconnect();
        } else if ("RESTART".equals(action)) {
            manager.disconnect();
            manager.connect();
        } else {
            manager.connect();
        }
        return AdpPushClient.get().shouldBeSticky() ? START_STICKY : START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        running = false;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
