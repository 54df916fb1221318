/*
 * Connects the actions-history fragment and its model. The fragment must call
 * setScoreTransactionFromIntent before viewCreated, because viewCreated reads the model's list
 * once and passes it to the view's pager; a list set later does not refresh the pager. A back
 * click pops the fragment back stack.
 */
package com.sollevan.ok.ui.fragment.loyalty.myActionsHistory;

import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.domain.entities.transaction.SumTransaction;

import java.util.ArrayList;

final class ActionsHistoryPresenterImpl extends BasePresenter3<ActionsHistoryContract.ActionsHistoryView, ActionsHistoryContract.ActionsHistoryModel>
        implements ActionsHistoryContract.ActionsHistoryPresenterMarker, ActionsHistoryContract.ActionsHistoryPresenter {


    ActionsHistoryPresenterImpl(ActionsHistoryContract.ActionsHistoryView view) {
        super(view);
    }

    @Override
    public ActionsHistoryContract.ActionsHistoryModel getModelInstance() {
        // The model is constructed with this presenter as its marker-typed owner.
        return new ActionsHistoryModelImpl(this);
    }

    @Override
    public void viewCreated() {
        // Passes the model's list as is, empty when nothing was set beforehand.
        getView().initViewPagerAdapter(getModel().getScoreTransaction());
    }

    @Override
    public void setScoreTransactionFromIntent(ArrayList<SumTransaction> scoreTransactionList) {
        getModel().setScoreTransaction(scoreTransactionList);
    }

    @Override
    public void onClickBack() {
        getView().popBackStack();
    }
}
