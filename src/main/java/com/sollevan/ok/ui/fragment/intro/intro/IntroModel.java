/*
 * Model for the intro screen, holding no state of its own beyond passing the presenter to its
 * base.
 */
package com.sollevan.ok.ui.fragment.intro.intro;

import com.sollevan.ok.base.BasePresenter;

final class IntroModel extends BasePresenter<IntroContract.Presenter> implements IntroContract.Model {

    IntroModel(IntroContract.Presenter presenter) {
        super(presenter);
    }
}
