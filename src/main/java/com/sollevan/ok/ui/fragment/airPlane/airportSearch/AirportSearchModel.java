/*
 * Holds the airport-search screen's state as plain fields, namely the result list, the airport
 * type, the removed search item and the origin airport, each with a getter and setter and no logic
 * between them. The presenter's lifecycle callback goes to BasePresenter through the constructor.
 */
package com.sollevan.ok.ui.fragment.airPlane.airportSearch;

import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.domain.entities.webapiresponse.outsideServices.airplan.GetAirportResponse;

import java.util.ArrayList;
import java.util.List;

final class AirportSearchModel
        extends BasePresenter<AirportSearchContract.PresenterLifecycle>
        implements AirportSearchContract.Model {

    /**
     * Starts as an empty list rather than null, so reading it before any setAirportList gives an
     * empty list; the setter keeps the caller's list itself, not a copy.
     */
    private List<GetAirportResponse.RowsFieldInGetAirport> airportList = new ArrayList<>();
    /**
     * Stays 0 until setAirportType is called.
     */
    private int airportType;
    /**
     * Both items stay null until set, and the setters accept null.
     */
    private GetAirportResponse.RowsFieldInGetAirport removedSearchItem;
    private GetAirportResponse.RowsFieldInGetAirport originAirport;

    public AirportSearchModel(
            AirportSearchContract.PresenterLifecycle presenterLifecycle) {
        super(presenterLifecycle);
    }

    @Override
    public List<GetAirportResponse.RowsFieldInGetAirport> getAirportList() {
        // Returns the held list itself, so changes the caller makes to it show up in the model.
        return airportList;
    }

    @Override
    public void setAirportList(List<GetAirportResponse.RowsFieldInGetAirport> airportList) {
        this.airportList = airportList;
    }

    @Override
    public int getAirportType() {
        return airportType;
    }

    @Override
    public void setAirportType(int airportType) {
        this.airportType = airportType;
    }

    @Override
    public GetAirportResponse.RowsFieldInGetAirport getRemovedSearchItem() {
        return removedSearchItem;
    }

    @Override
    public void setRemovedSearchItem(GetAirportResponse.RowsFieldInGetAirport removedSearchItem) {
        this.removedSearchItem = removedSearchItem;
    }

    @Override
    public GetAirportResponse.RowsFieldInGetAirport getOriginAirport() {
        return originAirport;
    }

    @Override
    public void setOriginAirport(GetAirportResponse.RowsFieldInGetAirport originAirport) {
        this.originAirport = originAirport;
    }
}
