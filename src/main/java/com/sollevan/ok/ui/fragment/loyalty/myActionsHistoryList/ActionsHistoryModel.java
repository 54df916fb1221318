/*
 * Holds the screen's score type and summary record as plain fields, with no checks. Until the
 * presenter calls the setters, the type is 0 and the record is null, and the getters return
 * whatever was set last.
 */
package com.sollevan.ok.ui.fragment.loyalty.myActionsHistoryList;

import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.domain.entities.transaction.SumTransaction;

final class ActionsHistoryModel extends BasePresenter<ActionsHistoryContract.ActionsHistoryModelOwner>
        implements ActionsHistoryContract.ActionsHistoryModelContract {
    private int scoreType;
    /**
     * Read by the presenter's viewCreated and passed straight to the view's initView.
     */
    private SumTransaction scoreTransaction;

    ActionsHistoryModel(ActionsHistoryContract.ActionsHistoryModelOwner presenter) {
        super(presenter);
    }

    @Override
    public final void setScoreType(int scoreType) {
        this.scoreType = scoreType;
    }

    @Override
    public final int getType() {
        return scoreType;
    }

    @Override
    public final SumTransaction getScoreTransaction() {
        return scoreTransaction;
    }

    @Override
    public final void setScoreTransaction(SumTransaction scoreTransaction) {
        this.scoreTransaction = scoreTransaction;
    }
}
