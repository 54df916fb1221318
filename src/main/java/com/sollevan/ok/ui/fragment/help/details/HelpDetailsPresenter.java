package com.sollevan.ok.ui.fragment.help.details;

import android.content.ActivityNotFoundException;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sollevan.ok.domain.entities.ImagePath;
import com.sollevan.ok.domain.entities.help.Help;

/**
 * Shows the help entry given by the fragment and opens its video on request.
 */
final class HelpDetailsPresenter implements HelpDetailsContract.Presenter {

    private final HelpDetailsContract.View2 view;
    private Help help;

    HelpDetailsPresenter(HelpDetailsContract.View2 view) {
        this.view = view;
    }

    @Override
    public void setHelp(Help help) {
        this.help = help;
    }

    @Override
    public void loadContent() {
        if (help == null) {
            return;
        }
        view.setDescription(help.getText());
        if (help.getImagePath() != null && help.getImagePath().iterator().hasNext()) {
            ImageLoader.getInstance()
                    .displayImage(((ImagePath) help.getImagePath().iterator().next()).getUrl(), view.getHelpIcon());
        }
    }

    @Override
    public void onImageClicked() {
        if (help != null) {
            try {
                view.showMessage(help.getVideoLink());
            } catch (ActivityNotFoundException ignored) {
                // No installed app can play the video.
            }
        }
    }
}
