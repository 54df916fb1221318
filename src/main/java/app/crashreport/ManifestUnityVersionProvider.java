/*
 * Reads the Unity Crashlytics version from the package's manifest metadata.
 */
package app.crashreport;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

final class ManifestUnityVersionProvider implements UnityVersionProvider {
    private final Context context;
    private final String packageName;

    public ManifestUnityVersionProvider(Context context, String str) {
        this.context = context;
        this.packageName = str;
    }

    @Override // UnityVersionProvider
    public final String getUnityVersion() {
        PackageManager packageManager = this.context.getPackageManager();
        String str = null;
        try {
            // The flag 128 is PackageManager.GET_META_DATA; without it, the metaData bundle would
            // not be filled in.
            Bundle bundle = packageManager.getApplicationInfo(this.packageName, 128).metaData;
            if (bundle != null) {
                str = bundle.getString("io.fabric.unity.crashlytics.version");
            }
        } catch (Exception e) {
        }
        return str;
    }
}
