/*
 * Nested interfaces for the bus list screen; its view adds list setup and clearing, and its
 * presenter adds a filter action.
 */
package com.sollevan.ok.ui.fragment.bus.busTicketList;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

final class BusTicketListContract {
    interface BusTicketListModelSource extends DialogHandle {
    }

    interface BusTicketListModel extends LoggedInUserSession {
    }

    interface BusTicketListView extends FragmentActivityView {
        /**
         * pageSize is passed on to the PagingRecyclerView.
         */
        void initRecyclerView(int pageSize);
        /**
         * Empties the adapter's items.
         */
        void clearItems();

    }

    interface BusTicketListPresenter extends ViewLifecycle {
        @Override
        void viewCreated();
        void onFilterClicked();
    }
}
