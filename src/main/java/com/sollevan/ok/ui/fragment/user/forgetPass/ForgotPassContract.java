/*
 * Defines the contracts for the forgot-password screen's view, presenter and model, which pass
 * calls to one another. The fragment implements ForgotPassView, and ForgotPassPresenterImpl
 * implements ForgotPassPresenter. The presenter also implements ForgotPassModelView, so the model
 * it creates can reach back to it. The presenter drives validation, the network calls and
 * navigation through the view methods. The model keeps the phone, the loaded country list and the
 * chosen country between those calls.
 */
package com.sollevan.ok.ui.fragment.user.forgetPass;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import com.sollevan.ok.domain.entities.base.CountryLanguage;
import com.sollevan.ok.domain.entities.eventbus.EventBusLoginToolbar;
import com.sollevan.ok.domain.entities.webapiresponse.GetCountryAndLanguageResponse;

import java.util.List;

import com.sollevan.ok.utility.InputValidator;

/**
 * Groups the interfaces under one package-private holder, so only classes in this package can name
 * them.
 */
final class ForgotPassContract {

    interface ForgotPassView extends FragmentActivityView {
        void setPhoneMaxLength(int maxLength);

        String getInputMobile();

        /**
         * The selected bean may be null when no country was chosen, and implementations pass it on
         * as given.
         */
        void goToRecoverPassFragment(String phone, GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean selectedLanguageBean);

        void addInputBoxValidator(InputValidator... validator);

        /**
         * Returns the combined result of every validator added through addInputBoxValidator.
         */
        Boolean validateInputBox();

        void animateInputBox();

        void finishFragmentAndGoBack();

        void changeToolbarTitle(EventBusLoginToolbar toolbar);

        void initCountryAdapter(List<CountryLanguage> list);

        void setDefaultCountryAndLanguage(GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean countryAndLanguageBean);

        void showCountryDialog(List<String> list);
    }

    interface ForgotPassModelView extends DialogHandle {
    }

    interface ForgotPassPresenter extends ViewLifecycle {
        @Override
        void viewCreated();

        void buttonSendCodeClicked();

        /**
         * Takes resultCode first and requestCode second, which is the reverse of Android's
         * fragment callback; callers must swap the arguments.
         */
        void onActivityResult(int resultCode, int requestCode);

        void setSelectedCountry(GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean defaultLanguage);

        void onCountryClicked();

    }

    /**
     * Extends LoggedInUserSession, so the model also carries whatever session and disposable
     * handling that interface brings.
     */
    interface ForgotPassModel extends LoggedInUserSession {

        /**
         * Persists the phone outside the model, while setPhone only changes the in-memory value.
         */
        void savePhoneAtSharedPreference(String phone);

        String getPhone();

        void setPhone(String phone);

        List<GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean> getCountryAndLanguageList();

        void setCountryAndLanguageList(List<GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean> countryAndLanguageList);

        GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean getSelectedLanguageAndCountry();

        void setSelectedLanguageAndCountry(GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean defaultLanguage);

        List<String> getCountryList();

        void setCountryList(List<String> countryList);

    }

    static int requestCode = 150;
}
