/*
 * Top of the directions model: a route holds its legs and one OverviewPolyLine for the whole path.
 */
package com.sollevan.ok.domain.entities.map;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One route of a directions reply: its legs and the whole route's polyline.
 */
public class Route {

    @SerializedName("legs")
    private List<Legs> legs;
    @SerializedName("overview_polyline")
    private OverviewPolyLine overviewPolyline;

    public List<Legs> getLegs() {
        return legs;
    }

    public OverviewPolyLine getOverviewPolyline() {
        return overviewPolyline;
    }
}
