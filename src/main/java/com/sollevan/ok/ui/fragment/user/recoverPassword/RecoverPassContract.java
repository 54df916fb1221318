/*
 * Declares both sides of the password recovery screen. The presenter keeps the mobile number and
 * language and drives the flow. The view owns the input fields, strings, progress, messages and
 * navigation. The presenter reaches the fields only through RecoverField keys, never through
 * widgets.
 */
package com.sollevan.ok.ui.fragment.user.recoverPassword;

import com.sollevan.ok.domain.entities.webapiresponse.GetCountryAndLanguageResponse;
import com.sollevan.ok.utility.InputValidator;

/**
 * Groups the view and presenter of the password recovery screen and the fields it reads.
 */
final class RecoverPassContract {

    /**
     * Declaration order matters: the presenter checks values() in this order and shakes only the
     * first field that fails.
     */
    enum RecoverField {
        Code, Pass, PassRetype
    }

    interface RecoverPassView {
        void startCountDown();

        void onEndVerification();

        String getFieldText(RecoverField field);

        void setFieldValidators(RecoverField field, InputValidator... validators);

        Boolean validateField(RecoverField field);

        void shakeField(RecoverField field);

        Boolean validatePasswordRetype(InputValidator validator);

        void setTopTitle(String mobile);

        String getString(int resId);

        void showProgress(String message);

        void hideProgress();

        void showMessage(String message);

        void closeFragment();
    }

    interface RecoverPassPresenter {
        void setMobile(String mobile);

        void setLanguage(GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean language);

        void start();

        void sendCode();

        void goBack();
    }
}
