// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics), which the registry
// refuses: writes each logged event to the log; sends nothing.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {

    private static FirebaseAnalytics instance;

    public static final class Param {
        public static final String ITEM_ID = "item_id";
    }

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /**
     * Only writes the event to Logcat; nothing is sent or stored.
     */
    public void logEvent(String name, Bundle params) {
        String event = params == null ? name : name + " " + params;
        Log.d("FirebaseAnalytics", event);
    }
}
