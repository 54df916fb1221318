/*
 * Nested interfaces for the passenger-selection screen: the presenter implements both the
 * presenter and model-source sides and hands itself to the model, and it drives a
 * BusSelectPassengerView.
 */
package com.sollevan.ok.ui.fragment.bus.busSelectPassenger;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

final class BusSelectPassengerContract {
    interface BusSelectPassengerModelSource extends DialogHandle {
    }

    interface BusSelectPassengerModel extends LoggedInUserSession {
    }

    interface BusSelectPassengerView extends FragmentActivityView {
    }

    interface BusSelectPassengerPresenter extends ViewLifecycle {
        /**
         * The only screen-specific action; every other member comes from the extended
         * app.ui.contract interfaces.
         */
        void onSubmitPassengersClicked();
    }
}
