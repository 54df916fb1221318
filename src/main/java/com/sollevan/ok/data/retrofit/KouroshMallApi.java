/*
 * Declares one body-less POST whose reply must be convertible to a String by a registered
 * converter.
 */
package com.sollevan.ok.data.retrofit;

import io.reactivex.Observable;

import retrofit2.http.POST;

public interface KouroshMallApi {

    @POST("/getIpGeolocation")
    Observable<String> getIpGeolocation();



}
