/*
 * Checks and requests Android runtime permissions for location and external storage from an
 * Activity. Checks read the current grant state, and requests show the system dialog and report
 * back to the Activity with request code 1.
 */
package com.sollevan.ok.utility;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

public final class PermissionUtils2 {
    private static String[] storagePermissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE };


    private static String[] locationPermissions = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION };

    /**
     * True only when both coarse and fine location are granted.
     */
    public static Boolean haveLocationPermissions(Activity activity) {
        int fineLocation = ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION);
        int coarseLocation = ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION);
        return fineLocation == PackageManager.PERMISSION_GRANTED && coarseLocation == PackageManager.PERMISSION_GRANTED;
    }

    public static void takeLocationPermission(Activity activity) {
        // Uses the same request code 1 as takeStoragePermission, so the result callback must tell
        // the two requests apart by their permission names.
        ActivityCompat.requestPermissions(activity,locationPermissions,1);
    }

    public static Boolean haveStoragePermissions(Activity activity) {
        // Only WRITE_EXTERNAL_STORAGE is checked here, while the request asks for read and write
        // together.
        int writeStorage = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return writeStorage == PackageManager.PERMISSION_GRANTED;
    }

    public static void takeStoragePermission(Activity activity) {
        ActivityCompat.requestPermissions(activity,storagePermissions,1);
    }
}
