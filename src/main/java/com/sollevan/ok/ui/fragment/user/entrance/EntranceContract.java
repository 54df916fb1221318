/*
 * Declares the model, view, presenter and lifecycle interfaces for the entrance screen, where a
 * user logs in, registers, continues as a guest, verifies a code or changes language. The fragment
 * implements EntranceView and forwards clicks to an EntrancePresenter. The presenter drives the
 * view and reaches stored settings through an EntranceModel, and it also serves as the
 * EntranceLifecycle handed to that model.
 */
package com.sollevan.ok.ui.fragment.user.entrance;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.eventbus.EventBusLoginToolbar;
import com.sollevan.ok.utility.LocationHelper;

final class EntranceContract {
    interface EntranceLifecycle extends DialogHandle {
    }

    interface EntranceModel extends LoggedInUserSession {
        @Override
        User getUserInfo();

        @Override
        LocationHelper getUserLocationHelper();

        /**
         * Implemented by switching the global AppSettings to guest mode.
         */
        void setGuestModeTrueAtSharedPreference();
    }

    interface EntranceView extends FragmentActivityView {

        void initLogo();

        void goToOtpMobileFragment();

        void goToSignUpFragment();

        void goToLoginFragment();

        void goToMainActivity();

        void changeToolbarTitle(EventBusLoginToolbar eventBusLoginToolbar);

        void showFragmentVerifyCode(String phoneNumber);

        void setVisibilityVerifyCode(int visibility);

        /**
         * The returned boolean is not used by the shown presenter.
         */
        boolean checkAndRequestPermissions();

        void goToLanguageSelectorActivity();
    }

    interface EntrancePresenter extends ViewLifecycle {

        @Override
        void viewCreated();

        void buttonRegisterClicked();

        void buttonEnterClicked();

        void buttonGuestClicked();

        void onClickVerifyCode();

        void onClickLanguage();

        void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    }
}
