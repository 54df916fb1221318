/*
 * Meets the loyalty screen's data needs through application singletons. AppSettings holds the FCM
 * token, its sent flag and the stored password. UserRepository saves the user, UserSessionManager
 * and Firebase handle logout, and LocationHelper supplies the last location.
 */
package com.sollevan.ok.ui.fragment.loyalty.main;

import app.repository.UserRepository;
import app.filter.AppSettings;
import app.answer.RequestCategories;

import android.location.Location;

import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.utility.LocationHelper;
import com.sollevan.ok.utility.UserSessionManager;
import com.google.firebase.iid.FirebaseInstanceId;

import java.io.IOException;

final class LoyaltyPresenterImpl extends BasePresenter<LoyaltyContract.LoyaltyMasterView> implements LoyaltyContract.LoyaltyDataSource {

    public LoyaltyPresenterImpl(LoyaltyContract.LoyaltyMasterView view) {
        super(view);
    }

    @Override
    public void saveUserInfoDB(User user) {
        UserRepository.getInstance().insertNewContactAndRemoveOldOnes(user);
    }

    @Override
    public String getFcmToken() {
        return AppSettings.getInstance().getFcmToken();
    }

    @Override
    public void setFcmTokenStatus(boolean flag) {
        AppSettings.getInstance().setFcmTokenSentStatus(flag);
    }

    @Override
    public boolean isSendFcmToken() {
        return AppSettings.getInstance().isFcmTokenSent();
    }

    @Override
    public RequestCategories.ScoreKind[] getScoreTransactionType() {
        // Returns every ScoreKind constant, in declaration order.
        return RequestCategories.ScoreKind.values();
    }

    @Override
    public String getPass() {
        return AppSettings.getInstance().getPassword();
    }

    @Override
    public void logoutUser() {
        // The session is cleared first, then the FCM token is marked as unsent and set to an empty
        // string. A failure in deleteInstanceId is only printed and does not stop logout.
        UserSessionManager.getInstance().logoutUser();
        AppSettings.getInstance().setFcmTokenSentStatus(false);
        AppSettings.getInstance().setFcmToken("");
        try {
            FirebaseInstanceId.getInstance().deleteInstanceId();
        } catch (IOException exception) {
            exception.printStackTrace();
        }

    }

    @Override
    public Location getLastUserLocationFromMasterApplication() throws SecurityException {
        // A reconnect of the Google API client is requested before the last location is read.
        LocationHelper.getInstance().getGoogleApiClient().reconnect();
        return LocationHelper.getInstance().getLastLocation();
    }
}
