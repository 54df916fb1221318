/*
 * Declares the parts of a multi-step sign-up screen as nested types in one package-private holder.
 * It defines a key enum for the text boxes, the user actions a handler receives, the view
 * operations that handler can call, the web-call result hooks, and a data store for the choices
 * made along the way. Gender, birth date, education, city, country and language choices enter
 * through action methods and are kept by the data source. The view exposes step navigation,
 * per-box validation and the dialogs for picking each value.
 */
package com.sollevan.ok.ui.fragment.user.signUp;

import android.text.Editable;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import com.sollevan.ok.domain.entities.City;
import com.sollevan.ok.domain.entities.Education;
import com.sollevan.ok.domain.entities.base.CountryLanguage;
import com.sollevan.ok.domain.entities.webapiresponse.GetCountryAndLanguageResponse;
import com.sollevan.ok.utility.UserSession;

import com.sollevan.ok.utility.InputValidator;

import java.util.Calendar;
import java.util.List;

import app.answer.RequestCategories;
/**
 * Serves only as a namespace: it has no fields or methods of its own, only the nested types.
 */
final class SignUpContract {
    /**
     * Keys the text input boxes, so the view's validator, value, animation and setter methods pick
     * a box by one of these constants instead of by widget.
     */
    enum InputBoxType {
        Phone,
        Name,
        Family,
        Email,
        NationalCode,
        Reagent
    }

    /**
     * Events the view reports; viewCreated and onDestroy are re-declared from ViewLifecycle so the
     * lifecycle hooks appear next to the sign-up events.
     */
    interface SignUpActions extends ViewLifecycle {
        void btnNextClicked();

        void onClickBirthDate();

        /**
         * Receives the picked date both as a Calendar and as separate day, month and year numbers,
         * together with the request id that came with the picker result.
         */
        void userChooseBirthday(int requestId, Calendar date, int day, int month, int year);

        void userEnteredPhone();

        void buttonCityClicked();

        void userChooseACity(City city);

        /**
         * Takes the live Editable of the city search box rather than a finished string, so it can
         * run on each text change.
         */
        void cityChoosingTextChanged(Editable text);

        void buttonCityNextClicked();

        void onSelectEducation();

        void buttonEducationNextClicked();

        void tabGenderClicked(RequestCategories.Profile.Gender gender);

        void onBackClicked();

        @Override
        void viewCreated();

        @Override
        void onDestroy();

        void onLanguageClicked();

        /**
         * Sets both language and country from one bean, while setSelectedCountry below takes the
         * same bean type for the country choice alone.
         */
        void setSelectedLanguageAndCountry(GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean item);

        void onCountryClicked();

        void setSelectedCountry(GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean item);
    }

    interface SignUpView extends FragmentActivityView {
        void setBirthDateButtonText(String date);

        void goToSignUpCityFragment();

        void changeBackgroundOfTab(RequestCategories.Profile.Gender gender);

        void setPhoneMaxLength(int maxLength);

        void showCityChoosingDialog(List<City> data);

        void setCityTextView(String name);

        void initCountryAdapter(List<CountryLanguage> data);

        /**
         * Gets the full list plus the entry to show as already selected.
         */
        void initLanguageAdapter(List<GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean> data, GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean defaultData);

        void updateCityChoosingAdapter(List<City> data);

        void showBirthDayChoosingDialog(Calendar date);

        void setDefaultCountryAndLanguage(GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean item);

        void setEducationSpinnerAdapter(List<Education> data);

        /**
         * Returns the chosen education as a long value instead of an Education object.
         */
        long getSelectedEducation();

        /**
         * Varargs, so one call can attach several validators to the same box.
         */
        void addInputBoxValidator(SignUpContract.InputBoxType type, InputValidator ... inputValidator);

        void clearTxtPhone();

        void addTextWatcherForMobile();

        Boolean validateInputBox(SignUpContract.InputBoxType inputBoxType);

        void onBackClicked();

        int getCurrentStep();

        /**
         * The step number lives on the view side and is read back through getCurrentStep.
         */
        void setCurrentStep(int current);

        void animateInputBox(InputBoxType inputBoxType);

        void goToPasswordFragment();

        String getInputBoxValue(InputBoxType inputBoxType);

        void goBack();

        void goToNextStep();

        void showLanguageDialog();

        void showCountryDialog(List<String> data);

        /**
         * Writes a value into the box chosen by type, the counterpart of getInputBoxValue.
         */
        void setValueInputBux(InputBoxType type,String value);
    }

    /**
     * Result hooks for network calls: education has separate success and error entries, while
     * cities have only a success entry.
     */
    interface SignUpWebApiCallback extends DialogHandle {
        void webApiEducationEnumsSuccessFulResult(List<Education> list);

        void webApiEducationEnumsErrorHappened(String message);

        void webApiCitySuccessfulResult(List<City> body);
    }

    /**
     * Holds the values gathered across the steps and gives access to stored cities; it also
     * carries the LoggedInUserSession contract.
     */
    interface SignUpDataSource extends LoggedInUserSession {

        RequestCategories.Profile.Gender getChosenGender();

        void setChosenGender(RequestCategories.Profile.Gender gender);

        UserSession getSignUpSingletonUser();

        void setUserBirthday(Calendar date);

        Calendar getChosenBirthdate();

        List<Education> getEducationEnum();

        void setEducationList(List<Education> list);

        /**
         * Looks cities up by name, backing the search-as-you-type city list.
         */
        List<City> findCity(String cityName);

        void saveCitiesInDb(List<City> body);

        List<City> getCityList();

        List<GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean> getCountryAndLanguageList();

        void setCountryAndLanguageList(List<GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean> data);

        GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean getSelectedLanguageAndCountry();

        void setSelectedLanguageAndCountry(GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean item);

        List<String> getCountryList();

        void setCountryList(List<String> countryList);

        String getCountryName();

        void setCountryName(String countryName);
    }
}
