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

import et.IXL_2;
import okhttp3.RequestBody;

import ft.MRR_2;

import fx.ELX_2;
import retrofit2.http.Body;
import fx.SUU_2;
import fx.XTU_2;

/**
 * Passenger, general lookup and flight calls for air travel. Flight calls take typed request
 * objects instead of raw bodies.
 */
public interface AirplaneApi {

    @SUU_2("/Passenger/SavePassengerInfo")
    Observable<SavePassengerInfoResponse> savePassengerInfo(@Body RequestBody body);

    @SUU_2("/Passenger/GetPassengerInfo")
    Observable<GetPassengerInfoResponse> getPassengerInfo(@Body RequestBody body);

    @SUU_2("/Passenger/DeletePassengerInfo")
    Observable<DeletePassengerInfoResponse> deletePassengerInfo(@Body RequestBody body);

    /**
     * This call takes no body. Countries and banks are fetched without any request parameters.
     */
    @SUU_2("/General/GetAllCountry")
    Observable<GetAllCountriesResponse> getAllCountry();

    @SUU_2("/General/GetBanks")
    Observable<GetBanksResponse> getBanks();

    @SUU_2("/AirPlan/GetAirport/")
    Observable<GetAirportResponse> getAirport(@Body GetAirportObject body);

    @SUU_2("/AirPlan/GetFlight/")
    Observable<GetFlightResponse> getFlight(@Body GetFlightObject body);

    @SUU_2("/AirPlan/Reserve/")
    Observable<ReserveResponse> reserve(@Body ReserveRequest body);

    @SUU_2("/AirPlan/BillAirPlanTicket/")
    Observable<BillAirPlanTicketResponse> getBillAirPlanTicket(@Body BillAirPlanTicketObject body);

    /**
     * This call takes the full URL at call time instead of using a fixed path, so the ticket can
     * come from any host the server names.
     */
    @XTU_2
    MRR_2<IXL_2> downloadTicket(@ELX_2 String url);


}
