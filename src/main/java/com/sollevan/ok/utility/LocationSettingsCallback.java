/*
 * Receives the result of the location settings check that starts when the helper's client
 * connects, and writes that result back into the helper.
 */
package com.sollevan.ok.utility;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.LocationSettingsStatusCodes;

final class LocationSettingsCallback implements ResultCallback<LocationSettingsResult> {
    final LocationHelper helper;

    LocationSettingsCallback(LocationHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onResult(LocationSettingsResult locationSettingsResult) {

        // The status is stored before the switch, so showDialogPermition can use it whatever code
        // it carries.
        helper.locationStatus = locationSettingsResult.getStatus();
        LocationSettingsStates states = locationSettingsResult.getLocationSettingsStates();
        // On SUCCESS the callback caches the last known fix and marks location as available. On
        // RESOLUTION_REQUIRED it only clears accessLocation. Any other code changes nothing but
        // the stored status.
        switch (helper.locationStatus.getStatusCode()) {
            case LocationSettingsStatusCodes.SUCCESS:
                try {
                    //noinspection MissingPermission
                    LocationHelper.lastLocation = LocationServices.FusedLocationApi.getLastLocation(helper.googleApiClient);
                    helper.accessLocation = true;

                } catch (SecurityException e) {
                    e.printStackTrace();
                }
                break;
            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                helper.accessLocation = false;
                break;
        }
    }
}
