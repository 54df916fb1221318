/*
 * Groups the four role interfaces of the Iranian passenger screen. Each one only extends a shared
 * contract interface and adds no members of its own.
 */
package com.sollevan.ok.ui.fragment.train.trainAddIranianPassenger;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

final class IranianPassengerContract {
    interface View2 extends FragmentActivityView {

    }

    interface Presenter extends ViewLifecycle {

    }

    interface Model extends LoggedInUserSession {

    }

    interface Bridge extends DialogHandle {

    }
}
