/*
 * Loads AdvertisingIdClient by reflection, so the app builds and runs without that library. Every
 * method throws when the class or a method is missing. getGooglePlayServicesInfo must succeed
 * before the getters can be used, since they read the Info object it keeps.
 */
package com.lorredex.push;

import android.content.Context;

import java.lang.reflect.Method;

/**
 * The advertising id from Google Play services, when its ads-identifier library is in the app
 * (found by reflection); otherwise this throws and the caller falls back.
 */
final class AdInfoProvider {
    private final Object info;

    private AdInfoProvider(Object info) {
        this.info = info;
    }

    static AdInfoProvider getGooglePlayServicesInfo(Context context) throws Exception {
        Class<?> client = Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient");
        Method getInfo = client.getMethod("getAdvertisingIdInfo", Context.class);
        // Invoked statically with a null target; the returned Info object is kept for the getters.
        return new AdInfoProvider(getInfo.invoke(null, context));
    }

    String getGpsAdid() throws Exception {
        return (String) info.getClass().getMethod("getId").invoke(info);
    }

    Boolean isTrackingEnabled() throws Exception {
        Boolean limited = (Boolean) info.getClass().getMethod("isLimitAdTrackingEnabled").invoke(info);
        // Inverts the library's limit flag, so limited true means tracking is off. A null flag
        // stays null.
        return limited == null ? null : !limited;
    }
}
