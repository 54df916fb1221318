/*
 * Declares the contracts of the actions-history screen: the presenter takes a transaction list and
 * hands it to the view on creation, the model stores that list, and the view builds a pager from
 * it.
 */
package com.sollevan.ok.ui.fragment.loyalty.myActionsHistory;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import com.sollevan.ok.domain.entities.transaction.SumTransaction;

import java.util.ArrayList;

final class ActionsHistoryContract {


    interface ActionsHistoryPresenter extends ViewLifecycle {

        /**
         * Must be called before viewCreated for the list to reach the pager.
         */
        void setScoreTransactionFromIntent(ArrayList<SumTransaction> scoreTransactionList);

        void onClickBack();

        @Override
        void viewCreated();

    }

    interface ActionsHistoryModel extends LoggedInUserSession {
        ArrayList<SumTransaction> getScoreTransaction();

        void setScoreTransaction(ArrayList<SumTransaction> scoreTransaction);
    }

    /**
     * Declares no methods of its own; it is the presenter type the model is constructed with.
     */
    interface ActionsHistoryPresenterMarker extends DialogHandle {

    }

    interface ActionsHistoryView extends FragmentActivityView {
        void initViewPagerAdapter(ArrayList<SumTransaction> list);
    }
}
