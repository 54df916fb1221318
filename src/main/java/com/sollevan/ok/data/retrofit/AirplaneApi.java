/*
 * Declares the Retrofit calls for passenger records, shared lookup lists and flight search,
 * reservation and billing. Most of these return RxJava Observables. Passenger calls take a
 * prebuilt RequestBody, while the AirPlan calls take typed request objects that the registered
 * converter serializes. One plain GET returns a raw Call for fetching a file from an arbitrary
 * URL.
 */
package com.sollevan.ok.data.retrofit;

import io.reactivex.Observable;

import com.sollevan.ok.domain.entities.airplan.BillAirPlanTicketObject;
import com.sollevan.ok.domain.entities.airplan.GetAirportObject;
import com.sollevan.ok.domain.entities.airplan.GetAllCountriesResponse;
import com.sollevan.ok.domain.entities.airplan.GetBanksResponse;
import com.sollevan.ok.domain.entities.airplan.GetFlightObject;
import com.sollevan.ok.domain.entities.webapiresponse.outsideServices.airplan.BillAirPlanTicketResponse;
import com.sollevan.ok.domain.entities.webapiresponse.outsideServices.airplan.DeletePassengerInfoResponse;
import com.sollevan.ok.domain.entities.webapiresponse.outsideServices.airplan.GetAirportResponse;
import com.sollevan.ok.domain.entities.webapiresponse.outsideServices.airplan.GetFlightResponse;
import com.sollevan.ok.domain.entities.webapiresponse.outsideServices.airplan.GetPassengerInfoResponse;
import com.sollevan.ok.domain.entities.webapiresponse.outsideServices.airplan.ReserveRequest;
import com.sollevan.ok.domain.entities.webapiresponse.outsideServices.airplan.ReserveResponse;
import com.sollevan.ok.domain.entities.webapiresponse.outsideServices.airplan.SavePassengerInfoResponse;

import okhttp3.ResponseBody;
import okhttp3.RequestBody;

import retrofit2.Call;

import retrofit2.http.Url;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.GET;

public interface AirplaneApi {

    @POST("/Passenger/SavePassengerInfo")
    Observable<SavePassengerInfoResponse> savePassengerInfo(@Body RequestBody body);

    @POST("/Passenger/GetPassengerInfo")
    Observable<GetPassengerInfoResponse> getPassengerInfo(@Body RequestBody body);

    @POST("/Passenger/DeletePassengerInfo")
    Observable<DeletePassengerInfoResponse> deletePassengerInfo(@Body RequestBody body);

    @POST("/General/GetAllCountry")
    Observable<GetAllCountriesResponse> getAllCountry();

    @POST("/General/GetBanks")
    Observable<GetBanksResponse> getBanks();

    /**
     * The GetAirportObject is serialized by the converter registered on the Retrofit instance,
     * unlike the RequestBody parameters above, which go out unchanged.
     */
    @POST("/AirPlan/GetAirport/")
    Observable<GetAirportResponse> getAirport(@Body GetAirportObject body);

    @POST("/AirPlan/GetFlight/")
    Observable<GetFlightResponse> getFlight(@Body GetFlightObject body);

    @POST("/AirPlan/Reserve/")
    Observable<ReserveResponse> reserve(@Body ReserveRequest body);

    @POST("/AirPlan/BillAirPlanTicket/")
    Observable<BillAirPlanTicketResponse> getBillAirPlanTicket(@Body BillAirPlanTicketObject body);

    @GET
    Call<ResponseBody> downloadTicket(@Url String url);


}
