/*
 * Splits the first phone-change screen into four roles: the fragment implements ViewContract, the
 * presenter implements PresenterContract and PresenterLink, and the model implements
 * ModelContract. The presenter drives the view through InputBoxId, so view methods take an id
 * instead of exposing the input widgets.
 */
package com.sollevan.ok.ui.fragment.user.changePhoneNumberStepOne;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.base.CountryLanguage;
import com.sollevan.ok.domain.entities.webapiresponse.GetCountryAndLanguageResponse;

import java.util.List;

import com.sollevan.ok.utility.InputValidator;

final class ChangePhoneNumberStepOneContract {
    /**
     * Ids of the two input boxes the presenter addresses; every switch in the fragment maps
     * PASSWORD to etPass and NEW_NUMBER to etNewPhone.
     */
    enum InputBoxId {
        PASSWORD,
        NEW_NUMBER
    }

    /**
     * Everything the presenter may ask of the screen, from reading and validating input to opening
     * the country picker and the verify-code step.
     */
    interface ViewContract extends FragmentActivityView {
        String getEditText(InputBoxId inputBoxId);
        void showFragmentVerifyCode(String phone);
        void addInputBoxValidator(InputBoxId inputBoxId, InputValidator... inputValidator);
        void animateInputBox(InputBoxId inputBoxId);
        Boolean validateInputBox(InputBoxId inputBoxId);
        void setEtPhoneNumberMaxLength(int maxLength);
        void setPhoneNumber(String phoneNumber);
        void initCountryAdapter(List<CountryLanguage> info);
        void setDefaultCountryAndLanguage(GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean countryAndLanguageBean);
        void showCountryDialog(List<String> countries);
        @Override
        void popBackStack();
    }

    /**
     * Calls the fragment makes into the presenter: lifecycle points plus the two clicks (send and
     * country).
     */
    interface PresenterContract extends ViewLifecycle {
        void onBackClicked();
        void onStop();
        void onClickButtonChangePhone();
        void setSelectedCountry(GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean countryAndLanguageBean);
        void onCountryClicked();
        @Override
        void viewCreated();
    }

    /**
     * Handed to the model's constructor as its link back to the presenter; adds nothing beyond
     * DialogHandle.
     */
    interface PresenterLink extends DialogHandle {

    }

    /**
     * Setters are the only way the country state is filled; nothing here loads it.
     */
    interface ModelContract extends LoggedInUserSession {
        @Override
        User getUserInfo();
        List<GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean> getCountryAndLanguageList();
        void setCountryAndLanguageList(List<GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean> countryAndLanguageList);
        GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean getSelectedLanguageAndCountry();
        void setSelectedLanguageAndCountry(GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean selectedLanguageAndCountry);
        List<String> getCountryList();
        void setCountryList(List<String> countryList);
    }
}
