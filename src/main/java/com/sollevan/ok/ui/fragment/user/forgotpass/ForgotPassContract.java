/*
 * Declares the forgot-password screen's roles: the fragment implements the view, and the presenter
 * implements both the presenter and the model owner and holds the model. The fragment forwards
 * lifecycle and click events to the presenter, which reads input and drives the fragment back
 * through the view methods. The model keeps the phone between sending the request and handling its
 * response.
 */
package com.sollevan.ok.ui.fragment.user.forgotpass;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import com.sollevan.ok.domain.entities.eventbus.EventBusLoginToolbar;
import com.sollevan.ok.domain.entities.webapiresponse.GetCountryAndLanguageResponse;

import com.sollevan.ok.utility.InputValidator;

import java.util.List;

final class ForgotPassContract
{
    /**
     * Not final, and shared with the presenter, which compares a code from onActivityResult
     * against this value of 150.
     */
    static int requestCode=150;

    interface ForgotPassView extends FragmentActivityView
    {
        /**
         * Returns the field's raw text; the presenter normalizes its digits before using it.
         */
        String getInputMobile();
        void goToRecoverPassFragment(String phone, GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean selectedLanguageAndCountry);

        /**
         * The presenter adds validators once in viewCreated, calls validateInputBox on each send
         * click, and calls animateInputBox only when validation fails.
         */
        void addInputBoxValidator(InputValidator... validators);
        Boolean validateInputBox();
        void animateInputBox();

        void finishFragmentAndGoBack();

        void changeToolbarTitle(EventBusLoginToolbar loginToolbar);
    }

    /**
     * The presenter passes itself as this owner when it builds the model; only DialogHandle's
     * members are inherited.
     */
    interface ForgotPassModelOwner extends DialogHandle
    {

    }

    interface ForgotPassPresenter extends ViewLifecycle
    {
        @Override
        void viewCreated();

        //onClick
        void buttonSendCodeClicked();
        void buttonToolbarBackClicked();

        /**
         * Takes two ints rather than the Android callback's three arguments; the Intent is not
         * passed on.
         */
        void onActivityResult(int requestCode,int resultCode);
    }

    interface ForgotPassModel extends LoggedInUserSession
    {
        void savePhoneAtSharedPreference(String phone);

        String getPhone();

        void setPhone(String phone);

        List<GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean> getCountryAndLanguageList();

        GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean getSelectedLanguageAndCountry();

        void setSelectedLanguageAndCountry(GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean selectedLanguageAndCountry);


        List<String> getCountryList();
        void setCountryList(List<String> countryList);
    }
}
