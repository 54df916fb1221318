/*
 * Builds the route Intent but does not start it; callers launch it themselves.
 * IntentHelper.luncheMapDirection, by contrast, starts the same intent directly.
 */
package com.sollevan.ok.utility;

import android.content.Intent;

import com.google.android.gms.maps.model.LatLng;

/**
 * The maps route intent as the earlier details screen names it; the work is MapsIntentHelper's.
 */
public final class DirectionsIntents {

    public static Intent getDirectionsIntent(LatLng origin, LatLng destination) {
        return MapsIntentHelper.directionBetweenTwoPoints(origin, destination);
    }
}
