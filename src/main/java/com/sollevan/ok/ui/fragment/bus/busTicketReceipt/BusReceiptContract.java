/*
 * Declares the receipt screen's MVP roles: View2 for the fragment, Presenter and PresenterLink for
 * the presenter, Model for the model; none adds a method beyond viewCreated.
 */
package com.sollevan.ok.ui.fragment.bus.busTicketReceipt;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

final class BusReceiptContract {

    interface View2 extends FragmentActivityView {
    }

    interface Presenter extends ViewLifecycle {
        @Override
        void viewCreated();
    }


    interface Model extends LoggedInUserSession {
    }


    interface PresenterLink extends DialogHandle {
    }


}
