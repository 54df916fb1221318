/*
 * Groups the contracts of the add-foreign-passenger screen's view, presenter, model and
 * model-to-presenter callback. Each one only extends a shared base contract.
 */
package com.sollevan.ok.ui.fragment.train.trainAddForeignerPassenger;

import app.ui.contract.FragmentActivityView;
import app.ui.contract.ViewLifecycle;
import app.ui.contract.DialogHandle;
import app.ui.contract.LoggedInUserSession;

final class AddForeignerPassengerContract {
    interface View2 extends FragmentActivityView {

    }

    interface Presenter extends ViewLifecycle {

    }

    interface Model extends LoggedInUserSession {

    }

    interface ModelPresenter extends DialogHandle {

    }
}
