/*
 * Keeps the state of a flight list filter in two groups. One group holds the values available to
 * choose from, filled through the addNew methods and setters; the other holds the values chosen.
 * The constructor prepares only the selected group, while the field initializers create the
 * available lists. Both groups are plain mutable fields handed out by reference, and the object is
 * Serializable so it can be written whole.
 */
package com.sollevan.ok.domain.entities.airplan;

import com.sollevan.ok.ui.fragment.airPlane.flightListFilter.FilterModelImpl;

import java.io.Serializable;
import java.util.ArrayList;

public class FilterObject implements Serializable {

    // data list
    private int maxPrice;
    /**
     * These fields have no initializer, so minPrice and the maxPrice above start at 0, and the
     * date bounds start at null.
     */
    private int minPrice;
    private String maxDate;
    private String minDate;
    /**
     * The two int arrays, flightTypes and selectedFlightTypes, are not created here and stay null
     * until a setter supplies one.
     */
    private int[] flightTypes;
    /**
     * The available lists start empty. The addNew methods append without checking for duplicates,
     * so an entry added twice appears twice.
     */
    private ArrayList<AirLine> airLines = new ArrayList<>();
    private ArrayList<String> flightClasses = new ArrayList<>();
    private ArrayList<String> airCrafts = new ArrayList<>();

    // selected fields
    private int[] selectedFlightTypes;
    private int selectedMaxPrice;
    private int selectedMinPrice;
    private String selectedMaxDate;
    private String selectedMinDate;
    private ArrayList<AirLine> selectedAirLines;
    private ArrayList<String> selectedFlightClasses;
    private ArrayList<String> selectedAirCrafts;
    /**
     * Serializing this object succeeds only if the BuyType values in this list are serializable
     * too.
     */
    private ArrayList<FilterModelImpl.BuyType> selectedBuyTypes;

    /**
     * Before any setter runs, selected prices read -1 and selected dates read null, so code that
     * reads them can tell them apart from values that were set. The selected lists start empty so
     * that addSelectedBuyTypes can append right away.
     */
    public FilterObject() {
        selectedMinDate = null;
        selectedMaxDate = null;
        selectedMaxPrice = -1;
        selectedMinPrice = -1;
        selectedAirLines = new ArrayList<>();
        selectedFlightClasses = new ArrayList<>();
        selectedAirCrafts = new ArrayList<>();
        selectedBuyTypes = new ArrayList<>();
    }

    public void addNewAirLine(AirLine airLine) {
        airLines.add(airLine);
    }

    public void addNewFlightClass(String flightClass) {
        flightClasses.add(flightClass);
    }

    public void addNewAirCrafts(String airCrafts) {
        this.airCrafts.add(airCrafts);
    }

    /**
     * Returns the live list, not a copy, so changes a caller makes alter this filter.
     */
    public ArrayList<AirLine> getAirLines() {
        return airLines;
    }

    public void setAirLines(ArrayList<AirLine> airLines) {
        this.airLines = airLines;
    }

    public int getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(int maxPrice) {
        this.maxPrice = maxPrice;
    }

    public int getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(int minPrice) {
        this.minPrice = minPrice;
    }

    public String getMaxDate() {
        return maxDate;
    }

    public void setMaxDate(String maxDate) {
        this.maxDate = maxDate;
    }

    public String getMinDate() {
        return minDate;
    }

    public void setMinDate(String minDate) {
        this.minDate = minDate;
    }

    public ArrayList<String> getFlightClasses() {
        return flightClasses;
    }

    public void setFlightClasses(ArrayList<String> flightClasses) {
        this.flightClasses = flightClasses;
    }

    public ArrayList<String> getAirCrafts() {
        return airCrafts;
    }

    public void setAirCrafts(ArrayList<String> airCrafts) {
        this.airCrafts = airCrafts;
    }

    public ArrayList<AirLine> getSelectedAirLines() {
        return selectedAirLines;
    }

    /**
     * Replaces the whole list. Passing null leaves the field null, and the getter then returns
     * null.
     */
    public void setSelectedAirLines(ArrayList<AirLine> selectedAirLines) {
        this.selectedAirLines = selectedAirLines;
    }

    public ArrayList<String> getSelectedFlightClasses() {
        return selectedFlightClasses;
    }

    public void setSelectedFlightClasses(ArrayList<String> selectedFlightClasses) {
        this.selectedFlightClasses = selectedFlightClasses;
    }

    public ArrayList<String> getSelectedAirCrafts() {
        return selectedAirCrafts;
    }

    public void setSelectedAirCrafts(ArrayList<String> selectedAirCrafts) {
        this.selectedAirCrafts = selectedAirCrafts;
    }

    public ArrayList<FilterModelImpl.BuyType> getSelectedBuyTypes() {
        return selectedBuyTypes;
    }

    public void setSelectedBuyTypes(ArrayList<FilterModelImpl.BuyType> selectedBuyTypes) {
        this.selectedBuyTypes = selectedBuyTypes;
    }

    /**
     * Appends to the current list. If setSelectedBuyTypes was given null, this call throws
     * NullPointerException.
     */
    public void addSelectedBuyTypes(FilterModelImpl.BuyType type) {
        selectedBuyTypes.add(type);
    }

    public int[] getFlightTypes() {
        return flightTypes;
    }

    public void setFlightTypes(int[] flightTypes) {
        this.flightTypes = flightTypes;
    }

    public int[] getSelectedFlightTypes() {
        return selectedFlightTypes;
    }

    public void setSelectedFlightTypes(int[] selectedFlightTypes) {
        this.selectedFlightTypes = selectedFlightTypes;
    }

    public int getSelectedMaxPrice() {
        return selectedMaxPrice;
    }

    public void setSelectedMaxPrice(int selectedMaxPrice) {
        this.selectedMaxPrice = selectedMaxPrice;
    }

    public int getSelectedMinPrice() {
        return selectedMinPrice;
    }

    public void setSelectedMinPrice(int selectedMinPrice) {
        this.selectedMinPrice = selectedMinPrice;
    }

    public String getSelectedMaxDate() {
        return selectedMaxDate;
    }

    public void setSelectedMaxDate(String selectedMaxDate) {
        this.selectedMaxDate = selectedMaxDate;
    }

    public String getSelectedMinDate() {
        return selectedMinDate;
    }

    public void setSelectedMinDate(String selectedMinDate) {
        this.selectedMinDate = selectedMinDate;
    }

    /**
     * Serializable so that it can be stored inside the serializable FilterObject. It does not
     * override equals, so list lookups such as contains or remove match only the same instance,
     * not another AirLine with equal fields.
     */
    public static class AirLine implements Serializable {
        private String AirLineCode;
        private String AirLineImage;
        private String AirLineImage2X;
        private String AirLineName;

        /**
         * Stores the four values as given and checks none of them for null.
         */
        public AirLine(String airLineCode, String airLineImage, String airLineImage2X, String airLineName) {
            AirLineCode = airLineCode;
            AirLineImage = airLineImage;
            AirLineImage2X = airLineImage2X;
            AirLineName = airLineName;
        }

        public String getAirLineCode() {
            return AirLineCode;
        }

        public void setAirLineCode(String airLineCode) {
            AirLineCode = airLineCode;
        }

        public String getAirLineImage() {
            return AirLineImage;
        }

        public void setAirLineImage(String airLineImage) {
            AirLineImage = airLineImage;
        }

        public String getAirLineImage2X() {
            return AirLineImage2X;
        }

        public void setAirLineImage2X(String airLineImage2X) {
            AirLineImage2X = airLineImage2X;
        }

        public String getAirLineName() {
            return AirLineName;
        }

        public void setAirLineName(String airLineName) {
            AirLineName = airLineName;
        }
    }
}
