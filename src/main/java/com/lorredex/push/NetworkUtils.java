/*
 * Gives one short label for the device's current network, read from the connectivity service's
 * active network info.
 */
package com.lorredex.push;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

final class NetworkUtils {

    private NetworkUtils() {
    }

    /**
     * The kind of network in use: WIFI, the mobile network's type (e.g. LTE, EDGE), another
     * network's type name, or "-" when there is none.
     */
    static String getNetworkClass(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service counts as having no network and gives "-".
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        if (info == null || !info.isConnected()) {
            return "-";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "WIFI";
        }
        // A mobile network without a subtype name, and any other type such as ethernet, falls back
        // to the generic type name.
        if (info.getType() == ConnectivityManager.TYPE_MOBILE && info.getSubtypeName() != null) {
            return info.getSubtypeName();
        }
        return info.getTypeName();
    }
}
