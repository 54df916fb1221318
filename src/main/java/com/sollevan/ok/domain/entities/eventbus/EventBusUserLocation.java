/*
 * Wraps one android.location.Location, stored as given and returned by getLastLocation without
 * copying.
 */
package com.sollevan.ok.domain.entities.eventbus;

import android.location.Location;

public class EventBusUserLocation {

    private Location mLastLocation;

    public EventBusUserLocation(Location location) {
        mLastLocation = location;
    }

    public Location getLastLocation() {
        return mLastLocation;
    }
}
