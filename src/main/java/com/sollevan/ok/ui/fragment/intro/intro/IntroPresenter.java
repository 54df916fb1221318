/*
 * Turns the intro bean from the fragment arguments into a view call: when the bean carries an
 * image URL, the view is asked to load it. viewCreated does nothing further.
 */
package com.sollevan.ok.ui.fragment.intro.intro;

import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.domain.entities.webapiresponse.GetIntroResponse;

final class IntroPresenter extends BasePresenter3<IntroContract.View2, IntroContract.Model>
        implements IntroContract.Presenter, IntroContract.PresenterActions {
    IntroPresenter(IntroContract.View2 view) {
        super(view);
    }

    @Override
    public IntroModel getModelInstance() {
        return new IntroModel(this);
    }

    @Override
    public void viewCreated() {
    }

    @Override
    public void setIntroFromIntent(GetIntroResponse.DataBean.IntroBean intro) {
        // Without an image URL initImage is never called, so no Glide request starts.
        if (intro.getImage() != null)
            mView.initImage(intro.getImage());
    }
}
