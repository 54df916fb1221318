/*
 * Presenter for the card screen. It passes its view to BasePresenter2, and getModelInstance
 * supplies a new CardModel with this presenter as its callback.
 */
package com.sollevan.ok.ui.activity.card;

import com.sollevan.ok.base.BasePresenter2;

final class CardPresenter extends BasePresenter2<CardContract.CardViewContract, CardContract.CardModelContract> implements CardContract.CardModelBridge, CardContract.CardPresenterContract {

    protected CardPresenter(CardContract.CardViewContract callback) {
        super(callback);
    }

    @Override
    public final CardContract.CardModelContract getModelInstance() {
        return new CardModel(this);
    }

    @Override
    public final void viewCreated() {
        // Forwards straight to the view, which puts ManageCardMainFragment into its container.
        getView().showCardListFragment();
    }
}
