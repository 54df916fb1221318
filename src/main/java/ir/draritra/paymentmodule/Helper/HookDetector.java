/*
 * Looks up a fixed list of packages through PackageManager and reports the first one that is
 * installed.
 */
package ir.draritra.paymentmodule.Helper;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Finds an installed framework that can hook into other apps' code.
 */
public final class HookDetector {

    /**
     * Each row is a package name followed by the name returned for it; the row order sets which
     * one is reported when several are installed.
     */
    private static final String[][] HOOK_APPS = {
            {"de.robv.android.xposed.installer", "Xposed"},
            {"org.meowcat.edxposed.manager", "EdXposed"},
            {"org.lsposed.manager", "LSPosed"},
            {"com.saurik.substrate", "Substrate"},
            {"re.frida.server", "Frida"}
    };

    /**
     * The name of the first hooking app found, or null when there is none.
     */
    public static String findHookingApp(Context context) {
        PackageManager pm = context.getPackageManager();
        for (String[] app : HOOK_APPS) {
            try {
                // A package that is not found throws and the loop goes on; a package that is found
                // returns at once.
                pm.getPackageInfo(app[0], 0);
                return app[1];
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return null;
    }
}
