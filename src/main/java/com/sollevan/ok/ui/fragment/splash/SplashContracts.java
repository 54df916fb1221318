/*
 * Declares the splash screen's MVP contracts: the fragment implements SplashView,
 * SplashPresenterImpl implements both presenter interfaces, and SplashModelImpl implements
 * SplashModel while holding its presenter through SplashPresenterContract.
 */
package com.sollevan.ok.ui.fragment.splash;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import com.sollevan.ok.domain.entities.webapiresponse.general.GetBanersResponse;

final class SplashContracts {

    /**
     * Adds no members of its own; it is the type under which the model holds a reference to its
     * presenter.
     */
    interface SplashPresenterContract extends DialogHandle {


    }

    interface SplashModel extends LoggedInUserSession {

        String getIntentRegion();

        Boolean getLoginStatus();

        void setIntentRegion(String stringExtra);

        Boolean isFirstVisit();

    }

    interface SplashView extends FragmentActivityView {

        void setSplashImage(GetBanersResponse response);

        void goToNextActivity(Class activityClass);

        void goToMainTabWithIntent(String region);
    }

    interface SplashPresenter extends ViewLifecycle {

        void gotoNextActivity();

        @Override
        void viewCreated();

    }
}
