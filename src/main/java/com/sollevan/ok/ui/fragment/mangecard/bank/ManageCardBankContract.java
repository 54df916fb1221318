/*
 * Groups the interfaces of the bank card screen: the presenter that the fragment calls on
 * lifecycle events and clicks, the view that the presenter drives to fill the list, the model
 * holding the card list and user, and the host that the model receives.
 * ManageCardBankPresenterImpl implements both presenter and host.
 */
package com.sollevan.ok.ui.fragment.mangecard.bank;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.card.CardBank;

import java.util.List;

final class ManageCardBankContract {
    interface ManageCardBankPresenter extends ViewLifecycle {
        void onRefresh();
        void activeClicked(CardBank card);
        void removeClicked(CardBank card);
        String getUrl();
        @Override
        void viewCreated();
    }

    interface ManageCardBankView extends FragmentActivityView {
        void initRecyclerView();
        void addItems(List<CardBank> bankCards);
        void clearItems();
        /**
         * Takes an Android visibility constant such as View.GONE or View.VISIBLE.
         */
        void setNoResultVisibility(int visibility);
    }

    interface CardBankModel extends LoggedInUserSession {
        List<CardBank> getCardBankList();
        @Override
        User getUserInfo();
        void setCardBankList(List<CardBank> cardBankList);
    }

    interface CardBankModelHost extends DialogHandle {

    }
}
