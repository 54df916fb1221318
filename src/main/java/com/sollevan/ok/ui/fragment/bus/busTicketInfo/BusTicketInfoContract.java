/*
 * Nested interfaces for the ticket-info screen: the presenter implements both the presenter and
 * model-source sides, and it drives a BusTicketInfoView.
 */
package com.sollevan.ok.ui.fragment.bus.busTicketInfo;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

final class BusTicketInfoContract {
    interface BusTicketInfoModelSource extends DialogHandle {
    }

    interface BusTicketInfoModel extends LoggedInUserSession {
    }

    interface BusTicketInfoView extends FragmentActivityView {
    }

    interface BusTicketInfoPresenter extends ViewLifecycle {
        /**
         * The only screen-specific action; other members come from the app.ui.contract interfaces.
         */
        void onSubmitTicketClicked();
    }
}
