/*
 * Turns an encoded polyline string into LatLng points by reading alternating latitude and
 * longitude deltas and adding each one to a running total.
 */
package com.sollevan.ok.utility;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

public final class PolylineDecoder {

    public static ArrayList<LatLng> decodePoly(String encoded) {
        ArrayList<LatLng> poly = new ArrayList<>();
        int index = 0;
        int len = encoded.length();
        int lat = 0;
        int lng = 0;

        while (index < len) {
            int b;
            int shift = 0;
            int result = 0;
            // Each char minus 63 gives 5 data bits plus a continuation bit worth 32, and chunks
            // join least significant first; a set low bit marks a negative stored inverted, so 'A'
            // gives 2, meaning +1, and '@' gives 1, meaning -1.
            do {
                b = encoded.charAt(index++) - '?';
                result |= (b & 31) << shift;
                shift += 5;
            } while (b >= 32);
            int dlat = (result & 1) != 0 ? ~(result >> 1) : result >> 1;
            lat += dlat;

            shift = 0;
            result = 0;
            do {
                b = encoded.charAt(index++) - '?';
                result |= (b & 31) << shift;
                shift += 5;
            } while (b >= 32);
            int dLng = (result & 1) != 0 ? ~(result >> 1) : result >> 1;
            lng += dLng;

            // Totals are in units of 1e-5 degree, so "AA" yields one point at (0.00001, 0.00001);
            // an empty string yields an empty list.
            LatLng p = new LatLng(((double) lat / 1E5), ((double) lng / 1E5));
            poly.add(p);

        }

        return poly;
    }

}
