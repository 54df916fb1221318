/*
 * Static helpers that read the advertising id and tracking preference straight from secure
 * settings, with no Play services call.
 */
package com.lorredex.push;

import android.content.Context;
import android.provider.Settings;

/**
 * The advertising id devices without Play services keep in their secure settings.
 */
final class FallbackAdIdProvider {

    private FallbackAdIdProvider() {
    }

    static String getAdIdFallback(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), "advertising_id");
    }

    static Boolean isTrackingEnabledFallback(Context context) {
        try {
            // A stored 0 gives true (tracking allowed) and any other value false; a missing
            // setting gives null instead.
            return Settings.Secure.getInt(context.getContentResolver(), "limit_ad_tracking") == 0;
        } catch (Settings.SettingNotFoundException e) {
            return null;
        }
    }
}
