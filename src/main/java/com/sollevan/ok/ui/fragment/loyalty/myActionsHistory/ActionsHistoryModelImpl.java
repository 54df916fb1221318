/*
 * Holds the transaction list for the actions-history presenter. It starts empty, so a screen
 * opened without a list shows an empty pager, and setScoreTransaction stores the caller's list
 * reference instead of copying its entries.
 */
package com.sollevan.ok.ui.fragment.loyalty.myActionsHistory;

import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.domain.entities.transaction.SumTransaction;

import java.util.ArrayList;

final class ActionsHistoryModelImpl extends BasePresenter<ActionsHistoryContract.ActionsHistoryPresenterMarker> implements ActionsHistoryContract.ActionsHistoryModel {

    private ArrayList<SumTransaction> scoreTransactions;

    ActionsHistoryModelImpl(ActionsHistoryContract.ActionsHistoryPresenterMarker presenter) {
        super(presenter);
        scoreTransactions = new ArrayList<>();
    }

    @Override
    public ArrayList<SumTransaction> getScoreTransaction() {
        return scoreTransactions;
    }

    @Override
    public void setScoreTransaction(ArrayList<SumTransaction> scoreTransaction) {
        this.scoreTransactions = scoreTransaction;
    }
}
