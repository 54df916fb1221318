/*
 * Drives the bus ticket screen by fetching origin and destination city lists over the network and
 * handing their names to the view. viewCreated stores today's date in the model, in seconds, from
 * the departure calendar. A date tap reopens the picker on today. A picked date is saved and shown
 * only if it is not before today; otherwise an error toast appears. Apply only tells the view to
 * open the ticket list.
 */
package com.sollevan.ok.ui.fragment.bus.busBuyTicket;

import android.widget.Toast;

import io.reactivex.Observable;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.base.ObservableRequest;
import com.sollevan.ok.data.retrofit.BusApi;
import com.sollevan.ok.domain.entities.webapiresponse.outsideServices.bus.GetPathListRequest;
import com.sollevan.ok.domain.entities.webapiresponse.outsideServices.bus.GetPathListResponse;

import java.util.ArrayList;
import com.sollevan.ok.utility.PersianCalendar;

final class BusBuyTicketPresenter extends BasePresenter3<BusBuyTicketContract.BusBuyTicketViewContract, BusBuyTicketContract.BusBuyTicketModelContract> implements BusBuyTicketContract.BusBuyTicketModelPresenter, BusBuyTicketContract.BusBuyTicketPresenterContract {

    private PersianCalendar departureCalendar;
    BusBuyTicketPresenter(BusBuyTicketContract.BusBuyTicketViewContract busBuyTicketView) {
        super(busBuyTicketView);

        departureCalendar = new PersianCalendar();
    }


    @Override
    public BusBuyTicketContract.BusBuyTicketModelContract getModelInstance() {
        return new BusBuyTicketModel(this);
    }

    @Override
    public void onChooseOriginCity(int indexChooseOriginCity) {

    }

    @Override
    public void onChooseOriginTerminal(int indexChooseOriginTerminal) {

    }

    @Override
    public void onChooseDestCity(int indexChooseDestCity) {

    }

    @Override
    public void onChooseDestTerminal(int indexChooseDestTerminal) {

    }

    @Override
    public void onApplyButtonClicked() {
        getView().goToBusListFragment();
    }

    @Override
    public void getOriginCities() {
        // The origin and destination requests differ only in path type, 1 here and 3 there, and in
        // which handler gets the response. The callback is registered before runTask is given the
        // request.
        BusApi busApi = createRetrofit(BusApi.class, "https://api.example/");
        GetPathListRequest request = new GetPathListRequest();
        request.setLocationCode(0);
        request.setPathType(1);
        request.setSourceCode(0);
        Observable<GetPathListResponse> observable = busApi.GetPathList(request);
        ObservableRequest<GetPathListResponse> Response = new ObservableRequest<>(observable);
        Response.onResponse(response -> onOriginCitiesResponse(response));
        runTask(Response);

    }
    @Override
    public void getDestCities() {
        BusApi busApi = createRetrofit(BusApi.class, "https://api.example/");
        GetPathListRequest request = new GetPathListRequest();
        request.setLocationCode(0);
        request.setPathType(3);
        request.setSourceCode(0);
        Observable<GetPathListResponse> observable = busApi.GetPathList(request);
        ObservableRequest<GetPathListResponse> Response = new ObservableRequest<>(observable);
        Response.onResponse(response -> onDestCitiesResponse(response));
        runTask(Response);
    }

    private void onDestCitiesResponse(GetPathListResponse response) {
        // Names are copied in result order, and an empty result gives an empty list. getData()
        // must not be null, or the loop throws.
        ArrayList<String> items = new ArrayList<>();
        for (GetPathListResponse.DataEntity.ResultEntity i :
                response.getData().getResult()) {

            items.add(i.getName());

        }
        getView().initDestCityAdapter(items);
    }

    private void onOriginCitiesResponse(GetPathListResponse response) {
        ArrayList<String> items = new ArrayList<>();
        for (GetPathListResponse.DataEntity.ResultEntity i :
                response.getData().getResult()) {

            items.add(i.getName());

        }
        getView().initOriginCityAdapter(items);

    }





    @Override
    public void onDepartureDateClicked() {
        // the model keeps dates in seconds
        departureCalendar.setTimeInMillis(mModel.getTodayDate() * 1000L);
        mView.showDepartureDatePickerDialog(departureCalendar);

    }

    @Override
    public void setDepartureDate(PersianCalendar departureDate) {
        departureCalendar = departureDate;
        // Both sides are whole seconds, so truncation decides ties. With today stored as
        // 1,700,000,000, a pick at 1,700,000,000,999 ms gives 1,700,000,000 and is accepted, while
        // a pick at 1,699,999,999,999 ms gives 1,699,999,999 and is rejected.
        Long departureDateLong = departureCalendar.getTimeInMillis() / 1000L;
        Long todayDate = mModel.getTodayDate();
        if (departureDateLong >= todayDate) {
            mModel.setDepartureDate(departureDate.getTimeInMillis() / 1000L);
            mView.setTvDepartureDate(departureDate.getPersianShortDate());
        } else {
            mView.toastyError(getView().getStringFromResource(R.string.leaving_date_before_today), Toast.LENGTH_SHORT, true);
        }

    }

    @Override
    public void viewCreated() {
        // Stores the calendar's current time as today in seconds; the fragment calls this before
        // loading cities and before any date tap.
        mModel.setTodayDate(departureCalendar.getTimeInMillis() / 1000L);
    }
}
