/*
 * Holds the ticket search choices that the presenter writes as the user picks them and reads back
 * when it validates and builds a request. Dates are boxed seconds, where null means not chosen.
 * The station list is not kept in a field: it is read from and written to StationsRepo through its
 * static methods, so what the presenter indexes is whatever that repository currently holds.
 */
package com.sollevan.ok.ui.fragment.train.trainBuyTicket;

import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.domain.entities.webapiresponse.outsideServices.repository.StationsRepo;
import com.sollevan.ok.domain.entities.webapiresponse.outsideServices.train.GetStationsResponse;

import java.util.List;

final class BuyTicketModel extends BasePresenter<BuyTicketContract.Bridge> implements BuyTicketContract.Model {
    /**
     * Epoch seconds; stays null until the presenter accepts a departure date, and
     * onApplyButtonClicked checks for that.
     */
    private Long departureDate;
    /**
     * Epoch seconds; null means one-way, and the request then gets no return date.
     */
    private Long returnDate;
    private int travelType;
    /**
     * Zero means not chosen; the apply step rejects a search while this is zero.
     */
    private int passengerCount;
    private boolean exclusiveCompartment;
    /**
     * Today's epoch seconds, set once from viewCreated; both date setters in the presenter refuse
     * values below it.
     */
    private long todayDate;


    /**
     * References taken from the station list. The presenter compares origin and destination by
     * identity, so they must come from that same list.
     */
    private GetStationsResponse.DataBean.RowsBean originStation;
    private GetStationsResponse.DataBean.RowsBean destStation;

    BuyTicketModel(BuyTicketContract.Bridge bridge) {
        super(bridge);
        // Starts at zero so that apply asks for a passenger count until setPassengerCount is
        // called.
        passengerCount = 0;
        exclusiveCompartment = false;
    }

    @Override
    public List<GetStationsResponse.DataBean.RowsBean> getStationList() {
        // Returns the list StationsRepo holds. The presenter gets elements from it by spinner
        // position, so it must match the order of the names shown.
        return StationsRepo.getInstance();
    }

    @Override
    public void setStationList(List<GetStationsResponse.DataBean.RowsBean> list) {
        // Replaces the repository's data. The presenter then reads it back through getStationList,
        // so both calls see the same list.
        StationsRepo.setData(list);
    }

    @Override
    public Long getDepartureDate() {
        return departureDate;
    }

    @Override
    public void setDepartureDate(Long departureDate) {
        this.departureDate = departureDate;
    }

    @Override
    public Long getReturnDate() {
        return returnDate;
    }

    @Override
    public void setReturnDate(Long returnDate) {
        this.returnDate = returnDate;
    }


    @Override
    public long getTodayDate() {
        return todayDate;
    }

    @Override
    public void setTodayDate(long todayDate) {
        this.todayDate = todayDate;
    }

    @Override
    public GetStationsResponse.DataBean.RowsBean getOriginStation() {
        return originStation;
    }

    @Override
    public void setOriginStation(GetStationsResponse.DataBean.RowsBean originStation) {
        this.originStation = originStation;
    }

    @Override
    public GetStationsResponse.DataBean.RowsBean getDestStation() {
        return destStation;
    }

    @Override
    public void setDestStation(GetStationsResponse.DataBean.RowsBean destStation) {
        this.destStation = destStation;
    }

    @Override
    public int getTravelType() {
        return travelType;
    }

    @Override
    public void setTravelType(int type) {
        travelType = type;
    }

    @Override
    public int getPassengerCount() {
        return passengerCount;
    }

    @Override
    public void setPassengerCount(int count) {
        passengerCount = count;
    }

    @Override
    public boolean isExclusiveCompartment() {
        return exclusiveCompartment;
    }

    @Override
    public void setExclusiveCompartment(boolean exclusive) {
        exclusiveCompartment = exclusive;
    }


}
