/*
 * Groups the filter screen's MVP interfaces: the fragment implements View2, the presenter
 * implements Presenter and PresenterLink, and the model implements Model.
 */
package com.sollevan.ok.ui.fragment.bus.busTicketListFilter;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

final class BusTicketListFilterContract {
    interface View2 extends FragmentActivityView {
        /**
         * limit is passed through as the list's page size.
         */
        void initRecyclerView(int limit);
    }

    interface Model extends LoggedInUserSession {
    }


    interface PresenterLink extends DialogHandle {
    }


    interface Presenter extends ViewLifecycle {
        @Override
        void viewCreated();
    }
}
