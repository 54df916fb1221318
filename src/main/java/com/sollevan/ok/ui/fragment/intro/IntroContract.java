/*
 * Groups the four interfaces that wire one intro page together. The fragment is the view, and the
 * presenter both drives that view and serves as the model's provider. The model only stores the
 * single intro item the view later displays.
 */
package com.sollevan.ok.ui.fragment.intro;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import com.sollevan.ok.domain.entities.webapiresponse.GetIntroResponse;

final class IntroContract {

	/**
	 * The presenter calls initView once with the stored item, so implementations must fill every
	 * field from it.
	 */
	interface IntroViewContract extends FragmentActivityView {
		void initView(GetIntroResponse.DataBean.IntroBean introBean);
	}

    interface IntroPresenterContract extends ViewLifecycle {
	    void setIntroItem(GetIntroResponse.DataBean.IntroBean introItem);
    }

    /**
     * Adds nothing beyond DialogHandle; it is the side of the presenter that the model holds.
     */
    interface IntroModelProvider extends DialogHandle {
	}

	interface IntroModelContract extends LoggedInUserSession {
		GetIntroResponse.DataBean.IntroBean getIntroItem();
        void setIntroItem(GetIntroResponse.DataBean.IntroBean introBean);
	}

}
