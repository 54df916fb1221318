/*
 * Supplies the card screen's data from app-wide singletons. User info comes from the user
 * repository, and the password and card flag come from the app settings. It also keeps the account
 * id that the presenter sets, which stays 0 until it is set.
 */
package com.sollevan.ok.ui.fragment.mangeOkCard.main;

import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.utility.UserSessionManager;
import com.google.firebase.iid.FirebaseInstanceId;

import java.io.IOException;

import app.answer.AgreementEnums;
import app.repository.UserRepository;
import app.filter.AppSettings;

final class ManageCardModelImpl extends BasePresenter<ManageCardContract.ManageCardSharedContract>
        implements ManageCardContract.ManageCardModel {

    private int accountId;
    private Boolean okCard;

    ManageCardModelImpl(ManageCardContract.ManageCardSharedContract sharedContract) {
        super(sharedContract);
    }

    @Override
    public AgreementEnums.CardType[] getSurveyTypes() {
        return AgreementEnums.CardType.values();
    }

    @Override
    public User getUserInfo() {
        return UserRepository.getInstance().getUserInfo();
    }

    @Override
    public String getUserPass() {
        return AppSettings.getInstance().getPassword();
    }

    /**
     * Ends the session, marks the push token as unsent and empties it, then deletes the Firebase
     * instance id. An IOException there is only printed, so logout still completes.
     */
    @Override
    public void logoutUser() {
        UserSessionManager.getInstance().logoutUser();
        AppSettings.getInstance().setFcmTokenSentStatus(false);
        AppSettings.getInstance().setFcmToken("");
        try {
            FirebaseInstanceId.getInstance().deleteInstanceId();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public Boolean isOkCard() {
        // A non-null cached value wins; otherwise the stored setting is returned.
        if (okCard != null) return okCard;
        else return AppSettings.getInstance().getOkCard();
    }

    @Override
    public int getAccountId() {
        return accountId;
    }

    @Override
    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }
}
