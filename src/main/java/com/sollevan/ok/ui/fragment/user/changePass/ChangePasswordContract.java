/*
 * Declares the interfaces that tie the change-password fragment, presenter and model together: the
 * presenter drives the view only through per-box calls keyed by the InputBox enum, and reads the
 * user's phone through the model.
 */
package com.sollevan.ok.ui.fragment.user.changePass;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import com.sollevan.ok.utility.InputBoxValidator;

final class ChangePasswordContract {
    interface ChangePasswordViewContract extends FragmentActivityView {

        String getInputBoxValue(InputBox inputBox);

        void addInputBoxValidator(InputBox inputBox, InputBoxValidator validator);

        Boolean validateInputBox(InputBox inputBox);

        void animateInputBox(InputBox inputBox);

        Boolean validatePasswordFieldsForEqualText(InputBoxValidator validator);

        @Override
        void popBackStack();

        void gotoLoginActivity();
    }

    interface ChangePasswordPresenterContract extends ViewLifecycle {
        void clickButtonChangePass();

        void buttonToolbarBackClicked();

        void sendLogOutTokenToServer();

        @Override
        void viewCreated();
    }

    interface ChangePasswordPresenterHost extends DialogHandle {
    }

    /**
     * Supplies the phone number that the presenter sends as PrimaryMobile in the change request.
     */
    interface ChangePasswordModelContract extends LoggedInUserSession {
        String getUserPhone();
    }

    /**
     * Keys for the three password fields; every per-box view method switches on these.
     */
    enum InputBox{
        oldPass,
        newPass,
        newPassRetype
    }
}
