/*
 * Model for the card-intro screen; it builds on BasePresenter with the presenter it serves and
 * adds no members of its own.
 */
package com.sollevan.ok.ui.fragment.mangeOkCard.intro;

import com.sollevan.ok.base.BasePresenter;

final class CardIntroModelImpl extends BasePresenter<CardIntroContract.CardIntroPresenterContract> implements CardIntroContract.CardIntroModel {
    CardIntroModelImpl(CardIntroContract.CardIntroPresenterContract presenter) {
        super(presenter);
    }
}
