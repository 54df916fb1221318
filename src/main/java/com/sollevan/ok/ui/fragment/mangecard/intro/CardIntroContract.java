/*
 * Declares the four roles of the card intro screen: the presenter takes the three user actions,
 * the view loads an image and opens a video, and the model and router add no members of their own.
 */
package com.sollevan.ok.ui.fragment.mangecard.intro;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import android.content.ActivityNotFoundException;

final class CardIntroContract {

    interface CardIntroPresenterContract extends ViewLifecycle {
        void  onAddCardClicked();
        void onSkipClicked();
        void onImageClicked();
    }

    interface CardIntroModelContract extends LoggedInUserSession {

    }

    interface CardIntroView extends FragmentActivityView {
        void loadImage(String url);
        void intentShowVideo(String url) throws ActivityNotFoundException;
    }

    interface CardIntroRouter extends DialogHandle {

    }
}
