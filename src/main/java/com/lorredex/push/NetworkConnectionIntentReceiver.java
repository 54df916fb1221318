/*
 * Registers itself for connectivity-change broadcasts when constructed. It forwards each broadcast
 * to a NetworkChangeListener while holding a partial wake lock. Delivery continues until
 * unregister is called.
 */
package com.lorredex.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;
import android.util.Log;

public class NetworkConnectionIntentReceiver extends BroadcastReceiver {
    private Context context;
    private NetworkChangeListener listener;

    public NetworkConnectionIntentReceiver(Context context, NetworkChangeListener listener) {
        this.listener = listener;
        this.context = context;
        // With a null context nothing is registered and only a warning is logged; a later
        // unregister then fails inside its catch.
        if (context == null) {
            Log.w(AdpPushClient.TAG, "NetworkConnectionIntentReceiver: Context is null");
        } else {
            try {
                // Registers on the application context first, which lives as long as the process;
                // if that throws, it tries the given context instead.
                context.getApplicationContext().registerReceiver(this, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    context.registerReceiver(this, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }
    }

    public void onReceive(Context context, Intent intent) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // The partial wake lock keeps the CPU awake while the listener handles the change, and it
        // is released right after.
        PowerManager.WakeLock powerLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "BROKER");
        powerLock.acquire();
        this.listener.onChange(context, intent);
        powerLock.release();
    }

    /**
     * Unregisters using the context passed to the constructor; any exception, for example if
     * registration never happened, is printed and swallowed.
     */
    public void unregister() {
        try {
            this.context.unregisterReceiver(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
