/*
 * Holds the airplane ticket search that is being assembled in memory: origin and destination
 * airports, the list of airports to choose from, departure and return dates, today's date,
 * passenger counts by kind, and class and airport type codes. Every method is a plain getter or
 * setter, with no checks and no derived values. Whatever sets a value is responsible for keeping
 * related fields, such as the total and the per-kind passenger counts, consistent with each other.
 */
package com.sollevan.ok.ui.fragment.airPlane.airplaneBuyTicket;

import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.domain.entities.webapiresponse.outsideServices.airplan.GetAirportResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain holders for the airplane ticket search the user is building. No airport is ever removed
 * from the search on this screen, so getRemovedSearchItem stays null.
 */
final class AirplaneBuyTicketModelImpl extends BasePresenter<AirplaneBuyTicketContract.AirplaneBuyTicketStore>
        implements AirplaneBuyTicketContract.AirplaneBuyTicketModel {

    /**
     * Origin and destination are null until set; nothing here stops them from being the same
     * airport.
     */
    private GetAirportResponse.RowsFieldInGetAirport origin;
    private GetAirportResponse.RowsFieldInGetAirport destination;
    /**
     * Starts as an empty list, so getAirportList returns null only if setAirportList was passed
     * null.
     */
    private List<GetAirportResponse.RowsFieldInGetAirport> airportList = new ArrayList<>();
    /**
     * The dates are boxed so they can be null when no date is set, unlike todayDate, which is a
     * primitive and starts at 0.
     */
    private Long departureDate;
    private Long returnDate;
    private long todayDate;
    private int adultCount;
    private int childCount;
    private int infantCount;
    /**
     * Stored independently rather than summed from the adult, child and infant counts. If a caller
     * changes one of those counts without also setting this field, the two disagree.
     */
    private int totalPassengerCount;
    private int classType;
    private int airportType;
    /**
     * No method in this class assigns this field.
     */
    private GetAirportResponse.RowsFieldInGetAirport removedSearchItem;

    /**
     * The store is handed to BasePresenter; this class calls nothing on it.
     */
    AirplaneBuyTicketModelImpl(AirplaneBuyTicketContract.AirplaneBuyTicketStore store) {
        super(store);
    }

    @Override
    public GetAirportResponse.RowsFieldInGetAirport getRemovedSearchItem() {
        return removedSearchItem;
    }

    @Override
    public GetAirportResponse.RowsFieldInGetAirport getOrigin() {
        return origin;
    }

    @Override
    public void setOrigin(GetAirportResponse.RowsFieldInGetAirport origin) {
        this.origin = origin;
    }

    @Override
    public GetAirportResponse.RowsFieldInGetAirport getDestination() {
        return destination;
    }

    @Override
    public void setDestination(GetAirportResponse.RowsFieldInGetAirport destination) {
        this.destination = destination;
    }

    @Override
    public List<GetAirportResponse.RowsFieldInGetAirport> getAirportList() {
        return airportList;
    }

    @Override
    public void setAirportList(List<GetAirportResponse.RowsFieldInGetAirport> airportList) {
        // Keeps the caller's list itself, not a copy, so later changes to that list show through
        // getAirportList.
        this.airportList = airportList;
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
    public int getAdultCount() {
        return adultCount;
    }

    @Override
    public void setAdultCount(int adultCount) {
        this.adultCount = adultCount;
    }

    @Override
    public int getChildCount() {
        return childCount;
    }

    @Override
    public void setChildCount(int childCount) {
        this.childCount = childCount;
    }

    @Override
    public int getInfantCount() {
        return infantCount;
    }

    @Override
    public void setInfantCount(int infantCount) {
        this.infantCount = infantCount;
    }

    @Override
    public int getTotalPassengerCount() {
        return totalPassengerCount;
    }

    @Override
    public void setTotalPassengerCount(int totalPassengerCount) {
        this.totalPassengerCount = totalPassengerCount;
    }

    @Override
    public int getClassType() {
        return classType;
    }

    @Override
    public void setClassType(int classType) {
        this.classType = classType;
    }

    @Override
    public int getAirportType() {
        return airportType;
    }

    @Override
    public void setAirportType(int airportType) {
        this.airportType = airportType;
    }
}
