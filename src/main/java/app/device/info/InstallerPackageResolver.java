/*
 * Finds the package that installed the running app by passing a package-manager loader to
 * installerNameCache. The loader turns null into an empty string, and the getter turns an empty
 * string back into null. Any exception is logged and also yields null.
 */
package app.device.info;

import android.content.Context;
import app.cache.Loader;
import app.cache.MemoryCache;
import app.kit.Kit;

public final class InstallerPackageResolver {
    private final Loader<String> installerNameLoader = new Loader<String>() {
        @Override
        public final String load(Context context) throws Exception {
            String name = context.getPackageManager().getInstallerPackageName(context.getPackageName());
            // An empty string stands for "no installer"
            return name == null ? "" : name;
        }
    };
    private final MemoryCache<String> installerNameCache = new MemoryCache<String>();

    public final String getInstallerPackageName(Context context) {
        try {
            String installerPackageName = installerNameCache.get(context, this.installerNameLoader);
            // For example, a null from the package manager becomes "" in the loader and null here.
            return "".equals(installerPackageName) ? null : installerPackageName;
        } catch (Exception e) {
            Kit.getLogger().e("Fabric", "Failed to determine installer package name", e);
            return null;
        }
    }
}
