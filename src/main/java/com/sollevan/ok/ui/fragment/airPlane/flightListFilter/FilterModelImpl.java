/*
 * Holds the state of the flight-list filter screen: the options offered (buy types, airlines,
 * aircraft, flight classes), the subset the user has ticked, and numeric date and price bounds.
 * FlightListFilterPresenter fills the option and selected lists from a FilterObject in
 * viewCreated. It changes the selections through the add and remove methods as the user toggles
 * items, and reads them back when the filter is applied. List setters keep the exact instance they
 * are given, so the add and remove methods change that list in place rather than a private copy.
 */
package com.sollevan.ok.ui.fragment.airPlane.flightListFilter;

import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.domain.entities.airplan.FilterObject;

import java.util.ArrayList;

public final class FilterModelImpl extends BasePresenter<FlightListFilterContract.FilterModel> implements FlightListFilterContract.FilterModelContract {
    /**
     * The FilterObject being edited. It is null until setFilterObject is called, and the presenter
     * dereferences it without a check in viewCreated and when the filter is applied.
     */
    private FilterObject filterObject;

    /**
     * Full date bounds, pushed by the presenter's setMinRangeDate and setMaxRangeDate; they start
     * at 0.
     */
    private int minDate;
    private int maxDate;

    /**
     * Full price bounds, set the same way through setMinRangePrice and setMaxRangePrice.
     */
    private int minPrice;
    private int maxPrice;

    /**
     * Options offered to the user. The presenter replaces these references in viewCreated, so the
     * empty initial lists matter only before that call.
     */
    private ArrayList<BuyType> buyTypes = new ArrayList<>();
    private ArrayList<Object> classTypes = new ArrayList<>();
    private ArrayList<FilterObject.AirLine> airLines = new ArrayList<>();
    private ArrayList<String> airCrafts = new ArrayList<>();
    private ArrayList<String> flightClasses = new ArrayList<>();

    /**
     * Currently ticked items. Each list starts empty but is swapped for the list the FilterObject
     * returns in viewCreated, and the add and remove methods below then change that list.
     */
    private ArrayList<BuyType> selectedBuyTypes = new ArrayList<>();
    private ArrayList<Object> selectedClassTypes = new ArrayList<>();
    private ArrayList<FilterObject.AirLine> selectedAirLines = new ArrayList<>();
    private ArrayList<String> selectedAirCrafts = new ArrayList<>();
    private ArrayList<String> selectedFlightClasses = new ArrayList<>();

    public FilterModelImpl(FlightListFilterContract.FilterModel presenter) {
        super(presenter);

    }

    @Override
    public final FilterObject getFilterObject() {
        return filterObject;
    }

    @Override
    public final void setFilterObject(FilterObject filterObject) {
        this.filterObject = filterObject;
    }

    @Override
    public final int getMaxDate() {
        return maxDate;
    }

    @Override
    public final void setMaxDate(int maxDate) {
        this.maxDate = maxDate;
    }

    @Override
    public final int getMaxPrice() {
        return maxPrice;
    }

    @Override
    public final void setMaxPrice(int maxPrice) {
        this.maxPrice = maxPrice;
    }

    @Override
    public final int getMinDate() {
        return minDate;
    }

    @Override
    public final void setMinDate(int minDate) {
        this.minDate = minDate;
    }

    @Override
    public final int getMinPrice() {
        return minPrice;
    }

    @Override
    public final void setMinPrice(int minPrice) {
        this.minPrice = minPrice;
    }

    @Override
    public final ArrayList<BuyType> getBuyTypes() {
        return buyTypes;
    }

    @Override
    public final void setBuyTypes(ArrayList<BuyType> buyTypes) {
        this.buyTypes = buyTypes;
    }

    @Override
    public final ArrayList<Object> getClassTypes() {
        return classTypes;
    }

    @Override
    public final void setClassTypes(ArrayList<Object> classTypes) {
        this.classTypes = classTypes;
    }

    @Override
    public final ArrayList<String> getFlightClasses() {
        return flightClasses;
    }

    @Override
    public final void setFlightClasses(ArrayList<String> flightClasses) {
        this.flightClasses = flightClasses;
    }

    @Override
    public final ArrayList<FilterObject.AirLine> getAirLines() {
        return airLines;
    }

    @Override
    public final void setAirLines(ArrayList<FilterObject.AirLine> airLines){
        this.airLines = airLines;
    }

    @Override
    public final ArrayList<String> getAirCrafts() {
        return airCrafts;
    }

    @Override
    public final void setAirCrafts(ArrayList<String> airCrafts) {
        this.airCrafts = airCrafts;
    }

    @Override
    public final ArrayList<String> getSelectedFlightClasses() {
        return selectedFlightClasses;
    }

    @Override
    public final void setSelectedFlightClasses(ArrayList<String> selectedFlightClasses) {
        this.selectedFlightClasses = selectedFlightClasses;
    }

    @Override
    public final ArrayList<FilterObject.AirLine> getSelectedAirLines() {
        return selectedAirLines;
    }

    @Override
    public final void setSelectedAirLines(ArrayList<FilterObject.AirLine> selectedAirLines) {
        this.selectedAirLines = selectedAirLines;
    }

    @Override
    public final ArrayList<BuyType> getSelectedBuyTypes() {
        return selectedBuyTypes;
    }

    @Override
    public final void setSelectedBuyTypes(ArrayList<BuyType> selectedBuyTypes) {
        this.selectedBuyTypes = selectedBuyTypes;
    }

    @Override
    public final ArrayList<Object> getSelectedClassTypes() {
        return selectedClassTypes;
    }

    @Override
    public final void setSelectedClassTypes(ArrayList<Object> selectedClassTypes) {
        this.selectedClassTypes = selectedClassTypes;
    }

    @Override
    public final ArrayList<String> getSelectedAirCrafts() {
        return selectedAirCrafts;
    }

    @Override
    public final void setSelectedAirCrafts(ArrayList<String> selectedAirCrafts) {
        this.selectedAirCrafts = selectedAirCrafts;
    }

    @Override
    public final int getSelectedMaxDate() {
        return selectedMaxDate;
    }

    @Override
    public final void setSelectedMaxDate(int selectedMaxDate) {
        this.selectedMaxDate = selectedMaxDate;
    }

    @Override
    public final int getSelectedMaxPrice() {
        return selectedMaxPrice;
    }

    @Override
    public final void setSelectedMaxPrice(int selectedMaxPrice) {
        this.selectedMaxPrice = selectedMaxPrice;
    }

    @Override
    public final void addSelectedBuyTypes(BuyType buyTypes) {
        // Appends without a duplicate check; the presenter's addBuyType checks contains before
        // calling.
        selectedBuyTypes.add(buyTypes);
    }

    @Override
    public final void addSelectedFlightClass(String flightClass) {
        // There is no duplicate check here, unlike addSelectedAirline, so adding the same class
        // twice stores it twice.
        selectedFlightClasses.add(flightClass);
    }

    @Override
    public final void addSelectedAirCraft(String airCraft) {
        // Same as above: duplicates are appended.
        selectedAirCrafts.add(airCraft);
    }

    @Override
    public final int getSelectedMinDate() {
        return selectedMinDate;
    }

    @Override
    public final void setSelectedMinDate(int selectedMinDate) {
        this.selectedMinDate = selectedMinDate;
    }

    @Override
    public final int getSelectedMinPrice() {
        return selectedMinPrice;
    }

    @Override
    public final void setSelectedMinPrice(int selectedMinPrice) {
        this.selectedMinPrice = selectedMinPrice;
    }

    @Override
    public final void addSelectedAirline(FilterObject.AirLine airline) {
        // Skips an airline already in the list; contains relies on AirLine's equals.
        if (!selectedAirLines.contains(airline)) {
            selectedAirLines.add(airline);
        }
    }

    @Override
    public final void removeSelectedBuyTypes(boolean buyTypes) {
        // Finds the first selected BuyType whose flag matches. getType() is unboxed for the
        // comparison, so true matches the systemic option and false the charter option that the
        // presenter creates.
        for (BuyType airLine : selectedBuyTypes) {
            if (airLine.getType() == buyTypes) {
                if (selectedBuyTypes.contains(airLine)) {
                    selectedBuyTypes.remove(airLine);
                }
                // Leaving the loop right after remove matters, because continuing a for-each over
                // an ArrayList after removing from it can throw ConcurrentModificationException.
                break;
            }
        }
    }

    @Override
    public final void removeFlightClasses(String flightClasses) {
        if (selectedFlightClasses.contains(flightClasses)) {
            // List.remove(Object) drops only the first equal string, so a class added twice stays
            // selected once.
            selectedFlightClasses.remove(flightClasses);
        }
    }

    @Override
    public final void removeAirCrafts(String airCrafts) {
        if (selectedAirCrafts.contains(airCrafts)) {
            selectedAirCrafts.remove(airCrafts);
        }
    }

    @Override
    public final void removeAirline(String airLine) {
        // Matches by airline code rather than by object, because callers pass a code string; only
        // the first airline with that code is removed.
        for (FilterObject.AirLine airLine1 : selectedAirLines) {
            if (airLine1.getAirLineCode().equals(airLine)) {
                if (selectedAirLines.contains(airLine1)) {
                    selectedAirLines.remove(airLine1);
                }
                // This is the same early exit as in removeSelectedBuyTypes, so the loop never
                // continues after a removal.
                break;
            }
        }
    }

    /**
     * Pairs a display name with a Boolean flag. It has no equals override, so list lookups such as
     * contains and remove match only the same instance.
     */
    public final static class BuyType {
        Boolean type;
        String name;

        BuyType(String name, Boolean b) {
            this.name = name;
            type = b;
        }

        public final Boolean getType() {
            return type;
        }

        public final String getName() {
            return name;
        }
    }

    /**
     * The sub-range the user picked, set through the presenter's setSelected methods and read in
     * onFilterButtonClicked. The date values are treated as minutes there and converted to hours
     * and minutes; all four start at 0.
     */
    private int selectedMaxDate;
    private int selectedMaxPrice;
    private int selectedMinPrice;
    private int selectedMinDate;
}
