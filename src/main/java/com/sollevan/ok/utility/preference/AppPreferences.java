/*
 * Records push-token state in AppSettings through one shared instance.
 */
package com.sollevan.ok.utility.preference;

import app.filter.AppSettings;

/**
 * The push token as the token receiver stores it, kept in AppSettings.
 */
public final class AppPreferences {

    private static final AppPreferences INSTANCE = new AppPreferences();

    public static AppPreferences getInstance() {
        return INSTANCE;
    }

    /**
     * Keeps a new push token; it still has to be sent to the server.
     */
    public void saveToken(String token) {
        AppSettings.getInstance().setFcmToken(token);
        // Every saved token is marked unsent, even one equal to the old token, so it will be
        // delivered again.
        AppSettings.getInstance().setFcmTokenSentStatus(false);
    }

    public void setTokenRegistered(boolean registered) {
        // Kept under the "fcmTokenRegistered" key, apart from the sent status that saveToken
        // resets.
        AppSettings.getInstance().putBoolean("fcmTokenRegistered", registered);
    }
}
