/*
 * Declares the contract between the Iranian passenger form's fragment, presenter and model. The
 * fragment implements the view interface and forwards text changes, clicks and picked dates to the
 * presenter, while the model interface holds the form's values. Gender and birth date use the
 * boxed Integer and Long, so they can be null before a choice is made. Birth dates travel from
 * view to presenter as PersianCalendar, and the model stores them as a Long.
 */
package com.sollevan.ok.ui.fragment.airPlane.newIranianPassenger;

import com.sollevan.ok.utility.PersianCalendar;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import com.sollevan.ok.domain.entities.airplan.PassengerInfo;

import java.util.Calendar;
import java.util.List;

final class NewIranianPassengerContract {

    /**
     * State held by the model: the five text fields, the passenger being edited, the gender index,
     * today's date and the birth date.
     */
    interface PassengerDataContract extends LoggedInUserSession {

        String getPersianFirstName();

        void setPersianFirstName(String persianFirstName);

        String getEnglishFirstName();

        void setEnglishFirstName(String englishFirstName);

        String getPersianLastName();

        void setPersianLastName(String persianLastName);

        String getEnglishLastName();

        void setEnglishLastName(String englishLastName);

        String getNationalCode();

        void setNationalCode(String nationalCode);

        PassengerInfo getPassengerInfo();

        void setPassengerInfo(PassengerInfo passengerInfo);

        /**
         * Null when the gender spinner is on its first position; otherwise the fragment sends the
         * position minus one.
         */
        Integer getSelectedGender();

        void setSelectedGender(Integer selectedGender);

        /**
         * Primitive long, so it reads 0 until setTodayDate is called.
         */
        long getTodayDate();

        void setTodayDate(long todayDate);

        /**
         * Null until a birth date is set.
         */
        Long getBirthDate();

        void setBirthDate(Long birthDate);

    }

    interface NewIranianPassengerView extends FragmentActivityView {

        @Override
        void setHeaderLabel(String headerLabel);

        /**
         * True only when all five text fields are blank after trimming.
         */
        boolean isClear();

        String getFirstNamePersian();

        String getLastNamePersian();

        String getFirstNameEnglish();

        String getLastNameEnglish();

        String getNationalCode();

        void setPassengerInfoIntoUi(PassengerInfo passengerInfo);

        void fillSpinner(List<String> list);

        void setTvBirthDate(String persianShortDate);

        /**
         * Returns the last birth date the view loaded or received from a picker, or null before
         * either happens.
         */
        PersianCalendar getPersianCalendar();

        /**
         * Persian picker opened on the given date; its switch button reports to
         * onBirthChangeToMiladiButtonClicked.
         */
        void showBirthDatePicker(PersianCalendar birthDatePersian);

        /**
         * Gregorian picker; its switch button reports to onBirthChangeToShamsiClicked.
         */
        void showEnglishBirthDatePicker(Calendar calendar);

    }

    interface NewIranianPassengerPresenter extends ViewLifecycle {

        void savePassenger();

        void onApplyClicked();

        void onPersianFirstNameChanged(CharSequence charSequence);

        void onEnglishFirstNameChanged(CharSequence charSequence);

        void onPersianLastNameChanged(CharSequence charSequence);

        void onEnglishLastNameChanged(CharSequence charSequence);

        void onNationalCodeChanged(CharSequence charSequence);

        void setPassengerInfo(PassengerInfo passengerInfo);

        void setSelectedGender(Integer gender);

        void onBirthDateClicked();

        /**
         * Every birth date reaches the presenter here as a PersianCalendar, whether picked, loaded
         * or converted from a Gregorian pick.
         */
        void setBirthDate(PersianCalendar persianCalendar);

        /**
         * Called from the Persian picker's switch button with the year, month and day that picker
         * passes.
         */
        void onBirthChangeToMiladiButtonClicked(int i, int i1, int i2);

        void onBirthChangeToShamsiClicked(int i, int i1, int i2);

        @Override
        void viewCreated();

    }

    /**
     * Has no members of its own; it only narrows DialogHandle as the type the model's base class
     * is built with.
     */
    interface CountryModel extends DialogHandle {
    }

}
