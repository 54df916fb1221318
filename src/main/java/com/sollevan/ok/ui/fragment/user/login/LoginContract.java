/*
 * Declares the pieces of the login screen's model-view-presenter split and how they connect.
 * LoginActions is implemented by LoginPresenter and receives user and lifecycle events. LoginView
 * is the fragment side, which the presenter drives and reads input from. LoginModelContract is
 * implemented by LoginModel and holds country state and persistence. LoginPresenterCallbacks is
 * how the model reports back to the presenter. LoginInputBox names the two input fields that
 * validation and animation calls target.
 */
package com.sollevan.ok.ui.fragment.user.login;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;
import com.sollevan.ok.utility.InputValidator;

import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.base.CountryLanguage;
import com.sollevan.ok.domain.entities.eventbus.EventBusLoginToolbar;
import com.sollevan.ok.domain.entities.webapiresponse.GetCountryAndLanguageResponse;
import com.sollevan.ok.utility.LocationHelper;

import java.util.List;

final class LoginContract {


    /**
     * Events the view forwards to the presenter; viewCreated is redeclared from ViewLifecycle and
     * is the entry point that sets the whole screen up.
     */
    interface LoginActions extends ViewLifecycle {

        void userEnteredPhone();

        void buttonLoginClicked();

        void buttonForgetPassClicked();

        void buttonSignUpClicked();

        void onCountryClicked();

        @Override
        void viewCreated();

        /**
         * Stores the user's pick in the model; both the login and resend requests read its country
         * abbreviation code, so a selection has to exist before the login button is pressed.
         */
        void setSelectedCountry(GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean countryAndLanguageBean);
    }


    /**
     * Operations the presenter calls on the fragment; input is read only through getUserName and
     * getPassWord, and widgets are never touched directly.
     */
    interface LoginView extends FragmentActivityView {


        void setUserName(String userName);

        void setHintUserName();

        void addTextWatcherForMobile();

        String getUserName();

        String getPassWord();

        /**
         * Returns the result of the validators registered for that box through
         * addInputBoxValidator; when it is false the presenter calls animateInputBox for the same
         * box.
         */
        Boolean validateInputBox(LoginInputBox loginInputBox);

        void animateInputBox(LoginInputBox loginInputBox);

        void hideKeyBoard();

        void setTextViewsPaintFlags();

        void addInputBoxValidator(LoginInputBox loginInputBox, InputValidator... inputValidators);

        boolean checkAndRequestPermissions();

        void setPhoneMaxLength(int phoneMaxLength);

        void goToMainActivity();

        void goToForgetPassFragment();

        void goToSignUpFragment();

        void showCountryDialog(List<String> countryList);

        void initCountryAdapter(List<CountryLanguage> countryAndLanguageList);


        void setDefaultCountryAndLanguage(GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean selectedLanguageAndCountry);


        void showVerifyCodeFragment(String phone);

        void changeToolbarTitle(EventBusLoginToolbar toolbarTitle);
    }

    /**
     * Screen state kept in memory (country lists and current selection) plus writes to settings
     * and the user database made after a login or resend succeeds.
     */
    interface LoginModelContract extends LoggedInUserSession {

        @Override
        LocationHelper getUserLocationHelper();

        void saveUserPhoneAtSharedPreference(String phoneNumber);

        void saveUserInfoAtDb(User data);

        void setVerificationMobileAtSharedPreference(String phoneNumber);

        void setFireBaseTokenStatusAtSharedPreference();
        void savePasswordAtSharedPreference(String password);

        List<GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean> getCountryAndLanguageList();

        void setCountryAndLanguageList(List<GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean> countryAndLanguageList);

        GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean getSelectedLanguageAndCountry();

        void setSelectedLanguageAndCountry(GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean selectedLanguageAndCountry);

        List<String> getCountryList();

        void setCountryList(List<String> countryList);

    }


    /**
     * Model-to-presenter callbacks; the presenter implements them together with DialogHandle.
     */
    interface LoginPresenterCallbacks extends DialogHandle {
        void webApiVerificationCodeErrorHappened(String errorMessage);

    }

    /**
     * Selects which field a validator, validation check or animation applies to.
     */
    enum LoginInputBox {

        UserName,
        Pass
    }


}
