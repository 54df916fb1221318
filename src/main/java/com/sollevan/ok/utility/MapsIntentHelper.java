/*
 * Builds a view intent that opens a Google Maps directions URL from an optional origin to a
 * required destination.
 */
package com.sollevan.ok.utility;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.maps.model.LatLng;

public final class MapsIntentHelper {


    public static Intent directionBetweenTwoPoints(LatLng latLngOrigin, LatLng latLngDest) {
        String uri = "https://www.google.com/maps/dir/?api=1";
        String startLocation = "";
        String endLocation = "";
        // With no origin, the URL carries only the destination, for example
        // "...?api=1&destination=1.5,2.5".
        if (latLngOrigin != null) {
            startLocation = "&origin=" + latLngOrigin.latitude + "," + latLngOrigin.longitude;
        }
        endLocation = "&destination=" + latLngDest.latitude + "," + latLngDest.longitude;
        uri = uri + startLocation + endLocation;
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri));

    }

}
