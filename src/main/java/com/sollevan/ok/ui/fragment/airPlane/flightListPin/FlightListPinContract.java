/*
 * Defines the interfaces that link the flight-list fragment, its presenter and its model. The view
 * sets up the RecyclerView and adds or clears rows. The presenter receives the flight list. The
 * model stores the flight list and a GetFlightObject.
 */
package com.sollevan.ok.ui.fragment.airPlane.flightListPin;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import com.sollevan.ok.domain.entities.airplan.FlightData;
import com.sollevan.ok.domain.entities.airplan.GetFlightObject;

import java.util.List;

final class FlightListPinContract
{
    interface FlightListPresenter extends ViewLifecycle
    {
        /**
         * Called by the fragment before viewCreated(), so the list is stored before the rows are
         * built.
         */
        void setFlightData(List<FlightData> flightData);
    }

    interface FlightListModelPresenter extends DialogHandle
    {
    }

    interface FlightListView extends FragmentActivityView
    {
        void initRecyclerView();
        void addItems(List<FlightData> flightData);
        void clearItems();

    }

    interface FlightListModel extends LoggedInUserSession
    {
        List<FlightData> getFlightData();
        void setFlightData(List<FlightData> flightData);
        GetFlightObject getFlightObject();
        void setFlightObject(GetFlightObject flightObject);

    }


}
