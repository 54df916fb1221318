/*
 * Decides what the entrance screen shows and where each click leads. When the view is created, it
 * sets up the logo, the toolbar title and the verify-code link, and it then maps each button to a
 * navigation call on the view. It creates its own EntranceModelImpl, passing itself as that
 * model's lifecycle, and reads global state from the VerifyPreferences, AppSettings and
 * UserSessionManager singletons. The guest button does not navigate here; it flags guest mode,
 * logs the user out and posts a sticky EventBusGustUser.
 */
package com.sollevan.ok.ui.fragment.user.entrance;

import android.view.View;

import app.filter.AppSettings;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.domain.entities.eventbus.EventBusGustUser;
import com.sollevan.ok.domain.entities.eventbus.EventBusLoginToolbar;
import com.sollevan.ok.ui.fragment.user.entrance.EntranceContract.EntranceLifecycle;
import com.sollevan.ok.ui.fragment.user.entrance.EntranceContract.EntranceModel;
import com.sollevan.ok.ui.fragment.user.entrance.EntranceContract.EntrancePresenter;
import com.sollevan.ok.ui.fragment.user.entrance.EntranceContract.EntranceView;
import com.sollevan.ok.utility.UserSessionManager;
import com.sollevan.ok.utility.VerifyPreferences;

import org.greenrobot.eventbus.EventBus;

final class EntrancePresenterImpl extends BasePresenter3<EntranceView, EntranceModel> implements EntrancePresenter, EntranceLifecycle {

    EntrancePresenterImpl(EntranceView view) {
        super(view);
    }

    @Override
    public EntranceModel getModelInstance() {
        return new EntranceModelImpl(this);
    }

    @Override
    public void viewCreated() {
        mView.initLogo();
        getView().changeToolbarTitle(new EventBusLoginToolbar(getView().getStringFromResource(R.string.enter),
                false, true));
        // The verify-code link is shown only when the stored flag is set; otherwise GONE removes
        // it from the layout rather than just hiding it.
        if (VerifyPreferences.getInstance().getFlagShowFragmentVerifyCode()) {
            getView().setVisibilityVerifyCode(View.VISIBLE);
        } else
            getView().setVisibilityVerifyCode(View.GONE);

        // The boolean result is not used here.
        getView()
                .checkAndRequestPermissions();
    }

    @Override
    public void buttonRegisterClicked() {
        getView().goToSignUpFragment();
    }

    @Override
    public void buttonEnterClicked() {
        getView().goToLoginFragment();
    }

    @Override
    public void buttonGuestClicked() {
        // do set guest true at model
        getModel().setGuestModeTrueAtSharedPreference();
        UserSessionManager.getInstance().logoutUser();
        // postSticky keeps the latest EventBusGustUser in EventBus, so a subscriber that registers
        // after this point still receives it.
        EventBus.getDefault().postSticky(new EventBusGustUser());
    }

    @Override
    public void onClickVerifyCode() {
        String phoneNumber = AppSettings.getInstance().getUserPhoneNumber();
        // Both null and empty numbers hide the link instead of opening the verify screen; for
        // example, "" has length 0, fails the check and sets the link to GONE.
        if (phoneNumber != null && phoneNumber.length() > 0) {
            getView().showFragmentVerifyCode(phoneNumber);
        } else {
            getView().setVisibilityVerifyCode(View.GONE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // do nothing
    }

    @Override
    public void onClickLanguage() {
        mView.goToLanguageSelectorActivity();
    }
}
