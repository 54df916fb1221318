package com.sollevan.ok.data.retrofit;

import io.reactivex.Observable;

import com.sollevan.ok.domain.entities.webapiresponse.DirectionResults;

import retrofit2.http.Query;
import retrofit2.http.GET;

public interface MapApi {

    /**
     * Retrofit URL-encodes origin and destination as query parameters, and a null value drops that
     * parameter from the URL.
     */
    @GET("maps/api/directions/json")
    Observable<DirectionResults> getJson(@Query("origin") String origin,
                                         @Query("destination") String destination);
}
