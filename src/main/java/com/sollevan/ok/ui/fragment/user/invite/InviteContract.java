/*
 * Declares the view, presenter and model interfaces for the invite screen, so the fragment,
 * presenter and model reach each other only through these methods. The presenter reads the
 * logged-in user from the model and pushes presenter names and dialogs into the view. The view
 * reports taps back to the presenter.
 */
package com.sollevan.ok.ui.fragment.user.invite;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import com.sollevan.ok.domain.entities.User;

@SuppressWarnings("ALL")
final class InviteContract {
    interface InviteView extends FragmentActivityView {
        void OpenDrawer();

        void showDialogInvited(String presenterName);

        String getPresenterCode();

        /**
         * Fills the code field shown on screen; the presenter passes the user's presenter name
         * here.
         */
        void setPresenterCode(String presenterName);
    }

    interface InvitePresenter extends ViewLifecycle {
        void onClick();

        void onClickOpenDrawer();

        @Override
        void viewCreated();
    }

    interface InvitePresenterBase extends DialogHandle {
    }

    interface InviteModel extends LoggedInUserSession {
        @Override
        User getUserInfo();

        void saveUserInfoDB(User user);
    }

}
