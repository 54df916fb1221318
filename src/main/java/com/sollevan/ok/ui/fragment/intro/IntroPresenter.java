/*
 * Connects the intro fragment to its model. An item set through setIntroItem is stored in the
 * model. When viewCreated is called, that item is pushed to the view's initView, so the item must
 * be set first.
 */
package com.sollevan.ok.ui.fragment.intro;

import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.domain.entities.webapiresponse.GetIntroResponse;

final class IntroPresenter extends BasePresenter3<IntroContract.IntroViewContract, IntroContract.IntroModelContract>
		implements IntroContract.IntroModelProvider, IntroContract.IntroPresenterContract {

	IntroPresenter(IntroContract.IntroViewContract view) {
		super(view);
	}

    /**
     * Gives the model this presenter as its provider.
     */
    @Override public final IntroModel getModelInstance() {
        return new IntroModel(this);
    }

    @Override public final void setIntroItem(GetIntroResponse.DataBean.IntroBean introItem) {
		mModel.setIntroItem(introItem);
	}

	/**
	 * Passes along whatever the model holds; a null here reaches initView unchanged.
	 */
	@Override public final void viewCreated() {
		mView.initView(mModel.getIntroItem());
	}

}
