/*
 * Gathers the four interfaces that join the ticket-details presenter, model and view; each only
 * extends a shared base contract and adds no methods.
 */
package com.sollevan.ok.ui.fragment.train.trainTicketDetails;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

final class TicketDetailsContract {

    interface Presenter extends ViewLifecycle {

    }

    interface Model extends LoggedInUserSession {

    }

    interface View2 extends FragmentActivityView {

    }


    interface PresenterLink extends DialogHandle {

    }
}
