/*
 * Drives the train ticket search screen. On creation it records today's date, fetches the station
 * list over the network, stores it in the model and fills both spinners with station names. Date
 * pickers open at today. A chosen date is stored as epoch seconds, is rejected if it is before
 * today, and moves the other date when needed so that departure does not fall after return. The
 * apply button checks origin, destination, departure date and passenger count in that order, then
 * builds a search request with UTC ISO dates and default codes and opens the ticket list screen.
 */
package com.sollevan.ok.ui.fragment.train.trainBuyTicket;

import android.widget.Toast;

import io.reactivex.ObservableSource;
import io.reactivex.Observable;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.base.ObservableRequest;
import com.sollevan.ok.data.retrofit.TrainApi;
import com.sollevan.ok.domain.entities.train.GetAvailableTrainsObject;
import com.sollevan.ok.domain.entities.webapiresponse.outsideServices.train.GetStationsResponse;
import com.sollevan.ok.ui.fragment.train.trainTicketList.TrainTicketListFragment;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import com.sollevan.ok.utility.PersianCalendar;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

final class BuyTicketPresenter extends BasePresenter3<BuyTicketContract.View2, BuyTicketContract.Model> implements BuyTicketContract.Bridge, BuyTicketContract.Presenter {
    /**
     * Reused to open the pickers. Each accepted or rejected choice replaces them with the calendar
     * the picker returned.
     */
    private PersianCalendar departureCalendar;
    private PersianCalendar returnCalendar;
    private PersianCalendar todayCalendar;
    private TimeZone utcZone = TimeZone.getTimeZone("UTC");
    /**
     * Formats epoch milliseconds with a literal Z suffix. viewCreated sets its zone to UTC, which
     * that suffix relies on, so requests must be built after viewCreated has run.
     */
    private SimpleDateFormat isoDateFormat = new SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);

    BuyTicketPresenter(BuyTicketContract.View2 view) {
        super(view);
        departureCalendar = new PersianCalendar();
        returnCalendar = new PersianCalendar();
        todayCalendar = new PersianCalendar();
    }

    @Override
    public BuyTicketContract.Model getModelInstance() {
        return new BuyTicketModel(this);
    }

    @Override
    public void viewCreated() {
        isoDateFormat.setTimeZone(utcZone);
        // dates are kept in the model as seconds since the epoch
        mModel.setTodayDate(todayCalendar.getTimeInMillis() / 1000);
        mView.initSwitchButton();
        // Asynchronous: the spinners stay empty until the response reaches bindStations.
        getStations();


    }

    public void getStations() {
        TrainApi api = createRetrofit(TrainApi.class, "https://api.example/");
        // The response handler bindStations is registered through onResponse and receives the
        // parsed station response.
        runTask(new ObservableRequest<>(this, api.getStations())
                .onResponse(this::bindStations));
    }

    @Override
    public void setTravelType(int type) {
        mModel.setTravelType(type);
    }

    private void bindStations(final GetStationsResponse response) {
        // Defer runs createStationSource on the io scheduler when subscribed. observeOn then moves
        // the name mapping, list building and view updates to the main thread. If the supplier
        // throws, for example because of a missing data block, the error handler only prints the
        // stack trace.
        Observable.defer(() -> createStationSource(response))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .map(BuyTicketPresenter::stationName)
                .toList()
                .subscribe(this::showStationNames, Throwable::printStackTrace);
    }

    private static String stationName(GetStationsResponse.DataBean.RowsBean stationsBean) throws Exception {

        return stationsBean.getName();
    }

    /**
     * Stores the rows first and then iterates what the repository returns, so the order of the
     * names matches the list that the position lookups use.
     */
    private ObservableSource<GetStationsResponse.DataBean.RowsBean> createStationSource(GetStationsResponse response) throws Exception {
        mModel.setStationList(response.getData().getRows());
        return Observable.fromIterable(getModel().getStationList());
    }

    /**
     * Both spinners receive the same names, so an origin or destination position indexes the same
     * stored list.
     */
    private void showStationNames(List<String> names) throws Exception {
        if (names != null) {
            mView.initOriginAdapter(names.toArray(new String[0]));
            mView.initDestAdapter(names.toArray(new String[0]));

        }
    }

    @Override
    public void onChooseOriginStation(int pos) {
        // pos must be a valid index into the stored list; an index outside it throws.
        mModel.setOriginStation(mModel.getStationList().get(pos));
    }

    @Override
    public void onChooseDestStation(int pos) {
        mModel.setDestStation(mModel.getStationList().get(pos));
    }

    @Override
    public void onDepartureDateClicked() {
        // Converts today's seconds back to milliseconds, so the picker always opens at today
        // rather than at the last chosen date.
        departureCalendar.setTimeInMillis(mModel.getTodayDate() * 1000);
        mView.showDepartureDatePickerDialog(departureCalendar);
    }

    @Override
    public void setDepartureDate(PersianCalendar date) {
        departureCalendar = date;
        // Compares whole seconds. If today is 1000 s, a choice at 999 s is rejected and one at
        // 1000 s is accepted.
        if ((departureCalendar.getTimeInMillis() / 1000) >= mModel.getTodayDate()) {
            mModel.setDepartureDate(date.getTimeInMillis() / 1000);
            mView.setTvDepartureDate(date.getPersianShortDate());
            // Applies only when a return date exists. If departure is 2000 s and return is 1500 s,
            // return becomes 2000 s as well.
            if (mModel.getReturnDate() != null) {
                if (mModel.getDepartureDate() > mModel.getReturnDate()) {
                    mModel.setReturnDate(mModel.getDepartureDate());
                    mView.setTvReturnDate(departureCalendar.getPersianShortDate());
                }
            }
        } else {
            mView.toastyError(getView().getStringFromResource(R.string.leaving_date_before_today), Toast.LENGTH_SHORT, true);


        }
    }

    @Override
    public void onReturnDateClicked() {
        returnCalendar.setTimeInMillis(mModel.getTodayDate() * 1000);
        mView.showReturnDatePickerDialog(returnCalendar);
    }

    @Override
    public void setReturnDate(PersianCalendar date) {
        returnCalendar = date;
        if ((returnCalendar.getTimeInMillis() / 1000) >= mModel.getTodayDate()) {
            mModel.setReturnDate(date.getTimeInMillis() / 1000);
            mView.setTvReturnDate(date.getPersianShortDate());
            // Picking only a return date also fills the departure with the same value, because the
            // search requires a departure date.
            if (mModel.getDepartureDate() == null) {
                mModel.setDepartureDate(mModel.getReturnDate());
                mView.setTvDepartureDate(returnCalendar.getPersianShortDate());
            } else if (mModel.getDepartureDate() >
                    mModel.getReturnDate()) {
                mModel.setDepartureDate(mModel.getReturnDate());
                mView.setTvDepartureDate(returnCalendar.getPersianShortDate());
            }
        } else {
            mView.toastyError(getView().getStringFromResource(R.string.return_can_not_before_today), Toast.LENGTH_SHORT, true);
        }
    }

    @Override
    public void onRemoveReturnDateClicked() {
        // Null marks a one-way search, so apply leaves the request's return date unset.
        mModel.setReturnDate(null);
        mView.setTvReturnDate(getView().getStringFromResource(R.string.add_return_date));
    }

    @Override
    public void setPassengerCount(int passengerCount) {
        // Stored as given without checks; only zero is rejected later, by apply.
        mModel.setPassengerCount(passengerCount);

    }

    @Override
    public void onPassengerCountClicked() {
        mView.showPassengerSnackBar(mModel.getPassengerCount());
    }

    @Override
    public void setExclusiveCompartment(boolean compartment) {
        mModel.setExclusiveCompartment(compartment);
    }

    @Override
    public void onApplyButtonClicked() {
        // Every required value is present. Otherwise the else-if chain below reports only the
        // first one missing, in the order origin, destination, departure date, count.
        if (mModel.getOriginStation() != null && mModel.getDestStation() != null &&
                mModel.getDepartureDate() != null && mModel.getPassengerCount() != 0) {
            // Identity comparison: choosing the same position in both spinners yields the same
            // object from the stored list, and that case is rejected.
            if (mModel.getOriginStation() != mModel.getDestStation()) {
                GetAvailableTrainsObject getAvailableTrainsObject = new GetAvailableTrainsObject();
                getAvailableTrainsObject.setFromStation(mModel.getOriginStation().getId());
                getAvailableTrainsObject.setToStation(mModel.getDestStation().getId());
                // Converts seconds back to milliseconds before formatting in UTC; for example,
                // 86400 s becomes 86400000 ms.
                getAvailableTrainsObject.setGoingDate(isoDateFormat.format(mModel.getDepartureDate() * 1000L));
                if (mModel.getReturnDate() != null)
                    getAvailableTrainsObject.setReturnDate(isoDateFormat.format(mModel.getReturnDate() * 1000L));
                getAvailableTrainsObject.setExclusiveCompartment(mModel.isExclusiveCompartment());
                getAvailableTrainsObject.setCount(mModel.getPassengerCount());
                // Ration, tariff and ticket type are all sent as their None codes, each 0.
                getAvailableTrainsObject.setRationCode(BuyTicketContract.RationType.None.getRationValue());
                getAvailableTrainsObject.setTarrifCode(BuyTicketContract.TariffType.None.getTarrifValue());
                getAvailableTrainsObject.setTicketType(BuyTicketContract.TicketType.None.getTicketTypeValue());

                TrainTicketListFragment nextFrag = TrainTicketListFragment.newInstance(getAvailableTrainsObject);

                // Navigates to the ticket list screen, passing the built request as its argument.
                mView.goToFragmentWithoutRemovingCurrent(nextFrag);
            } else {

                mView.toastyError(getView().getStringFromResource(R.string.origin_destination_can_not_be_same), Toast.LENGTH_SHORT, true);


            }
        } else if (mModel.getOriginStation() == null) {

            mView.toastyError(getView().getStringFromResource(R.string.please_choose_your_origin), Toast.LENGTH_SHORT, true);


        } else if (mModel.getDestStation() == null) {

            mView.toastyError(getView().getStringFromResource(R.string.please_choose_your_destination), Toast.LENGTH_SHORT, true);


        } else if (mModel.getDepartureDate() == null) {

            mView.toastyError(getView().getStringFromResource(R.string.please_choose_your_departure_date), Toast.LENGTH_SHORT, true);


        } else if (mModel.getPassengerCount() == 0) {

            mView.toastyError(getView().getStringFromResource(R.string.please_specify_passenger_count), Toast.LENGTH_SHORT, true);


        }
    }


}
