/*
 * Contract between the help details fragment and its presenter.
 */
package com.sollevan.ok.ui.fragment.help.details;

import android.content.ActivityNotFoundException;
import android.widget.ImageView;

import com.sollevan.ok.domain.entities.help.Help;

/**
 * Contract tying the help details fragment and presenter together.
 */
final class HelpDetailsContract {

    /**
     * The fragment side, which the presenter drives.
     */
    interface View2 {
        /**
         * Opens the url as a video; callers must be ready for no app to play it.
         */
        void showMessage(String url) throws ActivityNotFoundException;

        void setDescription(String description);

        /**
         * The presenter loads the help image straight into this view.
         */
        ImageView getHelpIcon();
    }

    interface Presenter {
        /**
         * Must be called before loadContent or onImageClicked, which do nothing while no help is
         * set.
         */
        void setHelp(Help help);

        void loadContent();

        void onImageClicked();
    }
}
