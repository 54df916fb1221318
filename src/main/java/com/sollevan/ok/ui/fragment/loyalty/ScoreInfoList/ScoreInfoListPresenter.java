/*
 * Presenter for ScoreInfoDialogFragment. It owns a ScoreInfoListModel built in getModelInstance
 * and stores the transaction and the score type passed in from the view. On viewCreated it pushes
 * the stored transaction back into the view.
 */
package com.sollevan.ok.ui.fragment.loyalty.ScoreInfoList;

import android.view.View;

import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.domain.entities.transaction.SumTransaction;
import com.sollevan.ok.ui.fragment.loyalty.ScoreInfoList.ScoreInfoListContract.ScoreInfoListModelContract;
import com.sollevan.ok.ui.fragment.loyalty.ScoreInfoList.ScoreInfoListContract.ScoreInfoListPresenterBase;
import com.sollevan.ok.ui.fragment.loyalty.ScoreInfoList.ScoreInfoListContract.ScoreInfoListPresenterContract;
import com.sollevan.ok.ui.fragment.loyalty.ScoreInfoList.ScoreInfoListContract.ScoreInfoListView;

final class ScoreInfoListPresenter extends BasePresenter3<ScoreInfoListView, ScoreInfoListModelContract> implements ScoreInfoListPresenterBase, ScoreInfoListPresenterContract {

    ScoreInfoListPresenter(ScoreInfoListView view) {
        super(view);
    }

    @Override
    public final ScoreInfoListModelContract getModelInstance() {
        // The model receives this presenter as its own presenter.
        return new ScoreInfoListModel(this);
    }

    /**
     * method to init view with the model's transaction
     */
    @Override
    public final void viewCreated() {
        // Asks the view to show its progress bar, then fills the view. initView gets whatever
        // transaction the model holds, so setScoreTransactionFromIntent must run first.
        getView().setProgressBarVisibility(View.VISIBLE);
        getView().initView(getModel().getScoreTransaction());
    }

    /**
     * @param scoreType the score type
     */
    @Override
    public final void setScoreTypeFromIntent(int scoreType) {
        // The score type is only stored; viewCreated does not read it.
        getModel().setScoreType(scoreType);
    }

    /**
     * @param scoreTransaction the {@link SumTransaction}
     */
    @Override
    public final void setScoreTransactionFromIntent(SumTransaction scoreTransaction) {
        getModel().setScoreTransaction(scoreTransaction);
    }
}
