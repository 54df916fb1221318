/*
 * Declares how the verification-code screen's parts talk to each other. The fragment implements
 * the view, and the presenter implements both presenter interfaces. The model reaches the
 * presenter only through the dialog-handle base. Input boxes are chosen by an enum key rather than
 * by widget, so the presenter never touches views directly.
 */
package com.sollevan.ok.ui.fragment.user.verifyCode;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.eventbus.EventBusLoginToolbar;

final class VerifyCodeContract {

    /**
     * Only Code has a widget in the fragment. Password reads as an empty string, fails validation,
     * and ignores validators and animation.
     */
    enum InputBoxId{ Code, Password }

    interface VerifyCodePresenter extends ViewLifecycle {
        void setPhoneNumberFromIntent(String phoneNumber);
        void buttonVerifyClicked();
        void buttonToolbarBackPressed();
        @Override
        void viewCreated();
    }

    interface VerifyCodeModel extends LoggedInUserSession {
        String getUserPhone();
        void setPhoneNumber(String phoneNumber);
        void saveUserInDb(User userInfo);
        String getPassword();
        User getSingletonUserInfo();
        /**
         * Minutes and seconds since the code was requested. The presenter treats five or more
         * minutes as an expired code.
         */
        long getDateRequestCodeMinits();
        long getDateRequestCodeSecond();
        void setFlagShowFragmentVerifyCode(boolean flag);
        void removeAll();
        void setMobileNumberForVerify(String mobileNo);
    }
    interface VerifyCodeView extends FragmentActivityView  {
        String getInputBoxValue(InputBoxId inputBoxId);
        void addInputBoxValidator(InputBoxId inputBoxId, com.sollevan.ok.utility.InputBoxValidator inputBoxValidator);
        Boolean validateInputBox(InputBoxId inputBoxId);
        void animateInputBox(InputBoxId inputBoxId);
        void backToLoginActivity();
        void changeToolbarTitle(EventBusLoginToolbar eventBusLoginToolbar);
        void initChronometer(long minute, long second);
        void setTopTitle(String title);
        void showRetrySendCode();
        void showSendCode();
    }
    interface VerifyCodePresenterBase extends DialogHandle {

    }
}
