/*
 * Model for the login screen that keeps the guest flag in memory and writes the logged-in flag to
 * the shared AppSettings singleton.
 */
package com.sollevan.ok.ui.activity.login;

import app.filter.AppSettings;

import com.sollevan.ok.base.BasePresenter;

final class LoginModel extends BasePresenter<LoginContract.LoginModelHost> implements LoginContract.LoginModelContract {

    /**
     * In-memory only, false by default and lost with this model instance.
     */
    private boolean guestLogin;

    public LoginModel(LoginContract.LoginModelHost host) { super(host); }

    @Override
    public final void setLoginTrueAtSharedPreference() { AppSettings.getInstance().setLogin(true); }

    @Override
    public final boolean isGuestLogin() { return guestLogin; }

    @Override
    public final void setGuestLogin(boolean isGuest) { guestLogin = isGuest; }

}
