/*
 * Drives the passenger-selection screen. On viewCreated it sets up the list, posts the user's
 * contact id to fetch saved passengers and draws the flight header; the response fills the list or
 * shows the empty state. Check toggles refresh the row and a count label, and a delete reloads the
 * list. Submit compares the selected infants, children and adults with the counts in the flight
 * request, opening the receipt fragment only on an exact match and otherwise showing the first
 * mismatch. Flight values live in the model and must be set before viewCreated.
 */
package com.sollevan.ok.ui.fragment.airPlane.airplaneSelectPassenger;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;

import app.filter.AppSettings;
import app.repository.UserRepository;

import io.reactivex.Observable;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.base.ObservableRequest;
import com.sollevan.ok.data.retrofit.AirplaneApi;
import com.sollevan.ok.domain.entities.airplan.FlightData;
import com.sollevan.ok.domain.entities.airplan.GetFlightObject;
import com.sollevan.ok.domain.entities.airplan.PassengerInfo;
import com.sollevan.ok.domain.entities.firstVisibilityChecker.FirstVisibilityChecker;
import com.sollevan.ok.domain.entities.webapiresponse.outsideServices.airplan.DeletePassengerInfoResponse;
import com.sollevan.ok.domain.entities.webapiresponse.outsideServices.airplan.GetPassengerInfoResponse;
import com.sollevan.ok.ui.activity.main.MainTabActivity;
import com.sollevan.ok.ui.fragment.airPlane.airplaneTicketReceipt.AirplaneTicketReceiptFragment;

import java.util.List;

import org.json.JSONObject;

final class AirplaneSelectPassengerPresenter extends BasePresenter3<AirplaneSelectPassengerContract.View2, AirplaneSelectPassengerContract.FlightDataModel> implements AirplaneSelectPassengerContract.ApiCallback, AirplaneSelectPassengerContract.Presenter {
    AirplaneSelectPassengerPresenter(AirplaneSelectPassengerContract.View2 view) {
        super(view);
    }

    @Override
    public final AirplaneSelectPassengerContract.FlightDataModel getModelInstance() {
        // The model gets this presenter as its callback, which is why this class also implements
        // ApiCallback.
        return new AirplaneSelectPassengerModel(this);
    }

    @Override
    public final void viewCreated() {
        // The recycler is prepared before the request starts so the response has a list to fill.
        mView.initRecycler();
        requestUserPassengers();
        getView().initHeaderProgress(getModel().getFlightObject());
    }

    private void requestUserPassengers() {
        // Reads the contact id of the stored user; the same call runs again after a successful
        // delete to reload the list.
        fetchPassengers(UserRepository.getInstance().getUserInfo().getContactId());
    }


    private void fetchPassengers(String contactId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ContactId", contactId);
            // Any exception while building the body or the client is only printed, so no request
            // is made and showPassengers is never called.
            AirplaneApi api = createRetrofit(AirplaneApi.class, "https://backend.example/");
            // runTask runs the request, and onResponse routes the parsed body to showPassengers.
            runTask(new ObservableRequest<>(this, api.getPassengerInfo(getBody(jsonObject))).onResponse(this::showPassengers));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showPassengers(GetPassengerInfoResponse response) {
        List<PassengerInfo> passengerInfos = response.Data;
        mView.dismissLoadingDialog();
        // A null Data leaves the list untouched and an empty one is still passed on; in both cases
        // the empty-state view is shown.
        if (passengerInfos != null)
            mView.addItems(passengerInfos, isEditPassengerFirstVisible(), isAddPassengerFirstVisible());
        boolean empty;
        empty = passengerInfos == null || passengerInfos.size() == 0;
        mView.setNoResultVisibility(empty);

    }

    @Override
    public final void onEditOrDeleteClicked(PassengerInfo info) {
        mView.showEditDeleteSnackBar(info);

    }

    @Override
    public final void onAddNewPassengerClicked() {
        mView.showAddPassengerSnackBar();
    }

    @Override
    public final void onSubmitPassengersClicked() {
        List<PassengerInfo> passengerInfos = mView.getPassengerList();
        // Throws NullPointerException if setFlightObjectFromIntent has not stored a flight object
        // yet.
        GetFlightObject.FilghtRequestBean filghtRequestBean = mModel.getFlightObject().getFilghtRequest();

        // Ages: 0 = infant, 1 = child, 2 = adult
        List<PassengerInfo> selectedPassengers = Observable
                .fromIterable(passengerInfos)
                .filter(passengerInfo -> passengerInfo.isSelected()).toList().blockingGet();
        int infantCnt = Observable.fromIterable(selectedPassengers).filter(passengerInfo -> passengerInfo.getAges() == 0).toList().blockingGet().size();
        int childCnt = Observable.fromIterable(selectedPassengers).filter(passengerInfo -> passengerInfo.getAges() == 1).toList().blockingGet().size();
        int adultCnt = Observable.fromIterable(selectedPassengers).filter(passengerInfo -> passengerInfo.getAges() == 2).toList().blockingGet().size();

        // All three counts must match exactly and at least one passenger must be picked. For
        // example, with a request of 2 adults and 1 child, picking 2 adults and 1 child opens the
        // receipt with the outbound and return flights.
        if (selectedPassengers.size() > 0 && infantCnt == filghtRequestBean.getInfantCount() &&
                childCnt == filghtRequestBean.getChildCount() && adultCnt == filghtRequestBean.getAdultCount()) {
            mView.goToFragmentWithoutRemovingCurrent(AirplaneTicketReceiptFragment.newInstance(selectedPassengers,
                    getModel().getFlightData(), getModel().getFlightObject(), mModel.getReturnFlight()));
            return;
        }
        // Mismatches are reported in the order infant, child, adult, and only the first one shows.
        // With the same request, picking 2 adults and 1 infant stops here because the request has
        // no infants.
        if (filghtRequestBean.getInfantCount() == 0 && infantCnt != 0) {
            mView.showConfirmDialog(getView().getStringFromResource(R.string.you_can_not_choose_infant));
            return;
        }
        // With 2 infants requested and 1 picked, this shows the infant message formatted with 2.
        if (infantCnt != filghtRequestBean.getInfantCount() && filghtRequestBean.getInfantCount() > 0) {
            mView.showConfirmDialog(String.format(mView.getStringFromResource(R.string.infant_count_should_be), filghtRequestBean.getInfantCount()));
            return;
        }
        if (filghtRequestBean.getChildCount() == 0 && childCnt != 0) {
            mView.showConfirmDialog(getView().getStringFromResource(R.string.you_can_not_choose_child));
            return;
        }
        if (childCnt != filghtRequestBean.getChildCount() && filghtRequestBean.getChildCount() > 0) {
            mView.showConfirmDialog(String.format(mView.getStringFromResource(R.string.children_count_should_be), filghtRequestBean.getChildCount()));
            return;
        }
        if (filghtRequestBean.getAdultCount() == 0 && adultCnt != 0) {
            mView.showConfirmDialog(getView().getStringFromResource(R.string.you_can_not_choose_adult));
            return;
        }
        // This catches the last remaining adult mismatch. Getting past it with every count equal
        // happens only when nothing is selected and the request asks for zero of each, and then no
        // dialog appears.
        if (adultCnt != filghtRequestBean.getAdultCount()) {
            mView.showConfirmDialog(String.format(mView.getStringFromResource(R.string.adult_count_should_be), filghtRequestBean.getAdultCount()));
        }
    }

    @Override
    public final void onPassengerCheckedChanged(PassengerInfo info) {
        // Selection state lives on the PassengerInfo object; the row is refreshed, then the count
        // label is recomputed from the whole list.
        info.setSelected(!info.isSelected());
        mView.notifyItemChanged(info);
        onSelectedPassengers();
    }

    @Override
    public final void onFailureGetPassenger(String message) {
        mView.toastyError(message);
        mView.dismissLoadingDialog();
        // Both flags passed here are false, because the two getters return a constant.
        mView.showCases(isEditPassengerFirstVisible(), isAddPassengerFirstVisible());

    }

    @Override
    public final void deletePassenger(PassengerInfo info) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Only the passenger's id is sent; on success onSuccessDeletePassenger reloads the
            // list, and a failure while building the request is only printed.
            jsonObject.put("PassengerInfoId", info.getPassengerInfoId());
            AirplaneApi api = createRetrofit(AirplaneApi.class, "https://backend.example/");
            runTask(new ObservableRequest<>(this, api.deletePassengerInfo(getBody(jsonObject))).onResponse(this::onSuccessDeletePassenger));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void setFlightDataFromIntent(Parcelable flightData) {
        // The Parcelable is cast without a check, so a value of another type throws
        // ClassCastException.
        getModel().setFlightData((FlightData) flightData);
    }

    @Override
    public final void setFlightObjectFromIntent(GetFlightObject object) {
        getModel().setFlightObject(object);
    }

    @Override
    public final void setReturnFlightFromIntent(FlightData returnFlight) {
        mModel.setReturnFlight(returnFlight);
    }

    @Override
    public final void onSuccessDeletePassenger(DeletePassengerInfoResponse data) {
        mView.dismissLoadingDialog();
        mView.showConfirmDialog(getView().getStringFromResource(R.string.message), data.getMessage(), null, true, false, 1);
        // The adapter is emptied first, and requestUserPassengers then fills it from a fresh
        // server response.
        mView.clearAdapter();
        requestUserPassengers();
    }

    /**
     * Only a holder for the checker between reading it from AppSettings and writing it back; each
     * setter overwrites it.
     */
    private FirstVisibilityChecker firstVisibilityChecker;

    @Override
    public final void onFailureDeletePassenger(String message) {
        mView.toast(message);
    }

    @Override
    public final boolean isEditPassengerFirstVisible() {
        // Returns false without consulting AppSettings, so every caller here receives false.
        return false;
    }

    /**
     * Reads the checker the splash screen stored, so the other screens' flags stay.
     */
    @Override
    public final void setEditPassengerFirstVisible(boolean firstVisible) {
        firstVisibilityChecker = AppSettings.getInstance().getFirstVisibilityChecker();
        firstVisibilityChecker.setEditPassengersFirstVisible(firstVisible);
        AppSettings.getInstance().setFirstVisibilityChecker(firstVisibilityChecker);
    }

    @Override
    public final boolean isAddPassengerFirstVisible() {
        return false;
    }

    @Override
    public final void setAddPassengerFirstVisible(boolean firstVisible) {
        // Same read, change and write-back as the edit setter, touching only the add-passenger
        // flag.
        firstVisibilityChecker = AppSettings.getInstance().getFirstVisibilityChecker();
        firstVisibilityChecker.setAddPassengerFirstVisible(firstVisible);
        AppSettings.getInstance().setFirstVisibilityChecker(firstVisibilityChecker);
    }

    @Override
    public final void onSelectedPassengers() {
        List<PassengerInfo> passengerInfos = mView.getPassengerList();
        GetFlightObject.FilghtRequestBean filghtRequestBean = mModel.getFlightObject().getFilghtRequest();
        List<PassengerInfo> selectedPassengers = Observable
                .fromIterable(passengerInfos)
                .filter(passengerInfo -> passengerInfo.isSelected()).toList().blockingGet();
        int infantCnt = Observable.fromIterable(selectedPassengers).filter(passengerInfo -> passengerInfo.getAges() == 0).toList().blockingGet().size();
        int childCnt = Observable.fromIterable(selectedPassengers).filter(passengerInfo -> passengerInfo.getAges() == 1).toList().blockingGet().size();
        int adultCnt = Observable.fromIterable(selectedPassengers).filter(passengerInfo -> passengerInfo.getAges() == 2).toList().blockingGet().size();

        // Empty parts still keep their separating spaces. For example, 2 adults and 1 infant give
        // "2" plus the adult string, two spaces, then "1" plus the infant string, and no selection
        // gives just two spaces.
        String passengerCount = (adultCnt == 0 ? "" : adultCnt + getView().getStringFromResource(R.string.adult)) + " "
                + (childCnt == 0 ? "" : childCnt + getView().getStringFromResource(R.string.child)) + " "
                + (infantCnt == 0 ? "" : infantCnt + getView().getStringFromResource(R.string.infant));
        mView.updatePassengerCount(passengerCount);

    }

    @Override
    public final void onReturnToMainActivityClicked() {
        Intent intent;
        intent = new Intent(getView().getActivity(), MainTabActivity.class);
        // MainTabActivity is started in a new task, then the current activity is finished.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getView().getActivity().startActivity(intent);
        if (getView().getActivity() instanceof Activity) {
            getView().getActivity().finish();
        }
        Runtime.getRuntime().exit(0);
    }
}
