/*
 * Static wrapper with one entry point: isConnected passes the context straight to NetworkUtils and
 * returns its answer unchanged.
 */
package com.sollevan.ok.utility;

import android.content.Context;

import persiancalendar.NetworkUtils;

/**
 * Network state for the earlier screens; the work is NetworkUtils'.
 */
public final class ConnectionUtils {

    /**
     * True when a mobile or Wi-Fi network is connected.
     */
    public static boolean isConnected(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }
}
