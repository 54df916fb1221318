/*
 * Gathers the contracts of the profile sign-up screen. A view interface exposes input boxes, text
 * views, dialogs and step navigation. A result interface receives city and education web call
 * outcomes, an events interface lists the user actions the screen reports, and a presenter
 * interface holds the chosen values and city lookups. InputBoxType is the shared key that picks
 * which input box a view call acts on.
 */
package com.sollevan.ok.ui.fragment.user.signupprofile;

import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;
import app.ui.contract.DialogHandle;

import android.text.Editable;

import com.sollevan.ok.domain.entities.City;
import com.sollevan.ok.domain.entities.Education;
import com.sollevan.ok.utility.UserSession;

import com.sollevan.ok.utility.InputValidator;

import java.util.Calendar;
import java.util.List;

import app.answer.ProfileEnums;
final class SignUpProfileContract {
    // region view
    interface SignUpProfileView extends FragmentActivityView {
        //region Input Boxes
        void animateInputBox(InputBoxType inputBoxType);
        /**
         * Works per box, using the validators added for that box through addInputBoxValidator.
         */
        Boolean validateInputBox(InputBoxType inputBoxType);
        void setValueInputBux(InputBoxType inputBoxType, String message);
        String getInputBoxValue(InputBoxType inputBoxType);

        void addInputBoxValidator(InputBoxType inputBoxType, InputValidator... inputValidators);
        //endregion

        //region Text Box And Views
        void setCityTextView(String value);
        void setBirthDateButtonText(String value);
        void changeBackgroundOfTab(ProfileEnums.Gender.GenderValue gender);
        /**
         * Caps the phone input at the given number of characters.
         */
        void setPhoneMaxLength(int length);

        long getSelectedEducation();
        void setEducationSpinnerAdapter(List<Education> educationEnums);
        //endregion


        //region Dialogs
        void showBirthDayChoosingDialog(Calendar birthDayCalendar);

        void showCityChoosingDialog(List<City> cityList);

        void updateCityChoosingAdapter(List<City> cityList);

        void showRetryDialogForCity(String errorMessage);
        //endregion

        // Navigation
        void goToNextStep();

        void goBack();

        int getCurrentStep();

        void setCurrentStep(int currentStep);


        void addTextWatcherForMobile();

        void clearTxtPhone();

        void goToSignUpCityFragment();

        void goToPasswordFragment();
    }

    /**
     * Success and error callbacks come in pairs, one pair for cities and one for education
     * entries, on top of the dialog handling from DialogHandle.
     */
    interface ApiResultView extends DialogHandle {
        void webApiCitySuccessfulResult(List<City> cityList);
        void webApiCityErrorHappened(String errorMessage);
        void webApiEducationEnumsSuccessFulResult(List<Education> educationList);
        void webApiEducationEnumsErrorHappened(String errorMessage);
    }

    /**
     * onDestroy and viewCreated are redeclared from ViewLifecycle next to the screen's own click
     * and selection events.
     */
    interface SignUpCityEvents extends ViewLifecycle {
        void tabGenderClicked(ProfileEnums.Gender.GenderValue chosenGender);

        void userEnteredPhone();

        void onClickBirthDate();

        void cityChoosingTextChanged(Editable s);

        void dialogCityRetryButtonClicked();

        void userChooseACity(City city);

        void buttonCityClicked();

        /**
         * The picker id is passed along with the date so one handler can serve more than one
         * picker.
         */
        void userChooseBirthday(int datePickerId, Calendar calendar, int day, int month, int year);

        void btnToolbarBackPressed();

        void btnNextClicked();

        void onSelectEducation();

        void buttonEducationNextClicked();

        void buttonCityNextClicked();

        @Override
        void onDestroy();

        @Override
        void viewCreated();
    }

    // endregion

    // region presenter
    interface SignUpProfilePresenter extends LoggedInUserSession {

        void setChosenGender(ProfileEnums.Gender.GenderValue gender);

        ProfileEnums.Gender.GenderValue getChosenGender();

        UserSession getSignUpSingletonUser();

        void setUserBirthday(Calendar calendar);

        Calendar getChosenBirthdate();

        List<Education> getEducationEnum();

        void setEducationList(List<Education> list);

        List<City> findCity(String cityName);

        void saveCitiesInDb(List<City> cites);

        List<City> getCityList();
    }
    // endregion

    //region Other Contract Components
    enum InputBoxType {
        Phone,
        Name,
        Family,
        Email,
        NationalCode,
        Reagent,
    }
    //endregion

}
