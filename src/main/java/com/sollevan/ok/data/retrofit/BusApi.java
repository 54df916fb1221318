/*
 * Declares a single Retrofit POST to /Bus/GetPathList. The typed request is serialized by the
 * registered converter, and the reply is emitted as an RxJava Observable.
 */
package com.sollevan.ok.data.retrofit;

import io.reactivex.Observable;

import com.sollevan.ok.domain.entities.webapiresponse.outsideServices.bus.GetPathListRequest;
import com.sollevan.ok.domain.entities.webapiresponse.outsideServices.bus.GetPathListResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface BusApi {
    @POST("/Bus/GetPathList")
    Observable<GetPathListResponse> GetPathList(@Body GetPathListRequest body);

}
