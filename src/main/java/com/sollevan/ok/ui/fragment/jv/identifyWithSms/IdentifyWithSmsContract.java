/*
 * Groups the interfaces that tie the SMS identification screen together. The view exposes the
 * country dialog, phone input and validation hooks. The presenter receives lifecycle, country
 * clicks, the chosen country and the send action. The country model holds the loaded list and the
 * selected entry. The presenter also implements ModelContract, which is the type the model is
 * constructed with.
 */
package com.sollevan.ok.ui.fragment.jv.identifyWithSms;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import com.sollevan.ok.domain.entities.base.CountryLanguage;
import com.sollevan.ok.domain.entities.webapiresponse.GetCountryAndLanguageResponse;

import java.util.List;

import com.sollevan.ok.utility.InputValidator;

final class IdentifyWithSmsContract {

    interface ViewContract extends FragmentActivityView {

        void initCountryAdapter(List<CountryLanguage> countryList);

        void showCountryDialog();

        String getNumberFromEditText();

        void setPhoneMaxLength(int maxLength);

        void addInputBoxValidator(InputValidator... validators);

        /**
         * Returns a boxed Boolean that the presenter negates directly, so it must not return null.
         */
        Boolean validateInputBox();

        /**
         * Called only when exactly one country is loaded, because the user then has nothing to
         * choose.
         */
        void hideCountry();
    }

    interface ModelContract extends DialogHandle {

    }

    interface PresenterContract extends ViewLifecycle {
        void onCountryClicked();
        /**
         * Receives the first language entry of the picked country; sending is refused until one is
         * set.
         */
        void setSelectedCountry(GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean countryAndLanguageBean);

        void onClickBtnSend();
    }

    interface CountryModelContract extends LoggedInUserSession {

        List<GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean> getCountryList();

        void setCountryList(List<GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean> countryList);

        /**
         * Null until a country is picked or a single-country list arrives.
         */
        GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean getSelectedCountry();

        void setSelectedCountry(GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean selectedCountry);

    }
}
