/*
 * Declares the view, presenter and model interfaces of the TV video list; none of them adds a
 * method to the shared contracts it extends.
 */
package com.sollevan.ok.ui.fragment.tv.videoList;

import app.ui.contract.FragmentActivityView;
import app.ui.contract.DialogHandle;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

 final class TvVideoListContract {

    interface TvVideoListPresenterInterface extends ViewLifecycle {
    }

    interface TvVideoListPresenterContract extends DialogHandle {
    }

    interface TvVideoListViewContract extends FragmentActivityView {
    }

    interface TvVideoListModelContract extends LoggedInUserSession {
    }

}
