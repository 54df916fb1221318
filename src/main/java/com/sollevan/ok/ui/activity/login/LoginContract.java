/*
 * LoginActivity implements the view interface. LoginPresenter implements both the presenter
 * contract and the model host, and LoginModel implements the model contract. The view receives
 * navigation commands, the presenter receives lifecycle calls, events and permission results from
 * the view, and the model keeps login and guest flags for the presenter.
 */
package com.sollevan.ok.ui.activity.login;

import com.sollevan.ok.interfaces.BaseView;
import app.ui.contract.DisposableLifecycle;
import app.ui.contract.ExtendedRetryCallback;
import app.ui.contract.FailedTaskUserSession;

import com.sollevan.ok.domain.entities.eventbus.EventBusEndVerification;
import com.sollevan.ok.domain.entities.eventbus.EventBusGustUser;
import com.sollevan.ok.utility.LocationHelper;

/**
 * This specifies the Contract between the View, Model and the Host in the MVP pattern
 * for the "LoginActivity" screen.
 **/
final class LoginContract {

    interface LoginView extends BaseView, app.ui.contract.SimpleView {

        void showLoginFragment();

        boolean checkAndRequestPermissions();

        void finishActivityAndGoToMain(EventBusEndVerification eventBusEndVerification);

        void finishActivityAndGoToSplash(boolean guest);

        void initVideoView();

        void popBackStack();

        void showRootDialogForceClose();

        void goToOtpLoginFragment();

    }


    interface LoginPresenterContract extends DisposableLifecycle {
        @Override
        void viewCreated();

        void newEndProcessReceived(EventBusEndVerification eventBusEndVerification);

        void onGuestUserLogin(EventBusGustUser eventBusGustUser);

        void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

        void onResume();

        /**
         * Lets a presenter kept across activity recreation point at the new view instance.
         */
        void setView(LoginView view);
    }

    interface LoginModelContract extends FailedTaskUserSession {

        void setLoginTrueAtSharedPreference();

        /**
         * Guest flag kept in the model; the presenter sets it while the guest intro plays and
         * checks it on resume.
         */
        boolean isGuestLogin();

        void setGuestLogin(boolean guestLogin);

        @Override
        LocationHelper getUserLocationHelper();

    }

    interface LoginModelHost extends ExtendedRetryCallback {
    }
}
