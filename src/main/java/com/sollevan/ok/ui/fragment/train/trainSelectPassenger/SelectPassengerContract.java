/*
 * Groups the four interfaces that connect the passenger-selection presenter, model and view; each
 * one only inherits a shared base contract and declares nothing of its own.
 */
package com.sollevan.ok.ui.fragment.train.trainSelectPassenger;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

final class SelectPassengerContract {

    interface Presenter extends ViewLifecycle {

    }

    interface Model extends LoggedInUserSession {

    }

    interface View2  extends FragmentActivityView {

    }


    interface PresenterLink extends DialogHandle {

    }
}
