/*
 * Relays the values that reach the fragment through its arguments into the model, and renders the
 * screen once the view exists. viewCreated shows the progress indicator and passes the model's
 * stored summary to the view, so setScoreTransactionFromIntent has to run before viewCreated.
 */
package com.sollevan.ok.ui.fragment.loyalty.myActionsHistoryList;

import android.view.View;

import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.domain.entities.transaction.SumTransaction;

final class ActionsHistoryPresenter extends BasePresenter3<ActionsHistoryContract.ActionsHistoryViewContract, ActionsHistoryContract.ActionsHistoryModelContract>
        implements ActionsHistoryContract.ActionsHistoryModelOwner
        , ActionsHistoryContract.ActionsHistoryPresenterContract {

    ActionsHistoryPresenter(ActionsHistoryContract.ActionsHistoryViewContract view) {
        super(view);
    }

    @Override
    public final ActionsHistoryContract.ActionsHistoryModelContract getModelInstance() {
        // Passes this presenter as the model's owner.
        return new ActionsHistoryModel(this);
    }

    @Override
    public final void viewCreated() {

        getView().setProgressBarVisibility(View.VISIBLE);
        // The record is null unless setScoreTransactionFromIntent was called earlier, and initView
        // reads its getters directly.
        getView().initView(getModel().getScoreTransaction());

    }

    @Override
    public final void setScoreTypeFromIntent(int type) {
        getModel().setScoreType(type);
    }

    @Override
    public final void setScoreTransactionFromIntent(SumTransaction scoreTransactionInfo) {
        getModel().setScoreTransaction(scoreTransactionInfo);
    }
}
