/*
 * Declares the contract for a flight list screen in three roles: a view that shows flight rows,
 * pin state, filter status, refresh state and an empty-result message; a model holding search
 * inputs (origin, destination, dates, passenger counts, class type), the loaded flights and a
 * chosen departure flight; and a presenter that takes user actions such as refresh, pin, sort,
 * filter, date shifts and pagination. Each role extends a base contract from app.ui.contract, so
 * implementations also carry dialog, activity, session or lifecycle duties.
 */
package com.sollevan.ok.ui.fragment.airPlane.flightList;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import com.sollevan.ok.domain.entities.airplan.FilterObject;
import com.sollevan.ok.domain.entities.airplan.FlightData;
import com.sollevan.ok.domain.entities.airplan.GetFlightObject;
import com.sollevan.ok.domain.entities.help.GetRuleByRuleCodeResponse;
import com.sollevan.ok.ui.fragment.airPlane.flightListSort.FlightListSortFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Final and without members of its own, it only groups the nested interfaces, which are implicitly
 * static and package-private.
 */
final class FlightListContract {

    /**
     * Adds nothing to DialogHandle; it only gives that contract a name inside this grouping.
     */
    interface FlightListBaseContract extends DialogHandle {
    }

    interface FlightListView extends FragmentActivityView {

        /**
         * The flag tells the view whether the first item of the supplied list should appear
         * pinned.
         */
        void addItems(List<FlightData> objects, boolean showPinForFirstItem);

        void showCases(boolean showMoveToPreviousDateBtn);

        /**
         * hasReturnedFlight tells the view whether the search it receives includes a return leg.
         */
        void initView(GetFlightObject getFlightObject, boolean hasReturnedFlight);

        void setProgressStep(int step);

        void showDepartureFlight(FlightData departureFlightData);

        void notifyItemPined(FlightData flightData);

        void showActiveFilter(boolean showReset);

        void setSwipeRefreshLayoutStatus(boolean value);

        void setTvPinCount(int count);

        void setNoResultVisibility(boolean value);

        /**
         * Varargs, so callers may pass zero or more colors; a call with none gives an empty array,
         * not null.
         */
        void initSwipeRefreshLayout(int... backgroundColor);

        void clearItems();

        void initRecyclerView(int screenCategory);
    }

    interface FlightListModel extends LoggedInUserSession {

        int getChildCount();

        int getInfantCount();

        int getAdultCount();

        FilterObject getFilterObject();

        /**
         * Typed as ArrayList, unlike getFlightDataList, so the result fits presenter methods
         * declared on ArrayList such as updateSort.
         */
        ArrayList<FlightData> getMBody();

        FlightData getDepartureFlightData();

        List<FlightData> getFlightDataList();

        GetRuleByRuleCodeResponse.DataBean getReturnFlightRule();

        String getOrigin();

        void setOrigin(String origin);

        String getDestination();

        void setDestination(String destination);

        String getReturnFlightsRuleCode();

        /**
         * Returns the wrapper type, so the value may be null and unboxing it throws
         * NullPointerException.
         */
        Boolean isSystem();

        int getClassType();

        void setClassType(int classType);

        void setSystem(Boolean system);

        void setDepartureFlightData(FlightData departureFlightData);

        void setFlightDataList(List<FlightData> flightDataList);

        GetFlightObject getFlightObject();

        void setFlightObject(GetFlightObject getFlightObject);

        void setAdultCount(int adultCount);

        void setChildCount(int childCount);

        void setInfantCount(int infantCount);

        void setReturnRule(GetRuleByRuleCodeResponse.DataBean returnRule);

        String getDepartureDate();

        void setDepartureDate(String departureDate);

        String getReturningDate();

        void setReturningDate(String returningDate);

        void setMBody(ArrayList<FlightData> body);

        void setFilterObject(FilterObject filterObject);
    }

    interface FlightListPresenter extends ViewLifecycle {

        void setFlightObject(GetFlightObject flightObject);

        void setDepartureFlightData(FlightData departureFlightData);

        void setFlightData(ArrayList<FlightData> flightData);

        void setSortAirport(Enum<FlightListSortFragment.SortType> sortAirport);

        void setFilterAirport(FilterObject filterAirport);

        void refreshFlightListByLocalData();

        ArrayList<FlightData> updateSort(ArrayList<FlightData> flightDataList);

        void onRefresh();

        void onPinClickListener(FlightData flightData);

        void onSortClicked();

        void onPinClicked();

        void onFilterClicked();

        void onReturnToMainActivityClicked();

        void onGoToBeforeDateClicked();

        void onGoToNextDateClicked();

        void onRequestGetPaginationData(int pagination);

        void onTicketItemClicked(FlightData flightData);

        boolean isPinFirstVisible();

        void setPinFirstVisible(boolean pinFirstVisible);

        /**
         * Redeclared from ViewLifecycle with no change to its signature.
         */
        @Override
        void viewCreated();
    }
}
