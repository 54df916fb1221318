/*
 * Groups the four roles of the flight-list sort screen as nested interfaces. The presenter takes
 * option clicks and holds the active sort, and the view applies a chosen sort and marks it. The
 * model and lifecycle callbacks add nothing beyond their base contracts.
 */
package com.sollevan.ok.ui.fragment.airPlane.flightListSort;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

final class FlightListSortContract {

    interface SortPresenterContract extends ViewLifecycle {
        void onSortDefaultClicked();

        void onSortTimeClicked();

        void onSortMinPriceClicked();

        void onSortMaxPriceClicked();

        FlightListSortFragment.SortType getActiveSort();

        void setActiveSort(FlightListSortFragment.SortType activeSort);

        @Override
        void viewCreated();
    }

    interface SortViewContract extends FragmentActivityView {
        void onApplySort(Enum<FlightListSortFragment.SortType> sort);

        void changeSortView(FlightListSortFragment.SortType sort);
    }

    interface SortModelContract extends LoggedInUserSession {

    }

    interface SortLifecycle extends DialogHandle {

    }
}
