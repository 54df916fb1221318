/*
 * Declares the ticket type screen's MVP roles; beyond viewCreated, the presenter takes the two
 * button events, domestic and international, that the fragment forwards to it.
 */
package com.sollevan.ok.ui.fragment.bus.busTicketType;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

final class BusTicketTypeContract {

    interface View2 extends FragmentActivityView {
    }

    interface Presenter extends ViewLifecycle {
        void onDomesticTicketClicked();

        void onInternationalTicketClicked();

        @Override
        void viewCreated();
    }


    interface Model extends LoggedInUserSession {
    }


    interface PresenterLink extends DialogHandle {
    }


}
