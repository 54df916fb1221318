/*
 * Groups the view, presenter and model interfaces of the TV main screen; the view adds only
 * initViewPager, which the presenter calls for a signed-in user.
 */
package com.sollevan.ok.ui.fragment.tv.main;

import app.ui.contract.FragmentActivityView;
import app.ui.contract.DialogHandle;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

 final class TvMainContract {

    interface TvMainPresenterInterface extends ViewLifecycle {
    }

    interface TvMainPresenterContract extends DialogHandle {
    }

    interface TvMainViewContract extends FragmentActivityView {
        void initViewPager();
    }

    interface TvMainModelContract extends LoggedInUserSession {
    }

}
