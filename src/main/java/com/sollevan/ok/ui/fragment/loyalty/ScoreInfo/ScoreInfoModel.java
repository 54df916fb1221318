/*
 * Holds the transaction list that ScoreInfoPresenter moves from the fragment's arguments to its
 * pager.
 */
package com.sollevan.ok.ui.fragment.loyalty.ScoreInfo;

import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.domain.entities.transaction.SumTransaction;
import com.sollevan.ok.ui.fragment.loyalty.ScoreInfo.ScoreInfoContract.ScoreInfoModelContract;
import com.sollevan.ok.ui.fragment.loyalty.ScoreInfo.ScoreInfoContract.ScoreInfoPresenterBase;

import java.util.ArrayList;

final class ScoreInfoModel extends BasePresenter<ScoreInfoPresenterBase> implements ScoreInfoModelContract {

    private ArrayList<SumTransaction> scoreTransactions;

    ScoreInfoModel(ScoreInfoPresenterBase presenter) {
        super(presenter);
        // Starts empty rather than null, so a read before any set yields an empty list and an
        // adapter with no pages.
        scoreTransactions = new ArrayList<>();
    }

    /**
     * @return list of SumTransaction
     */
    @Override
    public final ArrayList<SumTransaction> getScoreTransaction() {
        return scoreTransactions;
    }

    @Override
    public final void setScoreTransaction(ArrayList<SumTransaction> scoreTransactions) {
        // Stores the caller's list reference as it is, and null is accepted.
        this.scoreTransactions = scoreTransactions;
    }
}
