/*
 * Maps the JSON key points to one string, returned exactly as stored.
 */
package com.sollevan.ok.domain.entities.map;

import com.google.gson.annotations.SerializedName;

public class OverviewPolyLine {
    @SerializedName("points")
    public String points;

    public String getPoints() {
        return points;
    }
}
