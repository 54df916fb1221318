/*
 * Declares the contracts of the passenger-selection step of a flight booking: the presenter
 * implements Presenter and ApiCallback, the model implements FlightDataModel, and the fragment
 * implements View2. The fragment forwards clicks and intent extras to Presenter. The presenter
 * keeps flight values in FlightDataModel and drives the list, snackbars, header and count label
 * through View2. Request results come back to the presenter through ApiCallback. The flight object
 * must be stored before viewCreated, because that call, the submit check and the count label all
 * read it.
 */
package com.sollevan.ok.ui.fragment.airPlane.airplaneSelectPassenger;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import android.os.Parcelable;

import com.sollevan.ok.domain.entities.airplan.FlightData;
import com.sollevan.ok.domain.entities.airplan.GetFlightObject;
import com.sollevan.ok.domain.entities.airplan.PassengerInfo;
import com.sollevan.ok.domain.entities.webapiresponse.outsideServices.airplan.DeletePassengerInfoResponse;

import java.util.List;

final class AirplaneSelectPassengerContract {

    interface FlightDataModel extends LoggedInUserSession {

        FlightData getFlightData();

        void setFlightData(FlightData data);

        GetFlightObject getFlightObject();

        void setFlightObject(GetFlightObject getFlightObject);

        FlightData getReturnFlight();

        void setReturnFlight(FlightData returnFlight);
    }

    interface ApiCallback extends DialogHandle {
        void onSuccessDeletePassenger(DeletePassengerInfoResponse data);

        void onFailureDeletePassenger(String message);

        void onFailureGetPassenger(String message);
    }

    interface Presenter extends ViewLifecycle {

        void onEditOrDeleteClicked(PassengerInfo info);

        void onAddNewPassengerClicked();

        void onSubmitPassengersClicked();

        void onPassengerCheckedChanged(PassengerInfo info);

        void deletePassenger(PassengerInfo info);

        /**
         * Receives the raw intent extra; the presenter does the cast to FlightData.
         */
        void setFlightDataFromIntent(Parcelable flightData);

        void setFlightObjectFromIntent(GetFlightObject object);

        void setReturnFlightFromIntent(FlightData returnFlight);

        void setEditPassengerFirstVisible(boolean firstVisible);

        void setAddPassengerFirstVisible(boolean firstVisible);

        boolean isAddPassengerFirstVisible();

        boolean isEditPassengerFirstVisible();

        void onSelectedPassengers();

        void onReturnToMainActivityClicked();

        @Override
        void viewCreated();
    }

    interface View2 extends FragmentActivityView {
        void initRecycler();

        void clearAdapter();

        void setNoResultVisibility(boolean visible);

        void dismissSnackBar();

        /**
         * The two flags are the values of isEditPassengerFirstVisible and
         * isAddPassengerFirstVisible at the time of the call.
         */
        void addItems(List<PassengerInfo> list, boolean isEditFirstVisible, boolean isAddFirstVisible);

        void showEditDeleteSnackBar(PassengerInfo info);

        void showAddPassengerSnackBar();

        void initHeaderProgress(GetFlightObject object);

        /**
         * The presenter counts selected passengers from this list rather than keeping its own
         * copy.
         */
        List<PassengerInfo> getPassengerList();

        void notifyItemChanged(PassengerInfo info);

        void showCases(boolean editFirstVisible, boolean addFirstVisible);

        void updatePassengerCount(String passengerCount);
    }
}
