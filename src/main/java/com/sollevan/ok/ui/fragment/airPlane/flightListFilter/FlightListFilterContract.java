/*
 * Groups the four interfaces of the flight-list filter screen in one package-private holder.
 * FilterPresenterContract takes user input such as range changes and option toggles. The presenter
 * keeps that state in a FilterModelContract and sends ranges and option lists back through
 * FilterViewContract. FilterModel is the owner type the model receives, and it adds nothing beyond
 * DialogHandle.
 */
package com.sollevan.ok.ui.fragment.airPlane.flightListFilter;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import com.sollevan.ok.domain.entities.airplan.FilterObject;

import java.util.ArrayList;

final class FlightListFilterContract {

    /**
     * These are the presenter's inputs. setFilterObject must come before viewCreated, which reads
     * the object without a null check.
     */
    interface FilterPresenterContract extends ViewLifecycle {
        void setMinRangePrice(int minPrice);

        void setMaxRangePrice(int maxPrice);

        void setMinRangeDate(int minDate);

        void setMaxRangeDate(int maxDate);

        /**
         * Buy types are identified by their Boolean flag, not by name.
         */
        void addBuyType(Boolean buyType);

        void removeBuyType(Boolean buyType);

        void addFlightClass(String flightClass);

        void removeFlightClass(String flightClass);

        void addAirCraft(String airCraft);

        void removeAirCraft(String airCraft);

        /**
         * Airlines are identified by airline code. The add method looks the code up among the
         * offered airlines, so an unknown code is ignored.
         */
        void addAirline(String airLine);

        void removeAirline(String airLine);

        void onFilterButtonClicked();

        void setFilterObject(FilterObject filterObject);

        /**
         * The setSelected methods carry the user's sub-range, while the setMin and setMax range
         * methods carry the full bounds. Only the selected values are written back to the
         * FilterObject on apply.
         */
        void setSelectedMaxRangePrice(int maxPrice);

        void setSelectedMinRangePrice(int minPrice);

        void setSelectedMaxRangeDate(int maxDate);

        void setSelectedMinRangeDate(int minDate);

        /**
         * Resets every selection to the full range and to empty lists, then redraws through
         * viewCreated.
         */
        void onRemoveFilterButtonClicked();

        @Override
        void viewCreated();
    }

    interface FilterViewContract extends FragmentActivityView {
        /**
         * Dates arrive as strings taken from the FilterObject, and prices arrive as ints.
         */
        void setMinMaxDate(String minDate, String maxDate);

        void setMinMaxPrice(int minPrice, int maxPrice);

        /**
         * Each init call passes the full option list together with the selected subset, so the
         * view can mark the ticked items.
         */
        void setInitBuyTypeView(ArrayList<FilterModelImpl.BuyType> buyTypes, ArrayList<FilterModelImpl.BuyType> selectedBuyTypes);

        void setInitAirLinesView(ArrayList<FilterObject.AirLine> airLines, ArrayList<FilterObject.AirLine> selectedAirLines);

        void setInitAirCraftsView(ArrayList<String> airCrafts, ArrayList<String> selectedAirCrafts);

        void setInitFlightClassesView(ArrayList<String> flightClasses, ArrayList<String> selectedFlightClasses);

        void setInitView(FilterObject filterObject);

    }

    /**
     * State holder. Its list setters store the given instance, and its add and remove methods
     * change that instance in place.
     */
    interface FilterModelContract extends LoggedInUserSession {
        FilterObject getFilterObject();

        void setFilterObject(FilterObject filterObject);

        int getMaxDate();

        void setMaxDate(int maxDate);

        int getMaxPrice();

        void setMaxPrice(int maxPrice);

        int getMinDate();

        void setMinDate(int minPrice);

        int getMinPrice();

        void setMinPrice(int minPrice);

        ArrayList<FilterModelImpl.BuyType> getBuyTypes();

        void setBuyTypes(ArrayList<FilterModelImpl.BuyType> buyTypes);

        ArrayList<Object> getClassTypes();

        void setClassTypes(ArrayList<Object> buyTypes);

        ArrayList<FilterObject.AirLine> getAirLines();

        void setAirLines(ArrayList<FilterObject.AirLine> airLines);

        ArrayList<String> getAirCrafts();

        void setAirCrafts(ArrayList<String> airCrafts);

        ArrayList<String> getFlightClasses();

        void setFlightClasses(ArrayList<String> flightClasses);

        ArrayList<FilterModelImpl.BuyType> getSelectedBuyTypes();

        void setSelectedBuyTypes(ArrayList<FilterModelImpl.BuyType> selectedBuyTypes);

        ArrayList<Object> getSelectedClassTypes();

        void setSelectedClassTypes(ArrayList<Object> selectedClassTypes);

        ArrayList<FilterObject.AirLine> getSelectedAirLines();

        void setSelectedAirLines(ArrayList<FilterObject.AirLine> selectedAirLines);

        ArrayList<String> getSelectedAirCrafts();

        void setSelectedAirCrafts(ArrayList<String> selectedAirCrafts);

        ArrayList<String> getSelectedFlightClasses();

        void setSelectedFlightClasses(ArrayList<String> selectedFlightClasses);

        void addSelectedBuyTypes(FilterModelImpl.BuyType buyTypes);

        /**
         * Buy types are removed by flag value and airlines by code, while the string removers take
         * the value itself.
         */
        void removeSelectedBuyTypes(boolean buyTypes);

        void removeFlightClasses(String flightClasses);

        void removeAirCrafts(String airCrafts);

        void removeAirline(String airLineCode);

        void addSelectedAirCraft(String airCraft);

        void addSelectedFlightClass(String flightClass);

        void addSelectedAirline(FilterObject.AirLine airline);

        void setSelectedMaxDate(int maxDate);

        void setSelectedMaxPrice(int maxPrice);

        void setSelectedMinDate(int minDate);

        int getSelectedMinDate();

        int getSelectedMaxDate();

        int getSelectedMinPrice();

        int getSelectedMaxPrice();

        void setSelectedMinPrice(int minPrice);

    }

    interface FilterModel extends DialogHandle {
    }
}
