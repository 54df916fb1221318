/*
 * Declares the contracts of the screen where a user enters a mobile number to request a one-time
 * code. The presenter actions carry user events from the view. The view interface lets the
 * presenter drive input setup, validation, country choice and navigation. The model interface
 * holds the selected country, the country list and its display names, and stores the number to
 * verify. OtpMobileInputBox names the fields that validation and animation act on.
 */
package com.sollevan.ok.ui.fragment.user.OTP.OTPMobile;

import app.ui.contract.FragmentActivityView;
import app.ui.contract.DialogHandle;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import com.sollevan.ok.domain.entities.base.CountryLanguage;
import com.sollevan.ok.domain.entities.webapiresponse.GetCountryAndLanguageResponse;

import java.util.List;

import com.sollevan.ok.utility.InputValidator;

 final class OtpMobileContract {

    interface OtpMobilePresenterContract extends DialogHandle {
    }

    interface OtpMobilePresenterActions extends ViewLifecycle {
        void buttonOtpEnterMobileClicked(String mobileNumber);

        void onGuestClicked();

        void setSelectedCountry(GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean bean);

        void onCountryClicked();

        void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    }

    interface OtpMobileViewContract extends FragmentActivityView {

        void goToOtpCodeFragment();

        void initEtMobile();

        boolean checkAndRequestPermissions();

        void initCountryAdapter(List<CountryLanguage> countryLanguageList);

        void setMobileMaxCharacter(int maxLength);

        void animateInputBox(OtpMobileInputBox inputBox);

        Boolean validateInputBox(OtpMobileInputBox inputBox);

        void goToVerifyCodeFragment(String verificationMobile);

        /**
         * Receives the leading-zero flag, which also decides whether the number is limited to 11
         * or 10 digits.
         */
        void setHintٰViewBaseOnZero(boolean isStartMobileWithZero);

        void addTextWatcherForMobile();

        void addInputBoxValidator(OtpMobileInputBox inputBox, InputValidator... validators);

        void setDefaultCountry(GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean selectedCountry);

        String getMobileNumber();

        void showCountryDialog(List<String> countryNameList);

        void showCountryTarget();
    }

    interface OtpMobileModelContract extends LoggedInUserSession {
        void setVerificationMobileAtSharedPreference(String mNumber);

        GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean getSelectedCountry();

        void setSelectedCountry(GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean bean);

        List<GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean> getCountryList();

        void setCountryList(List<GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean> countryAndLanguage);

        List<String> getCountryNameList();

        void setCountryNameList(List<String> countryListName);
    }

     /**
      * The presenter passes UserName for the mobile number field.
      */
     enum OtpMobileInputBox {
        UserName,
        Pass,
    }
}
