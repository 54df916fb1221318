/*
 * Contracts for the sign-up password screen. The view reads, validates and animates the two
 * password boxes and opens the rule dialog and the verify screen. The presenter handles the
 * screen's actions and hands the fetched rule to the view. The model holds the session user, the
 * rule and the preference writes.
 */
package com.sollevan.ok.ui.fragment.user.singUpPassword;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import com.sollevan.ok.domain.entities.Rule;
import com.sollevan.ok.domain.entities.User;

import com.sollevan.ok.utility.InputValidator;

final class SignUpContract {


    interface SignUpModelContract extends LoggedInUserSession {


        User getSingletonSignUpUser();

        Rule getRule();

        void saveUserInDb(User user);

        void savePasswordAtSharedPreference(String password);

        void setSendCodeTimeToPreference(Long time);

        void setSendCodePhoneNumberToPreference(String phoneNumber);

        void setFlagShowFragmentVerifyCode(boolean isShow);

        void setMobileNumberForVerify(String phoneNumber);

        void setRule(Rule rule);
    }

    interface SignUpViewContract extends FragmentActivityView {
        void addInputBoxValidator(InputBoxField field, InputValidator... validator);

        String getInputBoxValue(InputBoxField field);

        Boolean validateInputBox(InputBoxField field);

        /**
         * Validates only the retype box against the given validator; the presenter builds that
         * validator from the first box's text.
         */
        Boolean validatePasswordFieldsForEqualText(InputValidator validator);

        void animateInputBox(InputBoxField field);

        void goToVerifyFragment(String phoneNumber);

        void showDialogRule();

    }

    /**
     * The presenter type that the model receives in its constructor; it adds only dialog handling.
     */
    interface SignUpPresenterBase extends DialogHandle {

    }


    interface SignUpPresenterContract extends ViewLifecycle {

        void btnNextClicked();

        void btnToolbarBackClicked();

        void onSignUpClicked();

        Rule mGetRule();
    }


    /**
     * Chooses which of the two password boxes a view method acts on; every switch over it has a
     * case for both values.
     */
    enum InputBoxField {
        Pass, PassRetype
    }
}
