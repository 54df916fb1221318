/*
 * Declares the roles of the intro screen: the actions the fragment calls on its presenter, the
 * model and presenter roles, and the view that loads the intro image from a URL.
 */
package com.sollevan.ok.ui.fragment.intro.intro;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import com.sollevan.ok.domain.entities.webapiresponse.GetIntroResponse;

final class IntroContract {
    interface PresenterActions extends ViewLifecycle {
        void setIntroFromIntent(GetIntroResponse.DataBean.IntroBean intro);
    }

    interface Model extends LoggedInUserSession {
    }

    interface Presenter extends DialogHandle {
    }

    interface View2 extends FragmentActivityView {
        void initImage(String url);
    }
}
