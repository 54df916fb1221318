/*
 * Defines the zoom screen's roles. The view shows one image and leaves on back, the presenter
 * forwards view creation and the toolbar back click to it, and the model adds nothing to
 * LoggedInUserSession.
 */
package com.sollevan.ok.ui.fragment.events.zoom;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

final class ZoomContract {
    interface ZoomModelPresenter extends DialogHandle {

    }

    interface ZoomModel extends LoggedInUserSession {

    }

    interface ZoomPresenter extends ViewLifecycle {
        void buttonToolbarBackClicked();
        @Override
        void viewCreated();
    }

    interface ZoomView extends FragmentActivityView {
        void setImage();
        void onBackClicked();
    }
}
