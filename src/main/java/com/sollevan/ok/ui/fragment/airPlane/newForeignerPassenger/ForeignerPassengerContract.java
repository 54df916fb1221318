/*
 * Declares the contract for a screen that enters a foreign passenger's name, country, passport
 * number, birth and expiry dates and gender. The UI forwards text changes and date clicks to the
 * presenter. The presenter keeps the values in the model and drives the UI's date pickers, spinner
 * and validation. The model's callback receives the results of loading the country list and of
 * saving the passenger. PassengerField names the input boxes so that validation and animation can
 * address them one at a time.
 */
package com.sollevan.ok.ui.fragment.airPlane.newForeignerPassenger;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import com.sollevan.ok.utility.InputBoxValidator;

import com.sollevan.ok.domain.entities.airplan.GetAllCountriesResponse;
import com.sollevan.ok.domain.entities.airplan.PassengerInfo;
import com.sollevan.ok.domain.entities.webapiresponse.outsideServices.airplan.SavePassengerInfoResponse;

import java.util.Calendar;
import java.util.List;

final class ForeignerPassengerContract {

    interface ForeignerPassengerPresenter extends ViewLifecycle {

        void savePassenger();

        /**
         * These text-change hooks receive each new value of an input box as the user types.
         */
        void onFirstNameChanged(CharSequence charSequence);

        void onLastNameChanged(CharSequence charSequence);

        void onCountryChanged(CharSequence charSequence);

        void onBirthDateClicked();

        void onExpireDateClicked();

        /**
         * These setters receive the date chosen in a picker dialog; the UI's show methods open
         * those dialogs with a starting Calendar.
         */
        void setBirthDate(Calendar calendar);

        void setExpireDate(Calendar calendar);

        void setSelectedCountry(Integer selectedCountry);

        void setPassengerInfo(PassengerInfo passengerInfo);

        String getUserCountryId();

        void setSelectedGender(Integer gender);

        void onApplyClicked();

        @Override
        void viewCreated();

        void onPassportNoChanged(CharSequence charSequence);
    }


    interface ForeignerPassengerUi extends FragmentActivityView {
        void setPassengerInfoIntoUi(PassengerInfo passengerInfo);

        void fillSpinner(List<String> countriesList);

        void setTvBirthDate(String date);

        void setTvExpireDate(String date);

        /**
         * initSpinner takes the full country records, while fillSpinner takes only display
         * strings.
         */
        void initSpinner(List<GetAllCountriesResponse.DataBean> countries);

        void showBirthDatePickerDialog(Calendar calendarBirthDate);

        void showExpireDatePickerDialog(Calendar calendarToday);

        /**
         * isValid and animateInputBox take a PassengerField, so each box is checked and
         * highlighted on its own; addInputBoxValidator attaches any number of validators to one
         * field.
         */
        boolean isClear();

        boolean isValid(PassengerField country);

        String getBirthDay();

        String getExpireDate();

        void animateInputBox(PassengerField element);

        String getLastNameEnglish();

        String getFirstNameEnglish();

        void addValidatorForInputBoxes();

        void addInputBoxValidator(PassengerField inputBoxElement, InputBoxValidator... inputBoxValidators);

        String getPassportNo();

        String getCountry();

        Calendar getBirthDateCalendar();

        Calendar getExpireDateCalendar();

        @Override
        void setHeaderLabel(String header);
    }

    interface ForeignerPassengerModel extends LoggedInUserSession {

        PassengerInfo getPassengerInfo();

        void setPassengerInfo(PassengerInfo passengerInfo);

        Integer getSelectedGender();

        void setSelectedGender(Integer selectedGender);

        long getTodayDate();

        void setTodayDate(long todayDate);

        /**
         * The dates are boxed Longs so they can be null, while todayDate is a primitive long.
         */
        Long getBirthDate();

        void setBirthDate(Long birthDate);

        Long getExpireDate();

        void setExpireDate(Long expireDate);

        String getPassportNo();

        void setPassportNo(String passportNo);

        String getCountry();

        void setCountry(String country);

        String getLastName();

        void setLastName(String lastName);

        String getFirstName();

        void setFirstName(String firstName);

        List<GetAllCountriesResponse.DataBean> getCountries();

        void setCountries(List<GetAllCountriesResponse.DataBean> countries);

    }

    interface ForeignerPassengerCallback extends DialogHandle {

        /**
         * Each request reports either a failure message or its parsed response.
         */
        void onFailureGetAllCountries(String message);

        void onSuccessGetAllCountries(GetAllCountriesResponse response);

        void onFailureSavePassengerInfo(String message);

        void onSuccessSavePassengerInfo(SavePassengerInfoResponse response);
    }

    public enum PassengerField {
        NAME,
        LASTNAME,
        COUNTRY,
        PASSPORTNO,
        EXPIEDATE,
        BIRTHDAY,
        GENDER
    }
}
