/*
 * Contract used by DashbordFragment, DashboardPresenterAlt and DashboardModelAlt;
 * PresenterContract adds onClickBack for the toolbar back button and redeclares viewCreated, the
 * others add nothing.
 */
package com.sollevan.ok.ui.fragment.transaction.dashbord;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

final class DashboardContract {

    interface PresenterContract extends ViewLifecycle {

        void onClickBack();

        @Override
        void viewCreated();

    }

    interface ViewContract extends FragmentActivityView {

    }

    interface ModelBase extends DialogHandle {

    }

    interface ModelInstance extends LoggedInUserSession {

    }
}
