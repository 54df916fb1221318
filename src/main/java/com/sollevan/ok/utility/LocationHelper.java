/*
 * Keeps one process-wide LocationHelper that connects a Google Play services client and caches the
 * device location. When the client connects, onConnected builds a high-accuracy request and asks
 * the Settings API whether the current location settings allow it. LocationSettingsCallback then
 * stores the returned status, caches a last known fix and sets accessLocation. Callers read the
 * cached fix through getLastLocation, and can call showDialogPermition to let the user change
 * settings when the check needs resolution. LocationUpdateCallback also writes the static cached
 * Location.
 */
package com.sollevan.ok.utility;

import android.app.Activity;
import android.content.IntentSender;
import android.location.Location;
import android.os.Bundle;

import com.sollevan.ok.base.MasterApplication;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;

public final class LocationHelper {
    /**
     * Static, so it outlives clearInstance. This class and both callback classes in the package
     * read or write it.
     */
    static Location lastLocation;
    private static LocationHelper instance = null;
    GoogleApiClient googleApiClient;
    /**
     * Set by LocationSettingsCallback. It stays null until the settings check returns, and while
     * it is null showDialogPermition does nothing.
     */
    Status locationStatus;
    boolean accessLocation = false;
    LocationRequest locationRequest;
    LocationSettingsRequest locationSettingsRequest;
    LocationCallback locationCallback;

    /**
     * Starts the client connection at once, so the first getInstance call also begins connecting.
     */
    LocationHelper() {
        initGoogleApiClient();
    }

    /**
     * Builds the helper, and with it the connection, on the first call. After clearInstance, the
     * next call builds a new one.
     */
    public static LocationHelper getInstance() {
        if (instance == null) {
            instance = new LocationHelper();
        }
        return instance;
    }

    public static void clearInstance() {
        instance = null;
    }

    /**
     * The first call builds and connects the client; later calls reuse the same client and
     * reconnect it.
     */
    public final void initGoogleApiClient() {
        if (googleApiClient == null) {
            googleApiClient = new GoogleApiClient.Builder(MasterApplication.getInstance())
                    .addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                        @Override
                        public final void onConnected(Bundle bundle) {
                            locationRequest = new LocationRequest();
                            // Asks for updates every 1000 ms, and no more often than every 500 ms.
                            locationRequest.setInterval(1000);
                            locationRequest.setFastestInterval(500);
                            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
                            // The check is asynchronous: its result arrives in
                            // LocationSettingsCallback, which records the status and may cache a
                            // fix.
                            PendingResult<LocationSettingsResult> result =
                                    LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
                            result.setResultCallback(new LocationSettingsCallback(LocationHelper.this));

                            locationCallback = new LocationUpdateCallback(LocationHelper.this);
                            LocationSettingsRequest.Builder settingsRequestBuilder = new LocationSettingsRequest.Builder();
                            settingsRequestBuilder.addLocationRequest(locationRequest);
                            locationSettingsRequest = settingsRequestBuilder.build();

                        }

                        @Override
                        public final void onConnectionSuspended(int i) {

                        }
                    })
                    .addOnConnectionFailedListener(LocationHelper::onConnectionFailed)
                    .addApi(LocationServices.API)
                    .build();
            googleApiClient.connect();
        } else {
            googleApiClient.reconnect();
        }
    }

    private static void onConnectionFailed(ConnectionResult connectionResult) {

    }

    public final Location getLastLocation() {

        // Returns the cached fix if there is one; otherwise it asks the fused provider. A null
        // answer leaves the cache null, so the next call asks again. accessLocation becomes true
        // once the provider call returns, even if the fix is null, and stays unchanged when the
        // call throws.
        if (lastLocation == null) {
            try {
                //noinspection MissingPermission
                lastLocation = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
                accessLocation = true;
            } catch (SecurityException e) {
                e.printStackTrace();
            } catch (Exception exception) {

            }
        }
        return lastLocation;
    }

    public final boolean isAccessLocation() {
        return accessLocation;
    }

    public final GoogleApiClient getGoogleApiClient() {
        return googleApiClient;
    }

    public final void showDialogPermition(Activity activity) {
        try {
            if (locationStatus != null) {
                // Opens the system dialog for changing location settings; the outcome comes back
                // to the activity with request code 100.
                locationStatus.startResolutionForResult(activity, 100);
            }
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }

}
