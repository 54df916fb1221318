/*
 * Holds the screen's state, that is the search object, the departure and return legs and the
 * flight list, as plain fields behind getters and setters with no copying or checks. The presenter
 * fills it from the fragment's arguments and reads it in viewCreated and on submit; the presenter
 * is also passed to the BasePresenter super constructor.
 */
package com.sollevan.ok.ui.fragment.airPlane.airplaneTicketInfo;

import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.domain.entities.airplan.FlightData;
import com.sollevan.ok.domain.entities.airplan.GetFlightObject;

import java.util.ArrayList;

final class AirplaneTicketInfoModel
        extends BasePresenter<AirplaneTicketInfoContract.AirplaneTicketInfoPresenterContract>
        implements AirplaneTicketInfoContract.AirplaneTicketInfoModelContract {

    /**
     * Null until setMBody runs, which happens only when the fragment's arguments include a flight
     * list.
     */
    private ArrayList<FlightData> flightDataList = null;
    private GetFlightObject flightObject;
    private FlightData departureFlightData;
    /**
     * Whether this is non-null decides which leg the presenter shows.
     */
    private FlightData returnFlightData;

    public AirplaneTicketInfoModel(AirplaneTicketInfoContract.AirplaneTicketInfoPresenterContract presenterContract) {
        super(presenterContract);
    }

    @Override
    public final FlightData getDepartureFlightData() {
        return departureFlightData;
    }

    @Override
    public final void setDepartureFlightData(FlightData departureFlightData) {
        this.departureFlightData = departureFlightData;
    }

    @Override
    public final GetFlightObject getFlightObject() {
        return flightObject;
    }

    @Override
    public final void setFlightObject(GetFlightObject flightObject) {
        this.flightObject = flightObject;
    }

    @Override
    public final FlightData getReturnFlightData() {
        return returnFlightData;
    }

    @Override
    public final void setReturnFlightData(FlightData returnFlightData) {
        this.returnFlightData = returnFlightData;
    }

    @Override
    public final ArrayList<FlightData> getMBody() {
        return flightDataList;
    }

    @Override
    public final void setMBody(ArrayList<FlightData> flightDataList) {
        this.flightDataList = flightDataList;
    }
}
