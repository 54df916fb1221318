/*
 * Holds two fixed lists of package names used for package lookups: root managers, and apps that
 * need root or hide it.
 */
package rootcheck;

/**
 * Packages of root managers and of apps that need or hide root.
 */
public final class RootPathLists {

    /**
     * Packages of root manager apps.
     */
    public static final String[] primaryList = {
            "com.noshufou.android.su",
            "com.noshufou.android.su.elite",
            "eu.chainfire.supersu",
            "com.koushikdutta.superuser",
            "com.thirdparty.superuser",
            "com.yellowes.su",
            "com.topjohnwu.magisk"
    };

    /**
     * Packages of apps that use root or hide it from other apps.
     */
    public static final String[] secondaryList = {
            "com.koushikdutta.rommanager",
            "com.koushikdutta.rommanager.license",
            "com.dimonvideo.luckypatcher",
            "com.chelpus.lackypatch",
            "com.ramdroid.appquarantine",
            "com.ramdroid.appquarantinepro",
            "com.devadvance.rootcloak",
            "com.devadvance.rootcloakplus",
            "de.robv.android.xposed.installer",
            "com.saurik.substrate",
            "com.zachspong.temprootremovejb",
            "com.amphoras.hidemyroot",
            "com.formyhm.hideroot"
    };
}
