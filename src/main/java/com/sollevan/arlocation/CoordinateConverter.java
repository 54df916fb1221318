/*
 * Turns a device position into earth-centred coordinates, then expresses an earth-centred point in
 * a local east-north-up frame set by the user's latitude and longitude, so that points can be
 * placed around the user in metres. A caller converts the user's Location and each point with
 * WSG84toECEF. It then passes both results, with the user's Location, to ECEFtoENU, which needs
 * the user's latitude and longitude again to build its rotation.
 */
package com.sollevan.arlocation;

import android.location.Location;

/**
 * Converts WGS84 positions to earth-centred (ECEF) coordinates and ECEF points to east-north-up
 * (ENU) coordinates around the user, in metres.
 */
public final class CoordinateConverter {

    /** WGS84 semi-major axis, in metres. */
    private static final double WGS84_A = 6378137.0;
    /** Square of the WGS84 eccentricity. */
    private static final double WGS84_E2 = 0.00669437999014;

    private CoordinateConverter() {
    }

    public static float[] WSG84toECEF(Location location) {
        double radLat = Math.toRadians(location.getLatitude());
        double radLon = Math.toRadians(location.getLongitude());

        double cosLat = Math.cos(radLat);
        double sinLat = Math.sin(radLat);
        double cosLon = Math.cos(radLon);
        double sinLon = Math.sin(radLon);

        // n is the prime-vertical radius of curvature, the ellipsoid's radius at this latitude; at
        // the equator sinLat is 0, so n equals WGS84_A exactly.
        double n = WGS84_A / Math.sqrt(1.0 - WGS84_E2 * sinLat * sinLat);

        // The results are narrowed to float; near 6.4 million metres the gap between neighbouring
        // float values is 0.5 m, so positions carry that granularity.
        float x = (float) ((n + location.getAltitude()) * cosLat * cosLon);
        float y = (float) ((n + location.getAltitude()) * cosLat * sinLon);
        // z scales n by (1 - e²) because the ellipsoid is flattened at the poles, so z is shorter
        // than the x and y radius at the same angle.
        float z = (float) ((n * (1.0 - WGS84_E2) + location.getAltitude()) * sinLat);

        return new float[]{x, y, z};
    }

    /**
     * Returns east, north, up and 1, ready to be multiplied by a 4x4 matrix.
     */
    public static float[] ECEFtoENU(Location currentLocation, float[] ecefCurrentLocation, float[] ecefPoint) {
        double radLat = Math.toRadians(currentLocation.getLatitude());
        double radLon = Math.toRadians(currentLocation.getLongitude());

        float cosLat = (float) Math.cos(radLat);
        float sinLat = (float) Math.sin(radLat);
        float cosLon = (float) Math.cos(radLon);
        float sinLon = (float) Math.sin(radLon);

        float dx = ecefCurrentLocation[0] - ecefPoint[0];
        float dy = ecefCurrentLocation[1] - ecefPoint[1];
        float dz = ecefCurrentLocation[2] - ecefPoint[2];

        // The three rows are the standard earth-centred to east-north-up rotation at the user's
        // latitude and longitude; east has no dz term because east always lies parallel to the
        // equatorial plane.
        float east = -sinLon * dx + cosLon * dy;
        float north = -sinLat * cosLon * dx - sinLat * sinLon * dy + cosLat * dz;
        float up = cosLat * cosLon * dx + cosLat * sinLon * dy + sinLat * dz;

        return new float[]{east, north, up, 1};
    }
}
