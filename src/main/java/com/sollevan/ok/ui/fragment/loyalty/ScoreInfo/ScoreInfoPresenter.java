/*
 * Presenter for ScoreInfoFragment. It owns a ScoreInfoModel created through getModelInstance,
 * moves the transaction list from the fragment's arguments into that model, and passes the list
 * back to the view on viewCreated.
 */
package com.sollevan.ok.ui.fragment.loyalty.ScoreInfo;

import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.domain.entities.transaction.SumTransaction;
import com.sollevan.ok.ui.fragment.loyalty.ScoreInfo.ScoreInfoContract.ScoreInfoModelContract;
import com.sollevan.ok.ui.fragment.loyalty.ScoreInfo.ScoreInfoContract.ScoreInfoPresenterBase;
import com.sollevan.ok.ui.fragment.loyalty.ScoreInfo.ScoreInfoContract.ScoreInfoPresenterContract;
import com.sollevan.ok.ui.fragment.loyalty.ScoreInfo.ScoreInfoContract.ScoreInfoView;

import java.util.ArrayList;

final class ScoreInfoPresenter extends BasePresenter3<ScoreInfoView, ScoreInfoModelContract> implements ScoreInfoPresenterBase, ScoreInfoPresenterContract {

    ScoreInfoPresenter(ScoreInfoView view) {
        super(view);
    }

    @Override
    public final ScoreInfoModelContract getModelInstance() {
        // The model receives this presenter as its own presenter.
        return new ScoreInfoModel(this);
    }

    /**
     * method to init view with the model's transactions
     */
    @Override
    public final void viewCreated() {
        // Reads whatever the model holds at this moment, so setScoreTransactionFromIntent must run
        // first for the argument list to appear; otherwise the view gets the model's initial empty
        // list.
        getView().initViewPagerAdapter(getModel().getScoreTransaction());
    }

    /**
     * @param scoreTransactions list of SumTransaction
     */
    @Override
    public final void setScoreTransactionFromIntent(ArrayList<SumTransaction> scoreTransactions) {
        getModel().setScoreTransaction(scoreTransactions);
    }

    /**
     * method call when the user click on back button
     */
    @Override
    public final void onClickBack() {
        getView().popBackStack();
    }
}
