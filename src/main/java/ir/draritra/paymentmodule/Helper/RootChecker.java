/*
 * Decides whether the device looks rooted by trying a series of checks. These cover known root
 * file paths from two lists, su and magisk binaries, root system properties, writable system
 * paths, test-keys build tags, known su file locations and running "which su". A positive result
 * from any check makes isDeviceRooted return true. It returns false only when every check comes
 * back negative.
 */
package ir.draritra.paymentmodule.Helper;

import android.content.Context;
import android.os.Build;

import rootcheck.RootFileChecker;
import rootcheck.RootPathLists;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;

public final class RootChecker {
    public static boolean isDeviceRooted(Context context) {
        RootFileChecker rootFileChecker = new RootFileChecker(context);

        ArrayList<String> entries = new ArrayList<>();
        entries.addAll(Arrays.asList(RootPathLists.primaryList));

        // Starts as true, so it becomes false only if the magisk check, the last one in the chain,
        // finds nothing.
        boolean rooted = true;
        boolean found = rootFileChecker.matchesAny(entries);

        if (!found) {
            entries = new ArrayList<>();
            entries.addAll(Arrays.asList(RootPathLists.secondaryList));

            // If any check in this chain succeeds, the whole condition is false, rooted stays
            // true, and the method returns true.
            if (!rootFileChecker.matchesAny(entries) &&
                    !RootFileChecker.hasBinary("su") &&
                    !RootFileChecker.hasRootProperties() &&
                    !RootFileChecker.hasWritableSystemPaths() &&
                    !RootFileChecker.canFindSu()) {

                String tags = Build.TAGS;
                found = tags != null && tags.contains("test-keys");

                if (!found) {
                    found = RootFileChecker.canFindSu2();
                    if (!found) {
                        found = RootFileChecker.hasBinary("magisk");
                        rooted = found;
                    } else {
                        rooted = found;
                    }
                } else {
                    rooted = true;
                }
            }
        }

        // Fallback stage, reached only when every earlier check was negative. Here the result of
        // "which su" decides the answer unless test-keys or a known su file turns up first.
        if (!rooted) {
            String tags = Build.TAGS;
            found = tags != null && tags.contains("test-keys");
            if (!found && !hasSuBinaryFile()) {
                found = canRunSuViaWhich();
                return found;
            }
        }

        return true;
    }

    private static boolean hasSuBinaryFile() {
        // Existence of any one of these paths counts as root; permission or absence simply gives
        // false from File.exists.
        String[] paths = new String[]{"/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su", "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su", "/system/bin/failsafe/su", "/data/local/su", "/su/bin/su"};

        for (String p : paths) {
            if (new File(p).exists()) return true;
        }
        return false;
    }

    /**
     * Runs "/system/xbin/which su" and treats any line of output as root. Any Throwable, such as a
     * missing binary, yields false, and the finally block destroys the process on every path.
     */
    private static boolean canRunSuViaWhich() {
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(new String[]{"/system/xbin/which", "su"});
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            return reader.readLine() != null;
        } catch (Throwable t) {
            return false;
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
    }
}
