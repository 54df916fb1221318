/*
 * Reports whether the Android device looks rooted or looks like an emulator, using static checks
 * on build properties, the file system, a child process and the telephony service. isRooted runs
 * its checks cheapest first and stops at the first positive. isEmulator matches the build identity
 * against marker substrings and consults isEmulatorByOperator only when none matched. No state is
 * kept, so each call repeats every check it reaches.
 */
package persiancalendar;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

/**
 * Utility class to check device security integrity.
 * - devices security
 * - emulator
 */

public final class DeviceIntegrity {

    //Check if the device is rooted.
    public static Boolean isRooted() {
        // A TAGS value containing test-keys returns true before any file or process work is done.
        boolean checkRootMethod1 = (Build.TAGS != null && Build.TAGS.contains("test-keys"));
        if (checkRootMethod1) return true;
        String[] paths = {"/system/app/Superuser.apk","/sbin/su","/system/bin/su","/system/xbin/su",
                "/data/local/xbin/su","/data/local/bin/su","/system/sd/xbin/su",
                "/system/bin/failsafe/su","/data/local/su", "/su/bin/su"};
        // Only existence is tested, and the first path found ends the search.
        for (String path : paths) {
            boolean checkRootMethod2 = (new File(path)).exists();
            if (checkRootMethod2) {
                return true;
            }
        }
        // A process is spawned only when neither earlier check matched.
        return isSuAvailable();
    }

    public static boolean isEmulator(Context context) {
        String str = Build.FINGERPRINT+Build.DEVICE+Build.MODEL+Build.BRAND+Build.PRODUCT+Build.MANUFACTURER+Build.HARDWARE;
        // The joined string is lowercased once, so every contains test runs against lowercase
        // text, and a hit anywhere in it (for example generic in the fingerprint) is enough.
        str = str.toLowerCase();
        // Because || short-circuits, the operator check runs only when no substring matched.
        return (str.contains("generic")||str.contains("unknown")||str.contains("UNKNOWN")||
                str.contains("google_sdk")||str.contains("Emulator")||
                str.contains("Android SDK built for x86")||str.contains("Genymotion")||
                str.contains("sdk_google_phone_x86")||str.contains("sdk")||str.contains("x86")||
                str.contains("sdk_x86")||str.contains("goldfish")||str.contains("test")||str.contains("ranchu"))
                ||isEmulatorByOperator(context);
    }


    private static boolean isSuAvailable() {
        // check 'which su'
        Process process = null;
        boolean rooted = false;
        try {
            // Any line printed by which counts as su being found.
            process = Runtime.getRuntime().exec(new String[] { "/system/xbin/which", "su" });
            BufferedReader in = new BufferedReader(new InputStreamReader(
                    process.getInputStream()));
            rooted = (in.readLine() != null) ? true : false;

        } catch (Throwable error) {
            rooted = false;
        } finally {
            // The process is destroyed on every path, and the return in finally delivers rooted
            // either way.
            if (process != null)
                process.destroy();
            return rooted;
        }

    }


    private static boolean isEmulatorByOperator(Context context) {
        boolean result = false;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String operator = tm.getNetworkOperatorName();
            // Comparison is after lowercasing, so any letter case of android matches.
            if (operator.toLowerCase().equals("android")) {
                result = true;
            }
        } catch (Exception e) {
            // fall back to the emulator init file
            try {
                // The init file is checked only when reading the operator threw; a readable,
                // non-matching name returns false.
                File emulote = new File("/init.goldfish.rc");
                if (emulote.exists()) {
                    return true;
                }
            } catch (Exception ex) {
                //do NOTHING!
            }
        }
        return result;
    }


}
