/*
 * Groups the four interfaces of the email-verification screen: the model supplies the logged-in
 * user, the view exposes the entered code and back navigation, the presenter receives clicks and
 * view creation, and the model base is the DialogHandle given to the model.
 */
package com.sollevan.ok.ui.fragment.user.verifiEmail;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import com.sollevan.ok.domain.entities.User;

final class VerifyEmailContract {

    interface VerifyEmailModel extends LoggedInUserSession {
        @Override
        User getUserInfo();
    }

    interface VerifyEmailView extends FragmentActivityView {
        String getCode();

        void goToBack();
    }

    interface VerifyEmailPresenter extends ViewLifecycle {
        void onClickButtonBack();

        void onClickButtonVerifyCodeClick();

        @Override
        void viewCreated();
    }

    interface VerifyEmailModelBase extends DialogHandle {
    }
}
