/*
 * Contract of the travel type screen: PresenterContract adds the two button handlers the fragment
 * calls and redeclares viewCreated, while the other three interfaces add nothing to their base
 * types.
 */
package com.sollevan.ok.ui.fragment.train.trainTravelType;

import app.ui.contract.FragmentActivityView;
import app.ui.contract.ViewLifecycle;
import app.ui.contract.DialogHandle;
import app.ui.contract.LoggedInUserSession;

final class TravelTypeContract {

    interface PresenterContract extends ViewLifecycle {
        void onDomesticTravelClicked();

        void onInternationalTravelClicked();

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
