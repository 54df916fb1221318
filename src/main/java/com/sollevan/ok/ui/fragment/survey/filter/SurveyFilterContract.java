/*
 * Declares the view, presenter and model roles of the survey filter screen, plus the two enums
 * passed between them: DateBound picks the start or end date, and FilterTextField picks the answer
 * or question text box. The fragment implements SurveyFilterView, the presenter implements
 * SurveyFilterPresenter and FilterPresenterMarker, and the model implements
 * SurveyFilterModelContract and is built with the presenter as its marker.
 */
package com.sollevan.ok.ui.fragment.survey.filter;

import app.filter.SurveyFilter;
import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import com.sollevan.ok.domain.entities.eventbus.EventBusDateFilter;

import java.util.Calendar;

final class SurveyFilterContract {

    enum DateBound {
        From,
        To
    }

    enum FilterTextField {
        ANSWER,
        QUESTION
    }

    interface FilterPresenterMarker extends DialogHandle {
    }

    interface SurveyFilterView extends FragmentActivityView {
        void initView();

        /**
         * calendar is the date the picker opens on; convertToPersianDate selects the Persian
         * picker instead of the Gregorian one, and either picker reports back through
         * userChooseNewDate.
         */
        void showDateChoosingDialog(DateBound dateBound, Calendar calendar, boolean convertToPersianDate);

        void broadCastDate(EventBusDateFilter dateFilter);

        void setButtonText(String newText, DateBound dateBound);

        void setCheckBoxScore(boolean check);

        boolean getIsScore();

        String getEditTextValue(FilterTextField textField);

        void setEditTextValue(FilterTextField textField, String newValue);
    }

    interface SurveyFilterPresenter extends ViewLifecycle {
        @Override
        void viewCreated();

        void userChooseNewDate(Calendar newCalender, DateBound dateBound);

        void buttonChooseDateClicked(DateBound dateBound);

        void buttonSubmitFilterClicked();

        void buttonToolbarBackPressed();

        void onClickClearFilter();

        void ScoreCheckedChangeListener(boolean newCheckValue);
    }

    interface SurveyFilterModelContract extends LoggedInUserSession {

        Calendar getFromDate();

        void setFromDate(Calendar calendar);

        Calendar getToDate();

        void setToDate(Calendar calendar);

        SurveyFilter getSurveyPreference();

        void setScore(boolean score);

        boolean ismScore();
    }
}
