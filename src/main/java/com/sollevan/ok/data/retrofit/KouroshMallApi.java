package com.sollevan.ok.data.retrofit;

import io.reactivex.Observable;

import fx.SUU_2;

/**
 * This call has no body and returns the raw response as a String, not a parsed object.
 */
public interface KouroshMallApi {

    @SUU_2("/getIpGeolocation")
    Observable<String> getIpGeolocation();



}
