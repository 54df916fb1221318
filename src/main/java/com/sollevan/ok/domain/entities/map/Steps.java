/*
 * Read-only step of a leg whose Java names keep the reply's snake_case keys. The step's own line
 * uses the same OverviewPolyLine type as the route's overview line.
 */
package com.sollevan.ok.domain.entities.map;

import com.google.gson.annotations.SerializedName;

/**
 * One step of a directions leg: where it starts and ends and its encoded polyline.
 */
public class Steps {

    @SerializedName("start_location")
    private Location start_location;
    @SerializedName("end_location")
    private Location end_location;
    @SerializedName("polyline")
    private OverviewPolyLine polyline;

    public Location getStart_location() {
        return start_location;
    }

    public Location getEnd_location() {
        return end_location;
    }

    public OverviewPolyLine getPolyline() {
        return polyline;
    }
}
