/*
 * Declares the contracts for the one-time-code screen: a view that the fragment implements, a
 * presenter contract the view calls into, a model contract the presenter reads and writes through,
 * and a back-reference type the model receives from the presenter. The presenter sits in the
 * middle and is the only party that talks to both sides. The OtpInputBox enum lets the presenter
 * name an input field without touching widget types.
 */
package com.sollevan.ok.ui.fragment.user.OTP.OtpCode;

import com.sollevan.ok.utility.InputBoxValidator;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.eventbus.EventBusLoginToolbar;

import java.util.List;

final class OtpCodeContracts
{
    //Presenter references
    interface OtpCodePresenterRef extends DialogHandle
    {

    }

    //Model Contract
    interface OtpCodeModelContract extends LoggedInUserSession
    {
        String getUserPhone();

        long getDateRequestCodeMinutes();

        /**
         * The presenter multiplies this by 1000 before passing it to the view's chronometer, so
         * callers treat it as seconds.
         */
        long getDateRequestCodeSecond();

        void setFlagShowFragmentVerifyCode(boolean value);

        void saveUserInDb(User user);

        void removeAll();

        void setPhoneNumber(String phoneNumber);

        User getSingletonUserInfo();

        String getPassword();

        int getVerifyDigitsCount();

        void setVerifyDigitsCount(int verifyDigitsCount);

        void setFireBaseTokenStatusAtSharedPreference();

        /**
         * Decides whether the verify button submits the code (false) or asks for a new one (true).
         */
        boolean isChronometerFinished();

        void setChronometerFinished(boolean chronometerFinished);

        void saveJvData(List<User.WelriTiaUserInfoBean> welriTiaUserInfo);

        void setMobileNumberForVerify(String mobile);

    }

    //Presenter Contract
    interface OtpCodePresenterContract extends ViewLifecycle
    {

        void buttonVerifyClicked();

        void buttonToolbarBackPressed();

        void resendVerificationCode();

        void setPhoneNumberFromIntent(String phoneNumber);

        void setChronometerFinished(boolean chronometerFinished);

        /**
         * Called on every text change of the code field, and may trigger a submit by itself.
         */
        void onVerifyCodeChanged(CharSequence s);
    }

    //View Contract
    interface OtpCodeViewContract extends FragmentActivityView
    {
        String getInputBoxValue(OtpInputBox inputBox);

        void addInputBoxValidator(OtpInputBox inputBox, InputBoxValidator inputBoxValidator);

        Boolean validateInputBox(OtpInputBox inputBox);

        void animateInputBox(OtpInputBox inputBox);

        void backToLoginActivity();

        void changeToolbarTitle(EventBusLoginToolbar eventBusLoginToolbar);

        /**
         * Takes milliseconds, not seconds.
         */
        void initChronometer(final long countDown);

        void setTopTitle(String mobile);

        void changeEventBusVerification(Boolean shouldFinishInitActivity);

        void showSendCode();

        void showRetrySendCode();

        void setVerifyMaxCharacter(int verifyDigitsCount);
    }

    /**
     * Only Code is handled by the fragment; Password falls through to the default branches (empty
     * value, failed validation, no animation).
     */
    enum OtpInputBox
    {
        Code,
        Password
    }
}
