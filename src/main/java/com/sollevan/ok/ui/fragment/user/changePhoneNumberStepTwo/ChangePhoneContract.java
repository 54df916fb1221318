/*
 * Declares the interfaces and one enum that tie the second phone-change step together. The
 * fragment implements the view side, the presenter implements both presenter interfaces, and the
 * model implements the model side. Input boxes are addressed by an enum id rather than by widget.
 */
package com.sollevan.ok.ui.fragment.user.changePhoneNumberStepTwo;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import com.sollevan.ok.utility.InputBoxValidator;

import com.sollevan.ok.domain.entities.eventbus.EventBusLoginToolbar;

final class ChangePhoneContract {

    interface ChangePhonePresenter extends ViewLifecycle {
        void buttonVerifyClicked();

        void setPhoneNumberFromIntent(String phoneNumber);

        @Override
        void viewCreated();
    }

    interface PresenterContract extends DialogHandle {

    }

    /**
     * Holds the new number for this step, next to the stored password and the logged-in user's
     * contact id.
     */
    interface ModelContract extends LoggedInUserSession {
        String getUserPhone();

        void setPhoneNumber(String phoneNumber);

        String getPassword();

        String getContactId();
    }

    interface ChangePhoneView extends FragmentActivityView {
        void addInputBoxValidator(InputBoxId inputBoxId, InputBoxValidator inputBoxValidator);

        Boolean validateInputBox(InputBoxId inputBoxId);

        void animateInputBox(InputBoxId inputBoxId);

        String getInputBoxValue(InputBoxId inputBoxId);

        void backToLoginActivity();

        void changeToolbarTitle(EventBusLoginToolbar toolbar);

        void initChronometer();

        void setTopTitle(String topTitle);

        void showError(String message);
    }

    /**
     * Password is declared, but the fragment's switches handle only Code, so other ids fall to
     * their default branches.
     */
    enum InputBoxId {
        Code,
        Password
    }
}
