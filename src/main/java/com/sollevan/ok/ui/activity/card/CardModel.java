/*
 * Card model. It is built on BasePresenter, typed with the presenter contract, and given the
 * presenter as its callback.
 */
package com.sollevan.ok.ui.activity.card;

import com.sollevan.ok.base.BasePresenter;

final class CardModel extends BasePresenter<CardContract.CardPresenterContract> implements CardContract.CardModelContract {

    public CardModel(CardContract.CardPresenterContract callback) {
        super(callback);
    }
}
