/*
 * Stores the flight list that the presenter puts in and reads back when the view is created. It
 * also holds a GetFlightObject through its accessors. Setters keep the reference they are given,
 * and getters return that same reference.
 */
package com.sollevan.ok.ui.fragment.airPlane.flightListPin;

import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.domain.entities.airplan.FlightData;
import com.sollevan.ok.domain.entities.airplan.GetFlightObject;

import java.util.List;

final class FlightListPinModel extends BasePresenter<FlightListPinContract.FlightListModelPresenter>
        implements FlightListPinContract.FlightListModel {

    private List<FlightData> flightData;
    /**
     * Package-visible, unlike flightData, so other classes in this package can read or assign it
     * directly.
     */
    GetFlightObject flightObject;

    public FlightListPinModel(FlightListPinContract.FlightListModelPresenter presenter) {
        super(presenter);
    }

    @Override
    public final List<FlightData> getFlightData() {
        return flightData;
    }

    @Override
    public final void setFlightData(List<FlightData> flightData) {
        this.flightData=flightData;
    }

    @Override
    public final GetFlightObject getFlightObject() {
        return flightObject;
    }

    @Override
    public final void setFlightObject(GetFlightObject flightObject) {
        this.flightObject=flightObject;
    }

}
