/*
 * Declares the four interfaces of the flight ticket detail screen: the view the fragment
 * implements, the presenter the fragment drives, the presenter side the model talks back to, and
 * the model that stores the chosen flights. Fragment arguments travel through presenter setters
 * into the model, and viewCreated reads them back to fill the view.
 */
package com.sollevan.ok.ui.fragment.airPlane.airplaneTicketInfo;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import com.sollevan.ok.domain.entities.airplan.FlightData;
import com.sollevan.ok.domain.entities.airplan.GetFlightObject;

import java.util.ArrayList;

final class AirplaneTicketInfoContract {

    interface AirplaneTicketInfoView extends FragmentActivityView {
        /**
         * Receives whichever leg is shown, whatever the parameter name; isAddFlight true means the
         * return leg, so origin and destination appear swapped.
         */
        void initialView(FlightData returnFlight, GetFlightObject GetFlightObject, boolean isAddFlight);

        void hideSelectButton();
    }

    interface AirplaneTicketInfoPresenter extends ViewLifecycle{
        void onSubmitTicketClicked ();
        void setFlightObjectFromObject (GetFlightObject flightObject);
        void setDepartureFlightData (FlightData returnFlight);
        void setReturnFlightData (FlightData flightData);
        void setSelectMode(boolean selectMode);
        boolean isSelectMode();
        void setFlightData(ArrayList<FlightData> flightData);
        @Override
        void viewCreated();
    }

    interface AirplaneTicketInfoPresenterContract extends DialogHandle {

    }

    interface AirplaneTicketInfoModelContract extends LoggedInUserSession {
        FlightData getDepartureFlightData();
        void setDepartureFlightData (FlightData departureFlightData);
        GetFlightObject getFlightObject();
        void setFlightObject(GetFlightObject flightObject);
        FlightData getReturnFlightData();
        void setReturnFlightData(FlightData returnFlightData);

        ArrayList<FlightData> getMBody();
        void setMBody(ArrayList<FlightData> flightDataList);
    }
}
