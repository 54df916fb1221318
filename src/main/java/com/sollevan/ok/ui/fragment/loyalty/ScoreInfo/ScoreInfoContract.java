package com.sollevan.ok.ui.fragment.loyalty.ScoreInfo;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import android.view.View;

import com.sollevan.ok.domain.entities.transaction.SumTransaction;

import java.util.ArrayList;

final class ScoreInfoContract {

    /**
     * Holds the transactions shown by the score info pager, one entry per page.
     */
    interface ScoreInfoModelContract extends LoggedInUserSession {

        /**
         * @return list of SumTransaction
         */
        ArrayList<SumTransaction> getScoreTransaction();

        /**
         * @param scoreTransactions list of SumTransaction
         */
        void setScoreTransaction(ArrayList<SumTransaction> scoreTransactions);

    }

    /**
     * Callers must set transactions from the intent before viewCreated, or the view sees the
     * model's initial empty list.
     */
    interface ScoreInfoPresenterContract extends ViewLifecycle {

        /**
         * method call when the user click on back button
         */
        void onClickBack();

        /**
         * @param scoreTransactions list of SumTransaction
         */
        void setScoreTransactionFromIntent(ArrayList<SumTransaction> scoreTransactions);

        /**
         * called when the view has been created
         */
        @Override
        void viewCreated();
    }

    /**
     * Implemented by the fragment; initViewPagerAdapter must run after view binding so the pager
     * fields are non-null.
     */
    interface ScoreInfoView extends FragmentActivityView {

        /**
         * @param scoreTransactions list of SumTransaction
         */
        void initViewPagerAdapter(ArrayList<SumTransaction> scoreTransactions);

        /**
         * @param view clicked view
         */
        void onClick(View view);

    }

    /**
     * Marker type the model is constructed with; it adds nothing beyond the dialog handling it
     * extends.
     */
    interface ScoreInfoPresenterBase extends DialogHandle {

    }

}
