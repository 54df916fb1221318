/*
 * Runs the flight search results screen. It first loads a rule text, then fetches flights once and
 * caches a sorted copy in the model. Filtering, re-sorting and redrawing then work on that cached
 * list without another request. On every call, the screen is treated as choosing the return leg
 * when the model holds a departure flight, and the outbound leg otherwise. Refresh and the
 * date-shift buttons clear the cached list and filter, then rebuild the request, which forces a
 * new fetch. Picking a ticket checks the return rule and a one-hour gap after landing before
 * opening the ticket screen.
 */
package com.sollevan.ok.ui.fragment.airPlane.flightList;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.base.ObservableRequest;
import com.sollevan.ok.data.retrofit.AirplaneApi;
import com.sollevan.ok.data.retrofit.HelpApi;
import com.sollevan.ok.domain.entities.airplan.FilterObject;
import com.sollevan.ok.domain.entities.airplan.FlightData;
import com.sollevan.ok.domain.entities.airplan.GetFlightObject;
import com.sollevan.ok.domain.entities.firstVisibilityChecker.FirstVisibilityChecker;
import com.sollevan.ok.domain.entities.help.GetRuleByRuleCodeRequest;
import com.sollevan.ok.domain.entities.help.GetRuleByRuleCodeResponse;
import com.sollevan.ok.domain.entities.webapiresponse.outsideServices.airplan.GetFlightResponse;
import com.sollevan.ok.ui.activity.main.MainTabActivity;
import com.sollevan.ok.ui.fragment.airPlane.airplaneTicketInfo.AirplaneTicketInfoFragment;
import com.sollevan.ok.ui.fragment.airPlane.flightListFilter.FilterModelImpl;
import com.sollevan.ok.ui.fragment.airPlane.flightListFilter.FlightListFilterFragment;
import com.sollevan.ok.ui.fragment.airPlane.flightListPin.FlightListPinFragment;
import com.sollevan.ok.ui.fragment.airPlane.flightListSort.FlightListSortFragment;
import com.sollevan.ok.utility.CurrencyFormatter;
import com.sollevan.ok.utility.PersianDateUtils;
import com.google.gson.Gson;

import app.filter.AppSettings;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Serves both as the base contract handed to the FlightListState model and as the screen's
 * presenter; mView and mModel are inherited from BasePresenter3.
 */
class FlightListPresenter extends BasePresenter3<FlightListContract.FlightListView, FlightListContract.FlightListModel> implements FlightListContract.FlightListBaseContract, FlightListContract.FlightListPresenter {

    /**
     * Sort order read by compareFlights. It starts as DEFAULT, changes only in setSortAirport, and
     * is handed to the sort screen in onSortClicked.
     */
    private Enum<FlightListSortFragment.SortType> sortType = FlightListSortFragment.SortType.DEFAULT;
    private HelpApi helpApi;
    private FirstVisibilityChecker firstVisibilityChecker;

    /**
     * Search object sent to the flight API. makeRequestObject rebuilds it as a separate copy,
     * while the date-shift handlers point it at the model's own object until onRefresh rebuilds
     * it.
     */
    private GetFlightObject requestObject;
    /**
     * The trailing Z is a quoted literal, so parsing and formatting use the device's default time
     * zone. Both date-shift helpers read and write dates with this format.
     */
    private SimpleDateFormat utcDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    /**
     * Used only in onTicketItemClicked, to parse the departure time of the picked flight and the
     * arrival time of the held departure flight.
     */
    private SimpleDateFormat localDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

    FlightListPresenter(FlightListContract.FlightListView view) {
        super(view);
    }

    @Override
    public FlightListContract.FlightListModel getModelInstance() {
        return new FlightListState(this);
    }

    @Override
    public void setFlightObject(GetFlightObject flightObject) {
        mModel.setFlightObject(flightObject);
    }

    @Override
    public void viewCreated() {
        //creat header of flight list
        boolean returnTickitedFlag = mModel.getDepartureFlightData() != null;
        // Progress step 4 while choosing the outbound flight, and 3 once a departure flight is
        // held.
        int stateNumber = 4;
        if (returnTickitedFlag) {
            stateNumber = 3;
        }
        mView.setProgressStep(stateNumber);
        mView.initView(mModel.getFlightObject(), returnTickitedFlag);
        mView.initSwipeRefreshLayout(R.color.colorPrimary);
        mView.initRecyclerView(30);
        // Created before the rule request below, which is its only use here.
        helpApi = createRetrofit(HelpApi.class);

        GetRuleByRuleCodeRequest getRuleByRuleCodeRequest = new GetRuleByRuleCodeRequest();
        getRuleByRuleCodeRequest.setRuleCode(mModel.getReturnFlightsRuleCode());
        // requestFlights is hooked to onComplete, so the flight search starts only after the rule
        // call has finished.
        runTask(new ObservableRequest<GetRuleByRuleCodeResponse>(this, helpApi.getRule(getRuleByRuleCodeRequest))
                .onResponse(this::onReturnRuleLoaded)
                .onComplete(this::requestFlights));
    }

    private void onReturnRuleLoaded(GetRuleByRuleCodeResponse getHelpRuleByRuleCodeResponse) {
        // Stores the rule body on the model; nothing else in this presenter touches the rule
        // response.
        mModel.setReturnRule(getHelpRuleByRuleCodeResponse.getData());
    }


    private void requestFlights() {
        makeRequestObject();
    }

    /**
     * The Gson round trip serialises the model's search object and parses it back, so
     * requestObject is a separate object. Clearing isSystem on it leaves the model untouched. Page
     * 1 is then requested.
     */
    public void makeRequestObject() {
        GetFlightObject modelFlightObject = mModel.getFlightObject();
        Gson gson = new Gson();
        String tempFilghtRequest = gson.toJson(modelFlightObject);
        requestObject = gson.fromJson(tempFilghtRequest, GetFlightObject.class);

        GetFlightObject.FilghtRequestBean filghtRequestBean = requestObject.getFilghtRequest();
        // Keeps the copied returning date when the model's search has one; otherwise sets it to
        // null explicitly.
        if (modelFlightObject.getFilghtRequest().getReturningDate() != null) {
            String returningDate = filghtRequestBean.getReturningDate();
            filghtRequestBean.setReturningDate(returningDate);
        } else {
            filghtRequestBean.setReturningDate(null);
        }
        requestObject.setFilghtRequest(filghtRequestBean);
        requestObject.setIsSystem(null);
        onRequestGetPaginationData(1);
    }

    @Override

    public void onRequestGetPaginationData(int pageNumber) {

        // A network fetch happens only when no flights are cached; otherwise the cached body is
        // redrawn. onRefresh and the date shifts set the body to null first to force a fetch.
        if (getModel().getMBody() == null) {
            // no cached flights yet: fetch them from the server
            AirplaneApi airplaneApi = createRetrofit(AirplaneApi.class, "https://flights-api.example/");
            runTask(new ObservableRequest<GetFlightResponse>(this,
                    airplaneApi.getFlight(requestObject))
                    .onResponse(this::onFlightsResponse));
        } else {
            displayFlights(getModel().getMBody());
        }
    }

    /**
     * Applies the filter if one is stored, keeps only the flights of the current leg, then updates
     * the no-result view and closes the loading dialog. Example: 10 cached flights, 4 pass the
     * filter and 1 of those is a return flight, so the outbound screen gets 3.
     */
    private void displayFlights(ArrayList<FlightData> list) {

        if (getModel().getFilterObject() != null) {
            list = filterFlights(list);
        }
        // An empty or null list adds nothing, and the no-result view below is shown instead.
        if (list != null && list.size() > 0) {

            boolean returnTickitedFlag = mModel.getDepartureFlightData() != null;
            if (returnTickitedFlag) {
                showReturnFlights(list);
            } else {
                showDepartureFlights(list);
            }
        }

        mView.setNoResultVisibility(list == null || list.size() == 0);

        mView.dismissLoadingDialog();
    }

    /**
     * Returns a new list holding the flights that pass every criterion, or the input list itself
     * when the filter is not active.
     */
    private ArrayList<FlightData> filterFlights(ArrayList<FlightData> list) {

        ArrayList<FlightData> resultList = new ArrayList<>();
        ArrayList<String> airLineList = new ArrayList<>();
        ArrayList<Object> buyTypeList = new ArrayList<>();

        FilterObject filterObject = getModel().getFilterObject();
        if(!hasActiveFilter(filterObject)){
            return list;
        }

        // Airline codes are copied into a plain list, so the membership test below compares code
        // strings rather than AirLine objects.
        for (FilterObject.AirLine airLine : filterObject.getSelectedAirLines()) {
            airLineList.add(airLine.getAirLineCode());
        }

        for (FilterModelImpl.BuyType buyType : filterObject.getSelectedBuyTypes()) {
            buyTypeList.add(buyType.getType());
        }

        // A flight is dropped if it fails any single criterion. Class, airline, buy type and
        // aircraft are ignored while their selection is empty, but the price and time bounds
        // always apply. Example: a selected price range of 1000 to 5000 drops a flight priced 6000
        // even with no airline chosen.
        for (FlightData item : list) {
            FilterObject.AirLine curAir = new FilterObject.AirLine(item.getAirLineCode(), item.getAirLineImage(), item.getAirLineImage2X(), item.getAirLineName());
            // The time test compares only the "HH:mm" part of the departure, so the day is
            // ignored. Both ends are inclusive: with bounds "06:00" and "12:00", a flight at 12:00
            // gives 720 <= 720 and is kept.
            if (
                    (
                            !filterObject.getSelectedFlightClasses().isEmpty() && !filterObject.getSelectedFlightClasses().contains(item.getClassTypeName())
                    ) || (
                            !filterObject.getSelectedAirLines().isEmpty() && !airLineList.contains(curAir.getAirLineCode())
                    ) || (
                            !filterObject.getSelectedBuyTypes().isEmpty() && !buyTypeList.contains(item.isSystem())
                    ) || (
                            !filterObject.getSelectedAirCrafts().isEmpty() && !filterObject.getSelectedAirCrafts().contains(item.getAirCraft())
                    ) || (
                            filterObject.getSelectedMaxPrice() < item.getAdultPrice()
                    ) || (
                            filterObject.getSelectedMinPrice() > item.getAdultPrice()
                    ) || (
                            !isWithinDateRange(
                                    filterObject.getSelectedMinDate(),
                                    PersianDateUtils.getShortTimeFormat(item.getDepartureDate()),
                                    filterObject.getSelectedMaxDate()
                            )
                    )
            ) {
                continue;
            }
            resultList.add(item);

        }
        return resultList;

    }

    private static boolean isWithinDateRange(String min, String mid, String max) {
        // Inclusive on both ends in minutes since midnight. Example: mid "09:15" is 555, which
        // lies inside 360 ("06:00") to 720 ("12:00").
        return toMinutes(mid) <= toMinutes(max) && toMinutes(mid) >= toMinutes(min);
    }

    /**
     * The filter counts as active once any set is non-empty or a price or time bound differs from
     * the range taken from the data. Filter objects built by buildDefaultFilter start inactive.
     */
    private static boolean hasActiveFilter(FilterObject filterObject) {
        return !(
                filterObject.getSelectedAirCrafts().isEmpty() &&
                        filterObject.getSelectedAirLines().isEmpty() &&
                        filterObject.getSelectedFlightClasses().isEmpty() &&
                        filterObject.getSelectedBuyTypes().isEmpty() &&
                        filterObject.getSelectedMaxPrice() == filterObject.getMaxPrice() &&
                        filterObject.getSelectedMinPrice() == filterObject.getMinPrice() &&
                        filterObject.getSelectedMaxDate().equals(filterObject.getMaxDate()) &&
                        filterObject.getSelectedMinDate().equals(filterObject.getMinDate())
        );
    }

    private void onFlightsResponse(GetFlightResponse getFlightResponse) {
        // setFlightData sorts and caches the first copy. The list displayed here is a second copy
        // in the response's order.
        setFlightData(new ArrayList<>(getFlightResponse.getData()));
        displayFlights(new ArrayList<>(getFlightResponse.getData()));
    }

    private void showReturnFlights(List<FlightData> list) {
        Log.e("count return all--->", list.size() + "");
        List<FlightData> returnFlights = new ArrayList<FlightData>();
        // Streams need API level 24 (N); older devices use the loop, which keeps the same return
        // flights in the same order.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            returnFlights = list.stream().filter(FlightData::isIsReturn)
                    .collect(Collectors.toList());
        } else {
            for (FlightData object : list) {
                if (object.isIsReturn()) {
                    returnFlights.add(object);
                }
            }
        }

        Log.e("count return filter--->", returnFlights.size() + "");
        // isPinFirstVisible always returns false, so addItems always gets false here.
        mView.addItems(returnFlights, isPinFirstVisible());
    }


    private void showDepartureFlights(List<FlightData> list) {
        Log.e("count Departure all--->", list.size() + "");
        List<FlightData> result = new ArrayList<FlightData>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Keeps flights whose isIsReturn is false, in list order; the loop branch below
            // selects the same flights.
            result = list.stream().filter(object -> isDepartureFlight(object)).collect(Collectors.toList());
        } else {
            for (FlightData object : list) {
                if (!object.isIsReturn()) {
                    result.add(object);
                }
            }
        }
        Log.e("count Dept filter--->", result.size() + "");
        mView.addItems(result, isPinFirstVisible());
    }

    private static boolean isDepartureFlight(FlightData object) {
        return !object.isIsReturn();
    }

    @Override
    public void onFilterClicked() {
        FlightListFilterFragment fragment = new FlightListFilterFragment();
        // This fragment is set as the target with request code 8584, so the filter screen can
        // report back to it.
        fragment.setTargetFragment(mView.getFragment(), 8584);
        Bundle bundle = new Bundle();
        // The default filter is built lazily on the first open and kept afterwards. onRefresh
        // nulls it, so the next open rebuilds it from freshly fetched data.
        if (mModel.getFilterObject() == null) {
            mModel.setFilterObject(buildDefaultFilter());
        }
        bundle.putSerializable("FILTER_OBJECT", mModel.getFilterObject());
        fragment.setArguments(bundle);
        mView.goToFragmentWithoutRemovingCurrent(fragment);
    }

    /**
     * Builds the default filter from the cached body for the leg being chosen, keeping flights
     * whose isReturn equals the return flag. It collects each distinct aircraft, class and airline
     * once, in first-seen order, along with the price range and the earliest and latest departure
     * time. A null cached body is treated as an empty list.
     */
    private FilterObject buildDefaultFilter() {

        FilterObject filterObject = new FilterObject();

        Set<String> airLineSet = new HashSet<>();
        Set<String> flightClassMap = new HashSet<>();
        Set<String> airCraftMap = new HashSet<>();

        ArrayList<FlightData> tempList = getModel().getMBody();
        if (tempList == null) {
            tempList = new ArrayList<>();
        }

        boolean returnTickitedFlag = mModel.getDepartureFlightData() != null;
        List<FlightData> listForAnalize = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            // Keeps only the flights of the leg being chosen: return flights when a departure is
            // held, outbound flights otherwise.
            listForAnalize = tempList.stream().filter(object -> object.isIsReturn() == returnTickitedFlag).collect(Collectors.toList());
        } else {
            for (FlightData object : tempList) {
                if (object.isIsReturn() == returnTickitedFlag) {
                    listForAnalize.add(object);
                }
            }
        }
        // Example: prices 3000, 1500 and 4200 give min 1500 and max 4200. With no flights, the
        // start values 0 and Integer.MAX_VALUE survive the loop.
        int maxPrice = 0, minPrice = Integer.MAX_VALUE;
        for (FlightData item : listForAnalize) {

            if (item.getAdultPrice() > maxPrice) {
                maxPrice = item.getAdultPrice();
            }

            if (item.getAdultPrice() < minPrice) {
                minPrice = item.getAdultPrice();
            }

            if (!airCraftMap.contains(item.getAirCraft())) {
                airCraftMap.add(item.getAirCraft());
                filterObject.addNewAirCrafts(item.getAirCraft());
            }

            if (!flightClassMap.contains(item.getClassTypeName())) {
                flightClassMap.add(item.getClassTypeName());
                filterObject.addNewFlightClass(item.getClassTypeName());
            }

            if (!airLineSet.contains(item.getAirLineCode())) {
                airLineSet.add(item.getAirLineCode());
                filterObject.addNewAirLine(
                        new FilterObject.AirLine(item.getAirLineCode(), item.getAirLineImage(), item.getAirLineImage2X(), item.getAirLineName())
                );
            }
        }

        // Sorts this local list, not the cached body, by departure time, so its first and last
        // entries give the earliest and latest times. Dates that fail to parse compare as equal.
        Collections.sort(listForAnalize, (t1, t2) -> {
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            Date date1, date2;
            try {
                date1 = format.parse(t1.getDepartureDate());
                date2 = format.parse(t2.getDepartureDate());
            } catch (ParseException e) {
                e.printStackTrace();
                return 0;
            }
            return date1.compareTo(date2);
        });

        // With no flights, the time range covers the whole day, which toMinutes reads as 0 to
        // 1439.
        if (listForAnalize.isEmpty()) {
            filterObject.setMinDate("00:00");
            filterObject.setMaxDate("23:59");
        } else {
            filterObject.setMinDate(PersianDateUtils.getShortTimeFormat(listForAnalize.get(0).getDepartureDate()));
            filterObject.setMaxDate(PersianDateUtils.getShortTimeFormat(listForAnalize.get(listForAnalize.size() - 1).getDepartureDate()));
        }
        // Reached only when the list was empty, because any flight leaves min at or below max. The
        // swap then gives min 0 and max Integer.MAX_VALUE.
        if (maxPrice < minPrice) {
            filterObject.setMaxPrice(minPrice);
            filterObject.setMinPrice(maxPrice);
        } else {
            filterObject.setMaxPrice(maxPrice);
            filterObject.setMinPrice(minPrice);
        }

        return filterObject;
    }

    @Override
    public void onPinClickListener(FlightData flightData) {
        GetFlightObject getFlightObject = mModel.getFlightObject();
        // Copies the route names from the search object onto the flight, so a pinned entry carries
        // them.
        flightData.setDestCityName(getFlightObject.getFilghtRequest().getDestCityName());
        flightData.setDestinationTitle(getFlightObject.getFilghtRequest().getDestTitle());
        flightData.setOriginCityName(getFlightObject.getFilghtRequest().getOriginCityName());
        flightData.setOriginTitle(getFlightObject.getFilghtRequest().getOriginTitle());
        // A second click on a pinned flight unpins it. Membership is decided by the list's
        // contains, and the pin count is refreshed either way.
        if (getModel().getFlightDataList().contains(flightData)) {
            getModel().getFlightDataList().remove(flightData);
            flightData.setPin(false);
            mView.notifyItemPined(flightData);
            mView.setTvPinCount(getModel().getFlightDataList().size());
            return;
        }

        flightData.setPin(true);
        mView.notifyItemPined(flightData);
        List<FlightData> flightDataList = getModel().getFlightDataList();
        flightDataList.add(flightData);
        // The extended list is written back to the model after the new flight is appended.
        getModel().setFlightDataList(flightDataList);
        mView.setTvPinCount(getModel().getFlightDataList().size());
    }

    @Override
    public void onRefresh() {
        // Clearing both the cached body and the filter makes the rebuilt request below go to the
        // server, and a new default filter is built on the next filter open.
        getModel().setMBody(null);
        getModel().setFilterObject(null);
        mView.clearItems();
        makeRequestObject();
    }

    @Override
    public void onTicketItemClicked(FlightData flightData) {
        // Times are parsed only on the return leg. A parse failure leaves them null.
        boolean returnTickitedFlag = mModel.getDepartureFlightData() != null;
        Date returningDate = null, arrivalDate = null;
        if (returnTickitedFlag) {

            try {
                returningDate = localDateFormat.parse(flightData.getDepartureDate());
                arrivalDate = localDateFormat.parse(mModel.getDepartureFlightData().getArrivalDate());
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
        // On a round-trip search, a flight with airline code "W5" or with isSystem false shows the
        // stored return rule's name and body in a dialog, and selection stops there.
        if(getModel().getFlightObject().getFilghtRequest().getReturningDate() != null && (
                flightData.getAirLineCode().equals("W5") || !flightData.isSystem())) {
            String title =mModel.getReturnFlightRule().getName();
            String text = mModel.getReturnFlightRule().getBody();
            mView.showConfirmDialog(title, text, null, true, false, 1);
            return;
        }

        // the return flight must leave at least one hour after the departure flight lands
        if (returnTickitedFlag && arrivalDate.getTime() + (3600000) > returningDate.getTime()) {
            mView.showConfirmDialog(getView().getStringFromResource(R.string.message), getView().getStringFromResource(R.string.return_time_after_landing), null, true, false, 1);
            return;
        }

        //navigate to ticket info fragment
        if (getModel().getDepartureFlightData() != null) {

            // The return leg passes the held departure flight and the picked flight. The outbound
            // leg passes the picked flight together with the cached body.
            mView.goToFragmentWithoutRemovingCurrent(
                    AirplaneTicketInfoFragment.newInstance(mModel.getFlightObject(), getModel().getDepartureFlightData(), flightData, true));
        } else {
            mView.goToFragmentWithoutRemovingCurrent(
                    AirplaneTicketInfoFragment.newInstance(mModel.getFlightObject(), flightData, null, true, mModel.getMBody()));
        }
    }


    @Override
    public void setDepartureFlightData(FlightData departureFlightData) {
        // Storing a non-null flight switches every later leg check to the return leg; null is
        // stored as well but shows nothing.
        mModel.setDepartureFlightData(departureFlightData);
        if (departureFlightData != null) {
            getView().showDepartureFlight(departureFlightData);
        }
    }

    @Override
    public void onPinClicked() {

        mView.goToFragmentWithoutRemovingCurrent(FlightListPinFragment.newInstance(mModel.getFlightDataList()));

    }

    @Override
    public void onGoToNextDateClicked() {
        boolean returnTickitedFlag = mModel.getDepartureFlightData() != null;
        // requestObject now refers to the model's own search object, so the date setters below
        // change the model directly. onRefresh then rebuilds requestObject as a copy.
        requestObject = mModel.getFlightObject();
        if (!returnTickitedFlag) {
            // Moves the departure one day forward, capped by tempReturningDate. An empty result
            // means the move was refused, and nothing is refreshed.
            String result = shiftDepartureDate(requestObject.getFilghtRequest().getDepartureDate(), requestObject.getFilghtRequest().getTempReturningDate(), 1);
            if (!result.equals("")) {
                requestObject.getFilghtRequest().setDepartureDate(result);
                mModel.setFlightObject(requestObject);
                mView.initView(mModel.getFlightObject(), false);
                onRefresh();
            }
        } else {
            // shiftReturnDate moves its second argument one day and accepts it only if it lands
            // strictly after the current returning date.
            String result = shiftReturnDate(requestObject.getFilghtRequest().getReturningDate(), requestObject.getFilghtRequest().getTempReturningDate(), 1);
            if (!result.equals("")) {
                requestObject.getFilghtRequest().setReturningDate(result);
                mModel.setFlightObject(requestObject);
                mView.initView(mModel.getFlightObject(), true);
                onRefresh();
            }

        }
        // The header is redrawn once more whether or not the shift was accepted.
        mView.initView(mModel.getFlightObject(), returnTickitedFlag);
    }

    @Override
    public void onGoToBeforeDateClicked() {
        boolean returnTickitedFlag = mModel.getDepartureFlightData() != null;
        requestObject = mModel.getFlightObject();
        if (!returnTickitedFlag) {
            String result = shiftDepartureDate(requestObject.getFilghtRequest().getDepartureDate(), requestObject.getFilghtRequest().getTempReturningDate(), -1);
            if (!result.equals("")) {
                requestObject.getFilghtRequest().setDepartureDate(result);
                mModel.setFlightObject(requestObject);
                mView.initView(mModel.getFlightObject(), false);
                onRefresh();
            }
        } else {
            String result = shiftReturnDate(requestObject.getFilghtRequest().getDepartureDate(), requestObject.getFilghtRequest().getTempReturningDate(), -1);
            if (!result.equals("")) {
                requestObject.getFilghtRequest().setReturningDate(result);
                mModel.setFlightObject(requestObject);
                mView.initView(mModel.getFlightObject(), true);
                onRefresh();
            }

        }
    }

    @Override
    public void onSortClicked() {
        FlightListSortFragment fragment = new FlightListSortFragment();
        Bundle bundle = new Bundle();
        // Passes the current sort order to the sort screen and sets this fragment as the target
        // with request code 8585.
        bundle.putSerializable("SORT_TYPE", sortType);
        fragment.setArguments(bundle);
        fragment.setTargetFragment(mView.getFragment(), 8585);
        mView.goToFragmentWithoutRemovingCurrent(fragment);
    }

    @Override
    public void setFlightData(ArrayList<FlightData> list) {

        // Sorts the incoming list in place and caches that same list.
        getModel().setMBody(updateSort(list));

    }

    @Override
    public void setSortAirport(Enum<FlightListSortFragment.SortType> selectedItem) {
        sortType = selectedItem;
        // Re-sorts the cached body under the new order, then redraws it through the current filter
        // and leg.
        getModel().setMBody(updateSort(getModel().getMBody()));
        refreshFlightListByLocalData();

    }

    @Override
    public void refreshFlightListByLocalData() {
        // Clears the shown items first, so the redraw replaces them rather than adding to them.
        getView().clearItems();
        displayFlights(getModel().getMBody());
    }

    @Override
    public void setFilterAirport(FilterObject filterObject) {
        // Stores the new filter, updates the filter indicator from hasActiveFilter, and redraws
        // from the cache without a request.
        getModel().setFilterObject(filterObject);

        getView().showActiveFilter(!hasActiveFilter(filterObject));
        refreshFlightListByLocalData();
    }

    @Override
    public ArrayList<FlightData> updateSort(ArrayList<FlightData> list) {

        // Sorts in place and returns the same list; null is returned unchanged.
        if (list != null) {

            Collections.sort(list, (t1, t2) -> compareFlights(t1, t2));
        }
        return list;
    }

    /**
     * DEFAULT puts the earliest departure first, TIME the latest first, MAX_PRICE the highest
     * adult price first, and MIN_PRICE the lowest first. Any other order compares as equal.
     * Example: under MIN_PRICE, prices 2000 and 3500 give a negative result, so 2000 comes first.
     */
    private int compareFlights(FlightData t1, FlightData t2) {
        // A fresh formatter is made on each comparison. A departure date that fails to parse makes
        // the pair compare as equal.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        if (sortType.equals(FlightListSortFragment.SortType.DEFAULT)) {
            Date date1, date2;
            try {
                date1 = format.parse(t1.getDepartureDate());
                date2 = format.parse(t2.getDepartureDate());
            } catch (ParseException e) {
                e.printStackTrace();
                return 0;
            }
            return date1.compareTo(date2);
        } else if (sortType.equals(FlightListSortFragment.SortType.TIME)) {
            Date date1, date2;
            try {
                date1 = format.parse(t1.getDepartureDate());
                date2 = format.parse(t2.getDepartureDate());
            } catch (ParseException e) {
                e.printStackTrace();
                return 0;
            }
            return date2.compareTo(date1);
        } else if (sortType.equals(FlightListSortFragment.SortType.MAX_PRICE)) {
            return Integer.compare(t2.getAdultPrice(), t1.getAdultPrice());
        } else if (sortType.equals(FlightListSortFragment.SortType.MIN_PRICE)) {
            return Integer.compare(t1.getAdultPrice(), t2.getAdultPrice());
        } else {
            return 0;
        }
    }

    @Override
    public boolean isPinFirstVisible() {

        return false;
    }

    /**
     * Moves departureDate by goto_ days and returns it formatted with its digits converted to
     * English numerals. It returns an empty string when the move is refused (after showing an
     * error toast) or when a date fails to parse.
     */
    private String shiftDepartureDate(String departureDate, String lastReturningDate, int goto_) {
        Date date = null;
        try {
            date = utcDateFormat.parse(departureDate);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            // Adding to Calendar.DATE rolls over month and year boundaries.
            cal.add(Calendar.DATE, goto_);

            // A step back is refused when the shifted date falls on a calendar day before today.
            Calendar today = Calendar.getInstance();
            today.set(Calendar.HOUR_OF_DAY, 0);
            today.set(Calendar.MINUTE, 0);
            today.set(Calendar.SECOND, 0);
            today.set(Calendar.MILLISECOND, 0);
            // Only backward moves are checked against today. Example: a departure tomorrow moved
            // by -1 lands on today, which is not before midnight today, so it is allowed.
            if (cal.before(today) && goto_ < 0) {
                mView.toastyError("تاریخ انتخابی نباید قبل از تاریخ روز باشد!");
                return "";
            }

            // When a returning date is given, the moved departure must be at or before it; an
            // equal time is still accepted.
            if (lastReturningDate != null) {
                Date lastdate = utcDateFormat.parse(lastReturningDate);
                Calendar lastCal = Calendar.getInstance();
                lastCal.setTime(lastdate);

                if (cal.getTime().getTime() <= lastCal.getTime().getTime()) {
                    return CurrencyFormatter.convertDigitPersianAndArabicToEnglishNumber(utcDateFormat.format(cal.getTime()));
                } else {
                    mView.toastyError("تاریخ رفت نمی تواند بعد از تاریخ برگشت باشد!");
                    return "";
                }
            }

            return CurrencyFormatter.convertDigitPersianAndArabicToEnglishNumber(utcDateFormat.format(cal.getTime()));

        } catch (android.net.ParseException e) {
            e.printStackTrace();
        } catch (ParseException e) {
            e.printStackTrace();

        }
        return "";
    }

    /**
     * Moves its second argument by goto_ days and returns that value formatted, but only if it is
     * strictly later than the first argument. Otherwise it shows an error toast and returns an
     * empty string; a parse failure also returns an empty string.
     */
    private String shiftReturnDate(String returningDate, String DepartureDate, int goto_) {

        try {
            Date date = utcDateFormat.parse(returningDate);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);

            Date getDepartureDateRest = utcDateFormat.parse(DepartureDate);
            Calendar calDaparture = Calendar.getInstance();
            calDaparture.setTime(getDepartureDateRest);
            calDaparture.add(Calendar.DATE, goto_);

            // The comparison is strict, so a result equal to the first argument is refused.
            if (calDaparture.getTime().getTime() > cal.getTime().getTime()) {
                return CurrencyFormatter.convertDigitPersianAndArabicToEnglishNumber(utcDateFormat.format(calDaparture.getTime()));
            } else {
                mView.toastyError(getView().getStringFromResource(R.string.return_can_not_before_departure));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return "";
    }

    @Override
    public void setPinFirstVisible(boolean hasVisible) {
        // The stored checker, made at start by the splash screen, keeps the other screens' flags.
        firstVisibilityChecker = AppSettings.getInstance().getFirstVisibilityChecker();
        // The checker is read, changed and written back, so only the pin flag changes in the
        // stored settings.
        firstVisibilityChecker.setPinFirstVisible(hasVisible);
        AppSettings.getInstance().setFirstVisibilityChecker(firstVisibilityChecker);
    }

    // converts an "HH:mm" time to minutes since midnight
    private static int toMinutes(String time) {
        // Example: "23:59" gives 23 * 60 + 59 = 1439. A value without a colon throws, because
        // parts has only one element.
        String[] parts = time.split(":");
        return Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
    }

    @Override
    public void onReturnToMainActivityClicked() {
        // Starts the main tab screen in a new task, finishes the current activity, then ends the
        // whole process with exit code 0.
        Intent i = new Intent(getView().getActivity(), MainTabActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getView().getActivity().startActivity(i);
        if (getView().getActivity() instanceof Activity)
            getView().getActivity().finish();

        Runtime.getRuntime().exit(0);
    }

}
