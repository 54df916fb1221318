/*
 * Holds the outbound flight, the return flight and the flight search object for the passenger
 * screen as plain fields, with no copying or checks. The presenter fills them from the intent
 * before the view is created. It reads them back to draw the header, count selections and open the
 * receipt.
 */
package com.sollevan.ok.ui.fragment.airPlane.airplaneSelectPassenger;

import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.domain.entities.airplan.FlightData;
import com.sollevan.ok.domain.entities.airplan.GetFlightObject;

final class AirplaneSelectPassengerModel extends BasePresenter<AirplaneSelectPassengerContract.ApiCallback> implements AirplaneSelectPassengerContract.FlightDataModel {
    private FlightData flightData;
    private GetFlightObject flightObject;

    /**
     * The presenter is handed to the base class as its callback.
     */
    public AirplaneSelectPassengerModel(AirplaneSelectPassengerContract.ApiCallback presenter) {
        super(presenter);
    }

    @Override
    public final FlightData getFlightData() {
        return this.flightData;
    }

    @Override
    public final void setFlightData(FlightData data) {
        this.flightData = data;
    }

    @Override
    public final GetFlightObject getFlightObject() {
        return this.flightObject;
    }

    @Override
    public final void setFlightObject(GetFlightObject object) {
        this.flightObject = object;
    }

    private FlightData returnFlight;

    @Override
    public final FlightData getReturnFlight() {
        return returnFlight;
    }

    @Override
    public final void setReturnFlight(FlightData data) {
        this.returnFlight = data;
    }
}
