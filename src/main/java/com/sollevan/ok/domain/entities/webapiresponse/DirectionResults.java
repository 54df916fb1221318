/*
 * Holds a list of routes read from a JSON object's "routes" key, exposed read-only through
 * getRoutes.
 */
package com.sollevan.ok.domain.entities.webapiresponse;

import com.sollevan.ok.domain.entities.map.Route;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DirectionResults {

    @SerializedName("routes")
    private List<Route> routes;

    public List<Route> getRoutes() {
        return routes;
    }
}
