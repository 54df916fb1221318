/*
 * Declares the save, fetch and delete calls for stored passenger info, each a POST from the host
 * root with a caller-built body and its own response type.
 */
package com.sollevan.ok.data.retrofit;

import io.reactivex.Observable;

import com.sollevan.ok.domain.entities.webapiresponse.outsideServices.airplan.DeletePassengerInfoResponse;
import com.sollevan.ok.domain.entities.webapiresponse.outsideServices.airplan.GetPassengerInfoResponse;
import com.sollevan.ok.domain.entities.webapiresponse.outsideServices.airplan.SavePassengerInfoResponse;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PassengerApi {
    @POST("/Passenger/SavePassengerInfo")
    Observable<SavePassengerInfoResponse> savePassengerInfo(@Body RequestBody jsonRequestBody);

    @POST("/Passenger/GetPassengerInfo")
    Observable<GetPassengerInfoResponse> getPassengerInfo(@Body RequestBody jsonRequestBody);

    /**
     * Deleting returns a dedicated response type rather than a shared base response.
     */
    @POST("/Passenger/DeletePassengerInfo")
    Observable<DeletePassengerInfoResponse> deletePassengerInfo(@Body RequestBody jsonRequestBody);
}
