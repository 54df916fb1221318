/*
 * Looks for signs of root in four ways: installed packages, binaries in known directories or on
 * PATH, system properties and mount options. The static checks run shell commands through one
 * helper that returns their output as lines, and every check returns false when its command fails,
 * so a failure never reads as root.
 */
package rootcheck;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.List;

/**
 * File, property and package checks that tell a rooted device.
 */
public final class RootFileChecker {

    /**
     * Each entry ends in a slash and is joined with a binary name, such as "su", to form the path
     * tested.
     */
    private static final String[] SU_PATHS = {
            "/data/local/", "/data/local/bin/", "/data/local/xbin/", "/sbin/", "/su/bin/",
            "/system/bin/", "/system/bin/.ext/", "/system/bin/failsafe/", "/system/sd/xbin/",
            "/system/usr/we-need-root/", "/system/xbin/", "/cache/", "/data/", "/dev/"
    };

    /**
     * Mount points whose options are inspected for read-write.
     */
    private static final String[] SYSTEM_PATHS = {"/system", "/system/bin", "/system/sbin", "/system/xbin", "/vendor/bin", "/sbin", "/etc"};

    /**
     * Used only to reach the package manager.
     */
    private final Context context;

    public RootFileChecker(Context context) {
        this.context = context;
    }

    /**
     * True when any of the named packages is installed.
     */
    public boolean matchesAny(List<String> packages) {
        // getPackageInfo throws NameNotFoundException for a package that is not installed, so
        // reaching the return means one was found; an empty list gives false.
        PackageManager pm = context.getPackageManager();
        for (String name : packages) {
            try {
                pm.getPackageInfo(name, 0);
                return true;
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return false;
    }

    public static boolean hasBinary(String name) {
        for (String path : SU_PATHS) {
            // For example, directory "/system/xbin/" and name "su" test the file
            // "/system/xbin/su".
            if (new File(path, name).exists()) {
                return true;
            }
        }
        return false;
    }

    private static String[] run(String... command) {
        try {
            // The array form of exec runs the program directly, without a shell.
            Process process = Runtime.getRuntime().exec(command);
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            StringBuilder out = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                out.append(line).append('\n');
            }
            process.destroy();
            // Output with no lines still splits into one empty string, which callers must allow
            // for.
            return out.toString().split("\n");
        } catch (Exception e) {
            // Any failure, such as a missing program, yields no lines, so every caller falls
            // through to false.
            return new String[0];
        }
    }

    /**
     * ro.debuggable=1 or ro.secure=0.
     */
    public static boolean hasRootProperties() {
        for (String line : run("getprop")) {
            // getprop prints lines such as "[ro.secure]: [0]", so both the name and the value are
            // matched by their bracketed forms.
            if (line.contains("[ro.debuggable]") && line.contains("[1]")) return true;
            if (line.contains("[ro.secure]") && line.contains("[0]")) return true;
        }
        return false;
    }

    /**
     * A system partition mounted read-write.
     */
    public static boolean hasWritableSystemPaths() {
        for (String line : run("mount")) {
            // Fields are split on single spaces; field 1 is compared with the mount point and
            // field 3 with the options, and lines with fewer than four fields are skipped.
            String[] parts = line.split(" ");
            if (parts.length < 4) continue;
            for (String path : SYSTEM_PATHS) {
                // Matches options written as "rw,...", a bare "rw", or a parenthesised list that
                // starts with rw.
                if (parts[1].equals(path) && (parts[3].startsWith("rw,") || parts[3].equals("rw") || parts[3].contains("(rw"))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * su found on the PATH by which.
     */
    public static boolean canFindSu() {
        String[] out = run("which", "su");
        // When which prints nothing, the output is one empty string, so out[0] is empty and the
        // result is false.
        return out.length > 0 && out[0].length() > 0;
    }

    /**
     * su found in any directory of the PATH variable.
     */
    public static boolean canFindSu2() {
        String path = System.getenv("PATH");
        if (path == null) return false;
        // Each PATH entry is tested for a file named su; an unset PATH gives false.
        for (String dir : path.split(":")) {
            if (new File(dir, "su").exists()) return true;
        }
        return false;
    }
}
