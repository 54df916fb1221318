/*
 * Decides which leg the screen shows and where submit leads, using state held in the model and the
 * select flag held here. viewCreated shows the return leg when one is set and the departure leg
 * otherwise. onSubmitTicketClicked checks whether the search has a return date: a round trip
 * without a chosen return leg goes back to the flight list, a round trip with both legs checks the
 * gap between them before passenger selection, and a one-way search goes straight to passenger
 * selection.
 */
package com.sollevan.ok.ui.fragment.airPlane.airplaneTicketInfo;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.domain.entities.airplan.FlightData;
import com.sollevan.ok.domain.entities.airplan.GetFlightObject;
import com.sollevan.ok.ui.fragment.airPlane.airplaneSelectPassenger.AirplaneSelectPassengerFragment;
import com.sollevan.ok.ui.fragment.airPlane.flightList.FlightListFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

final class AirplaneTicketInfoPresenterImpl
        extends BasePresenter3<AirplaneTicketInfoContract.AirplaneTicketInfoView, AirplaneTicketInfoContract.AirplaneTicketInfoModelContract>
        implements
        AirplaneTicketInfoContract.AirplaneTicketInfoPresenterContract
        , AirplaneTicketInfoContract.AirplaneTicketInfoPresenter {

    /**
     * Parses the legs' date strings; text not in this pattern throws ParseException, handled in
     * onSubmitTicketClicked.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

    private boolean selectMode;

    AirplaneTicketInfoPresenterImpl(AirplaneTicketInfoContract.AirplaneTicketInfoView view) {
        super(view);
    }

    @Override
    public final AirplaneTicketInfoContract.AirplaneTicketInfoModelContract getModelInstance() {
        return new AirplaneTicketInfoModel(this);
    }

    @Override
    public final void viewCreated() {
        // A set return leg means the return flight is being picked: with both legs set the return
        // is shown, with only the departure the departure is.
        boolean isAddFlight = getModel().getReturnFlightData() != null;
        getView().initialView(
                isAddFlight
                        ? getModel().getReturnFlightData()
                        : getModel().getDepartureFlightData(),
                getModel().getFlightObject(),
                isAddFlight);
        if (!isSelectMode())
            getView().hideSelectButton();
    }

    @Override
    public void onSubmitTicketClicked() {
        if (getModel().getFlightObject().getFilghtRequest().getTempReturningDate() != null
                && getModel().getReturnFlightData() == null) {
            // Popping first removes this detail screen, so the next screen is added on top of the
            // one beneath it.
            mView.popBackStack();
            mView.goToFragmentWithoutRemovingCurrent(FlightListFragment
                    .newInstance(mModel.getFlightObject(),
                            getModel().getDepartureFlightData(),
                            getModel().getMBody()));

        } else if (getModel().getFlightObject().getFilghtRequest().getTempReturningDate() != null
                && getModel().getReturnFlightData() != null) {
            try {
                // Example: the departure lands at 10:00 and the return leaves at 11:30; 10:00 plus
                // 3,600,000 ms is 11:00, earlier than 11:30, so passenger selection opens. A
                // return at exactly 11:00 fails the strict check and shows the error toast.
                Date dateFirstFlight = dateFormat.parse(getModel().getDepartureFlightData().getArrivalDate());
                Date dateSecondFlight = dateFormat.parse(getModel().getReturnFlightData().getDepartureDate());

                // the return flight has to leave more than one hour after the outbound flight lands
                if (dateFirstFlight.getTime() + (1000 * 3600) < dateSecondFlight.getTime()) {
                    mView.popBackStack();
                    mView.goToFragmentWithoutRemovingCurrent(AirplaneSelectPassengerFragment
                            .newInstance(mModel.getDepartureFlightData(), getModel().getFlightObject(), getModel().getReturnFlightData()));
                } else {
                    mView.toastyError(getView().getStringFromResource(R.string.return_time_after_landing));
                }

            } catch (ParseException e) {
                // A date that fails to parse only prints the stack trace; the screen stays open
                // with no message.
                e.printStackTrace();
            }

        } else if (getModel().getFlightObject().getFilghtRequest().getTempReturningDate() == null) {
            // No return date means a one-way search, so passenger selection opens with a null
            // return leg.
            mView.popBackStack();
            mView.goToFragmentWithoutRemovingCurrent(AirplaneSelectPassengerFragment
                    .newInstance(mModel.getDepartureFlightData(), getModel().getFlightObject(), null));
        }
    }

    @Override
    public void setFlightObjectFromObject(GetFlightObject flightObject) {
        getModel().setFlightObject(flightObject);
    }

    @Override
    public void setDepartureFlightData(FlightData returnFlight) {
        getModel().setDepartureFlightData(returnFlight);
    }

    @Override
    public void setReturnFlightData(FlightData flightData) {
        getModel().setReturnFlightData(flightData);
    }

    @Override
    public boolean isSelectMode() {
        return selectMode;
    }

    @Override
    public void setSelectMode(boolean selectMode) {
        // Kept in the presenter rather than the model; viewCreated reads it to decide whether to
        // hide the submit button.
        this.selectMode = selectMode;
    }

    @Override
    public void setFlightData(ArrayList<FlightData> flightData) {
        getModel().setMBody(flightData);
    }
}
