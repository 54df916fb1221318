/*
 * Latitude and longitude of one point, read from the lat and lng keys; fields left unset stay 0.0.
 */
package com.sollevan.ok.domain.entities.map;

import com.google.gson.annotations.SerializedName;

/**
 * A point of a directions reply.
 */
public class Location {

    @SerializedName("lat")
    private double lat;
    @SerializedName("lng")
    private double lng;

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
