/*
 * Groups the view, model and presenter interfaces of the card management screen. The view renders
 * the card list and dialogs, the presenter receives taps and lifecycle calls, and the model
 * supplies the logged-in user, the stored password and the account id. The presenter also
 * implements the shared contract, and that is what the model receives so it can reach dialog
 * handling.
 */
package com.sollevan.ok.ui.fragment.mangeOkCard.main;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import app.answer.AgreementEnums;

import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.card.CardBank;

import java.util.List;

final class ManageCardContract
{
    interface ManageCardSharedContract extends
            DialogHandle
    {

    }

    interface ManageCardModel extends LoggedInUserSession
    {
        AgreementEnums.CardType[] getSurveyTypes();

        @Override
        User getUserInfo();

        String getUserPass();

        void logoutUser();

        Boolean isOkCard();

        int getAccountId();

        /**
         * Holds the account id so the presenter can read it back when the view is created.
         */
        void setAccountId(int accountId);
    }

    interface ManageCardView extends FragmentActivityView
    {
        void initPagerAdapter(List<String> listTitle, int accountId);

        void showAddCardFragment(int cardType);

        void logoutUser();

        void showLogoutForceDialog(String message);

        void showAddCardSelectorDialog();

        void onRefresh();

        void clearItems();

        void showDeleteDialog(CardBank cardBank, int position);

        void showPasswordDialog();

        void addItems(List<CardBank> list);
    }

    interface ManageCardPresenter extends ViewLifecycle
    {
        void onAddCardClicked();

        void addBtnClick(int cardType);

        void logoutUser();

        void deleteCard(CardBank cardBank, int position);

        void removeCard(CardBank cardBank);

        void onRefresh();

        void onGetCredit(CardBank cardBank, int position);

        void setAccountId(int accountId);

        @Override
        void viewCreated();
    }
}
