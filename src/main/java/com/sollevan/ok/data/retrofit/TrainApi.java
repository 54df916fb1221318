/*
 * Declares one Retrofit call that fetches the train station list.
 */
package com.sollevan.ok.data.retrofit;

import io.reactivex.Observable;

import com.sollevan.ok.domain.entities.webapiresponse.outsideServices.train.GetStationsResponse;

import retrofit2.http.POST;

public interface TrainApi {
    @POST("/Train/GetStations/")
    Observable<GetStationsResponse> getStations();
}
