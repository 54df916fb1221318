package com.sollevan.ok.ui.fragment.loyalty.ScoreInfoList;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import com.sollevan.ok.domain.entities.transaction.SumTransaction;

final class ScoreInfoListContract {

    /**
     * State for one SumTransaction shown field by field, plus an integer score type.
     */
    interface ScoreInfoListModelContract extends LoggedInUserSession {

        /**
         * @return the SumTransaction
         */
        SumTransaction getScoreTransaction();

        /**
         * @param scoreTransaction the {@link SumTransaction}
         */
        void setScoreTransaction(SumTransaction scoreTransaction);

        /**
         * @return the score type
         */
        int getType();

        /**
         * @param scorType the score type
         */
        void setScoreType(int scorType);
    }

    /**
     * The transaction must be set before viewCreated, because viewCreated renders it at once.
     */
    interface ScoreInfoListPresenterContract extends ViewLifecycle {
        /**
         * @param scoreType the score type
         */
        void setScoreTypeFromIntent(int scoreType);

        /**
         * @param scoreTransaction the {@link SumTransaction}
         */
        void setScoreTransactionFromIntent(SumTransaction scoreTransaction);

        /**
         * called when the view has been created
         */
        @Override
        void viewCreated();
    }

    /**
     * setProgressBarVisibility takes a View visibility constant such as View.VISIBLE or View.GONE.
     */
    interface ScoreInfoListView extends FragmentActivityView {
        /**
         * @param scoreTransaction the {@link SumTransaction}
         */
        void initView(SumTransaction scoreTransaction);

        /**
         * @param visibleOrGone set visibility of progress bar
         */
        void setProgressBarVisibility(int visibleOrGone);
    }


    /**
     * Marker type passed to the model constructor; it only extends dialog handling.
     */
    interface ScoreInfoListPresenterBase extends DialogHandle {
    }
}
