/*
 * Switches the stored session between logged-in and logged-out through AppSettings and
 * UserRepository.
 */
package com.sollevan.ok.utility;

import app.filter.AppSettings;
import app.repository.UserRepository;

public final class UserSessionManager {

    private static UserSessionManager instance;

    public static UserSessionManager getInstance() {
        if (instance == null)
            instance = new UserSessionManager();
        return instance;
    }

    public final void logoutUser() {

        UserRepository.getInstance().clearUserInfo();
        AppSettings.getInstance().setJwtToken(null);
        AppSettings.getInstance().setLogin(false);
        AppSettings.getInstance().setProfileSet(false);

    }

    /**
     * Sets the login flag only when user info is already stored, so that info must be saved first;
     * otherwise the call does nothing.
     */
    public final void loginUser() {
        if (UserRepository.getInstance().getUserInfo() != null) {
            AppSettings.getInstance().setLogin(true);
        }
    }

}
