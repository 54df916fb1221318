/*
 * Replaces the helper's static cached location with the newest fix from each location result, so
 * getLastLocation returns that fix afterwards.
 */
package com.sollevan.ok.utility;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

final class LocationUpdateCallback extends LocationCallback {
    final LocationHelper helper;

    LocationUpdateCallback(LocationHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onLocationResult(LocationResult locationResult) {
        super.onLocationResult(locationResult);
        LocationHelper.lastLocation = locationResult.getLastLocation();
    }
}
