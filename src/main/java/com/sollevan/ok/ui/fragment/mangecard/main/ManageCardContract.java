/*
 * Declares the roles of the card management screen. The presenter receives view events and the
 * account id. The model reads user data, card types and the OK-card flag and performs logout. The
 * view builds the pager, opens add-card screens and dialogs, and goes to login.
 */
package com.sollevan.ok.ui.fragment.mangecard.main;

import app.answer.AgreementEnums;
import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import com.sollevan.ok.domain.entities.User;

import java.util.List;

final class ManageCardContract {

    interface ManageCardPresenterContract extends ViewLifecycle {
        void addBtnClick(final int selectedTab);
        void onAddCardClicked();
        void logoutUser();
        void setAccountId(int id);
    }

    interface ManageCardModelContract extends LoggedInUserSession {
        AgreementEnums.CardType[] getSurveyTypes();
        User getUserInfo();
        String getUserPass();
        void logoutUser();
        Boolean isOkCard();
        int getAccountId();
        void setAccountId(int accountId);
    }

    interface ManageCardView extends FragmentActivityView {
        /**
         * selected is the starting page index; the fragment acts only on 0 and 1.
         */
        void initPagerAdapter(List<String> list, Boolean okCard, int selected);
        void showAddCardFragment(int typeId);
        void showAddCardSelectorDialog();
        void logoutUser();
        void showLogoutForceDialog(String msg);
    }

    interface ManageCardRouter extends DialogHandle {

    }
}
