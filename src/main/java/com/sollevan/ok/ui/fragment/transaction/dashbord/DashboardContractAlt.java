/*
 * Same members as DashboardContract but a distinct type, used by DashboardFragment,
 * DashboardPresenter and DashboardModel, so the two sets of dashboard classes cannot be mixed.
 */
package com.sollevan.ok.ui.fragment.transaction.dashbord;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

final class DashboardContractAlt {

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
