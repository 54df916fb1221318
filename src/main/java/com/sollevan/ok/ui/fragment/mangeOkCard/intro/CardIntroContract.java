/*
 * Declares the card-intro screen's contracts: the view loads an image and opens a video URL, the
 * actions take the add, skip and image clicks, and the model adds nothing to the logged-in
 * session.
 */
package com.sollevan.ok.ui.fragment.mangeOkCard.intro;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import android.content.ActivityNotFoundException;

final class CardIntroContract {

    interface CardIntroModel extends LoggedInUserSession {

    }

    interface CardIntroView extends FragmentActivityView {
        void loadImage(String url);

        void intentShowVideo(String url) throws ActivityNotFoundException;

    }

    interface CardIntroActions extends ViewLifecycle {
        void onAddCardClicked();

        void onSkipClicked();

        void onImageClicked();
    }

    interface CardIntroPresenterContract extends DialogHandle {
    }
}
