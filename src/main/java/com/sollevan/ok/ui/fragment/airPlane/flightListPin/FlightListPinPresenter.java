/*
 * Presenter for the flight-list fragment. It stores the incoming list in its model, and in
 * viewCreated() sets up the view's RecyclerView and then adds the stored list. setFlightData must
 * be called before viewCreated() for any rows to appear.
 */
package com.sollevan.ok.ui.fragment.airPlane.flightListPin;

import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.domain.entities.airplan.FlightData;

import java.util.List;

final class FlightListPinPresenter extends BasePresenter3<FlightListPinContract.FlightListView, FlightListPinContract.FlightListModel>
        implements FlightListPinContract.FlightListModelPresenter, FlightListPinContract.FlightListPresenter {
    FlightListPinPresenter(FlightListPinContract.FlightListView view) {
        super(view);
    }

    @Override
    public final FlightListPinContract.FlightListModel getModelInstance() {
        // Creates a model bound to this presenter.
        return new FlightListPinModel(this);
    }



    @Override
    public final void viewCreated() {
        // The RecyclerView and adapter must exist before addItems is called.
        getView().initRecyclerView();
        getView().addItems(mModel.getFlightData());
    }

    @Override
    public final void setFlightData(List<FlightData> flightData) {
        getModel().setFlightData(flightData);
    }

}
