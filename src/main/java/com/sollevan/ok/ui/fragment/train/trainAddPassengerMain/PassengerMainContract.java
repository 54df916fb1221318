/*
 * Groups the four role interfaces of the main passenger screen. Each one only extends a shared
 * contract interface and declares nothing beyond it.
 */
package com.sollevan.ok.ui.fragment.train.trainAddPassengerMain;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

final class PassengerMainContract {

    interface View2 extends FragmentActivityView {

    }

    interface Presenter extends ViewLifecycle {

    }

    interface Model extends LoggedInUserSession {

    }

    interface Bridge extends DialogHandle {

    }
}
