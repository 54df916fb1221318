/*
 * Passes the rooted check to DeviceIntegrity.isRooted, so screens have one place to call it.
 */
package com.sollevan.ok.utility;

import persiancalendar.DeviceIntegrity;

/**
 * The rooted-device check the login and loyalty screens run; the work is DeviceIntegrity's.
 */
public final class RootDetector {

    public static boolean isDeviceRooted() {
        return DeviceIntegrity.isRooted();
    }
}
