/*
 * Supplies data and actions for the card management screen: card types from the enum, user info
 * from the repository, the saved password from settings, logout, an OK-card flag and an account id
 * held in memory.
 */
package com.sollevan.ok.ui.fragment.mangecard.main;

import app.answer.AgreementEnums;
import app.filter.AppSettings;
import app.repository.UserRepository;

import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.utility.UserSessionManager;
import com.google.firebase.iid.FirebaseInstanceId;

import java.io.IOException;

final class ManageCardModel extends BasePresenter<ManageCardContract.ManageCardRouter> implements ManageCardContract.ManageCardModelContract {

    /**
     * Starts at 0 and changes only through setAccountId.
     */
    private int accountId;
    private Boolean okCardCache;

    @Override
    public AgreementEnums.CardType[] getSurveyTypes() {
        // Returns every CardType constant in declaration order.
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

    @Override
    public void logoutUser() {
        // The session is ended first, then the stored FCM token and its sent flag are cleared and
        // the Firebase instance id is deleted. An IOException at that last step is only printed,
        // and logout still completes, since local state is already reset.
        UserSessionManager.getInstance().logoutUser();
        AppSettings.getInstance().setFcmTokenSentStatus(false);
        AppSettings.getInstance().setFcmToken("");
        try {
            FirebaseInstanceId.getInstance().deleteInstanceId();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    ManageCardModel(ManageCardContract.ManageCardRouter router) {
        super(router);
    }

    @Override
    public Boolean isOkCard() {
        // A cached value takes precedence over the stored setting
        if (okCardCache != null)
            return okCardCache;
        return AppSettings.getInstance().getOkCard();
    }

    @Override
    public int getAccountId() {
        return accountId;
    }

    @Override
    public void setAccountId(int id) {
        this.accountId = id;
    }
}
