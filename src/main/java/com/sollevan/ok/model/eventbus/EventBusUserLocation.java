/*
 * Wraps one android Location, set at construction and returned unchanged by getLastLocation; a
 * null location is stored as given.
 */
package com.sollevan.ok.model.eventbus;

import android.location.Location;

/**
 * Carries the user's last location through EventBus
 */
public class EventBusUserLocation {
    private Location mLastLocation;

    public EventBusUserLocation(Location mLastLocation) {
        this.mLastLocation = mLastLocation;
    }

    public Location getLastLocation() {
        return mLastLocation;
    }
}
