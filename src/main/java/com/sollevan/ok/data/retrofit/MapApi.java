package com.sollevan.ok.data.retrofit;

import io.reactivex.Observable;

import com.sollevan.ok.domain.entities.webapiresponse.DirectionResults;

import fx.RPN_2;
import fx.XTU_2;

/**
 * Directions lookup. The path matches the Google Maps Directions API, so this interface needs a
 * base URL pointing at that host.
 */
public interface MapApi {

    /**
     * Origin and destination are sent as named parameters, in the format the directions service
     * expects.
     */
    @XTU_2("maps/api/directions/json")
    Observable<DirectionResults> getJson(@RPN_2("origin") String origin,
                                         @RPN_2("destination") String destination);
}
