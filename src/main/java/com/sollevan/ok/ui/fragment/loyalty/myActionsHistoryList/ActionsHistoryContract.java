/*
 * Declares the four interfaces that connect the actions-history summary screen. The fragment
 * implements the view contract, the presenter implements both the presenter and model-owner
 * contracts, and the model keeps the type and summary record that the presenter hands it.
 */
package com.sollevan.ok.ui.fragment.loyalty.myActionsHistoryList;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import com.sollevan.ok.domain.entities.transaction.SumTransaction;

final class ActionsHistoryContract {

    interface ActionsHistoryModelOwner extends DialogHandle {

    }

    interface ActionsHistoryPresenterContract extends ViewLifecycle {

        void setScoreTypeFromIntent(int type);

        /**
         * Stores the summary record in the model, where viewCreated reads it back to render the
         * screen.
         */
        void setScoreTransactionFromIntent(SumTransaction scoreTransactionInfo);
    }

    interface ActionsHistoryViewContract extends FragmentActivityView {

        void setProgressBarVisibility(int visibility);

        /**
         * Receives the stored summary record and fills the screen's labels from it.
         */
        void initView(SumTransaction scoreTransactionInfo);
    }

    interface ActionsHistoryModelContract extends LoggedInUserSession {

        void setScoreType(int type);

        int getType();


        SumTransaction getScoreTransaction();

        void setScoreTransaction(SumTransaction scoreTransactionInfo);
    }
}
