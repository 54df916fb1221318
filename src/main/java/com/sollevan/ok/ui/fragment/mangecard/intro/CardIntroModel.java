/*
 * Model for the card intro screen: it passes the router to BasePresenter and defines no behaviour
 * of its own.
 */
package com.sollevan.ok.ui.fragment.mangecard.intro;

import com.sollevan.ok.base.BasePresenter;

final class CardIntroModel extends BasePresenter<CardIntroContract.CardIntroRouter> implements CardIntroContract.CardIntroModelContract {

    CardIntroModel(CardIntroContract.CardIntroRouter router) {
        super(router);
    }

}
