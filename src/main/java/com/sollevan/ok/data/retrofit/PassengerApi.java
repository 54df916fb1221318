package com.sollevan.ok.data.retrofit;

import b.WGR_2;

import com.sollevan.ok.domain.entities.webapiresponse.outsideServices.airplan.DeletePassengerInfoResponse;
import com.sollevan.ok.domain.entities.webapiresponse.outsideServices.airplan.GetPassengerInfoResponse;
import com.sollevan.ok.domain.entities.webapiresponse.outsideServices.airplan.SavePassengerInfoResponse;

import et.JAZ_2;

import fx.NZV_2;
import fx.SUU_2;

/**
 * These three calls save, fetch and delete passenger records. Each returns its own response type.
 */
public interface PassengerApi {
    @SUU_2("/Passenger/SavePassengerInfo")
    WGR_2<SavePassengerInfoResponse> savePassengerInfo(@NZV_2 JAZ_2 jsonRequestBody);

    @SUU_2("/Passenger/GetPassengerInfo")
    WGR_2<GetPassengerInfoResponse> getPassengerInfo(@NZV_2 JAZ_2 jsonRequestBody);

    @SUU_2("/Passenger/DeletePassengerInfo")
    WGR_2<DeletePassengerInfoResponse> deletePassengerInfo(@NZV_2 JAZ_2 jsonRequestBody);
}
