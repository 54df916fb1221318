/*
 * Model with no members of its own; its constructor hands the presenter to BasePresenter.
 */
package com.sollevan.ok.ui.fragment.aboutUs;

import com.sollevan.ok.base.BasePresenter;

final class AboutUsModel extends BasePresenter<AboutUsContract.ModelContract> implements AboutUsContract.ModelCallbacks {

    AboutUsModel(AboutUsContract.ModelContract presenter) {
        super(presenter);
    }

}
