/*
 * Holds the one intro item for a presenter, set before the view is drawn and read back when the
 * view is filled.
 */
package com.sollevan.ok.ui.fragment.intro;

import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.domain.entities.webapiresponse.GetIntroResponse;

final class IntroModel extends BasePresenter<IntroContract.IntroModelProvider> implements IntroContract.IntroModelContract {

    /**
     * Stays null until setIntroItem is called, and a later call replaces it.
     */
    private GetIntroResponse.DataBean.IntroBean introItem;

	IntroModel(IntroContract.IntroModelProvider presenter) {
		super(presenter);
	}

	@Override public final GetIntroResponse.DataBean.IntroBean getIntroItem() {
        return introItem;
    }

    @Override public final void setIntroItem(GetIntroResponse.DataBean.IntroBean introItem){
	    this.introItem = introItem;
    }

}
