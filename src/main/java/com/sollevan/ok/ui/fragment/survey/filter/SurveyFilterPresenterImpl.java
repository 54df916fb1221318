/*
 * Drives the survey filter screen, moving values between the saved SurveyFilter, the model's
 * working dates and the fragment's widgets. viewCreated copies the saved filter into the widgets
 * and the model. Each date pick updates the model and the button label. Submit, back and clear
 * write the model dates and widget values back into SurveyFilter, post the date range and leave
 * the screen.
 */
package com.sollevan.ok.ui.fragment.survey.filter;

import app.filter.AppSettings;
import app.filter.SurveyFilter;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.domain.entities.eventbus.EventBusDateFilter;
import com.sollevan.ok.utility.PersianDateUtils;

import java.util.Calendar;

final class SurveyFilterPresenterImpl
        extends BasePresenter3<SurveyFilterContract.SurveyFilterView, SurveyFilterContract.SurveyFilterModelContract>
        implements SurveyFilterContract.FilterPresenterMarker, SurveyFilterContract.SurveyFilterPresenter {

    SurveyFilterPresenterImpl(SurveyFilterContract.SurveyFilterView view) {
        super(view);
    }

    @Override
    public SurveyFilterContract.SurveyFilterModelContract getModelInstance() {
        return new SurveyFilterModel(this);
    }

    @Override
    public void viewCreated() {
        // initView runs first, so the checkbox listener is already in place when setCheckBoxScore
        // below copies the saved score into the model.
        getView().initView();
        SurveyFilter filter = getModel().getSurveyPreference();
        getView().setButtonText(PersianDateUtils.getDate(filter.getFromDate()),
                SurveyFilterContract.DateBound.From);
        getView().setButtonText(PersianDateUtils.getDate(filter.getToDate()),
                SurveyFilterContract.DateBound.To);
        getView().setCheckBoxScore(filter.isScore());
        getView().setEditTextValue(SurveyFilterContract.FilterTextField.ANSWER,
                filter.getAnswerText());
        getView().setEditTextValue(SurveyFilterContract.FilterTextField.QUESTION,
                filter.getQustionText());
        // Saved dates are strings. An empty string leaves the model date null, so the picker later
        // opens on today.
        if (filter.getFromDate().length() > 0)
            getModel().setFromDate(PersianDateUtils.convertBirthdayToCalendar(filter.getFromDate()));
        if (filter.getToDate().length() > 0)
            getModel().setToDate(PersianDateUtils.convertBirthdayToCalendar(filter.getToDate()));

    }

    @Override
    public void userChooseNewDate(Calendar newCalender,
                                  SurveyFilterContract.DateBound dateBound) {
        // The from date is set to 00:01 and the to date to 23:59 of the chosen day. For example,
        // picking the 5th for both bounds gives a range from 00:01 to 23:59 on the 5th.
        if (dateBound == SurveyFilterContract.DateBound.From) {
            newCalender.set(Calendar.HOUR_OF_DAY, 0);
            newCalender.set(Calendar.MINUTE, 1);
            getModel().setFromDate(newCalender);
        } else {
            newCalender.set(Calendar.HOUR_OF_DAY, 23);
            newCalender.set(Calendar.MINUTE, 59);
            getModel().setToDate(newCalender);
        }
        // The label comes from PersianDateUtils.convertCalendarToPersian of the adjusted calendar,
        // whichever picker was used.
        getView().setButtonText(PersianDateUtils.convertCalendarToPersian(newCalender), dateBound);
    }

    @Override
    public void buttonChooseDateClicked(SurveyFilterContract.DateBound dateBound) {
        Calendar calendar = null;
        switch (dateBound) {
            case From:
                calendar = getModel().getFromDate();
                break;
            case To:
                calendar = getModel().getToDate();
                break;
        }
        // If no date has been chosen yet, the picker opens on the current date.
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
        // The Persian picker is used only when the app language code, lowercased first, equals fa.
        getView().showDateChoosingDialog(dateBound, calendar,
                AppSettings.getInstance().getLanguageAbbreviationCode().toLowerCase().equals("fa"));
    }

    @Override
    public void buttonSubmitFilterClicked() {
        Calendar fromDate = getModel().getFromDate();
        Calendar toDate = getModel().getToDate();
        SurveyFilter surveyFilter = getModel().getSurveyPreference();
        // A null model date clears that bound in the saved filter. A set date is stored as the
        // string from convertCalendarToBirthday, which viewCreated reads back with
        // convertBirthdayToCalendar.
        if (fromDate != null) {
            surveyFilter.setFromDate(PersianDateUtils.convertCalendarToBirthday(fromDate));
        } else {
            surveyFilter.setFromDate(null);
        }
        if (toDate != null) {
            surveyFilter.setToDate(PersianDateUtils.convertCalendarToBirthday(toDate));
        } else {
            surveyFilter.setToDate(null);
        }
        // The text fields and the score are read from the widgets at submit time, not from the
        // model.
        surveyFilter.setAnswerText(getView().getEditTextValue(SurveyFilterContract.FilterTextField.ANSWER));
        surveyFilter.setQustionText(getView().getEditTextValue(SurveyFilterContract.FilterTextField.QUESTION));
        surveyFilter.setIsScore(getView().getIsScore());
        // Subscribers receive the model's calendars, either of which may be null, and then the
        // screen is popped.
        getView().broadCastDate(new EventBusDateFilter(fromDate, toDate));
        getView().popBackStack();
    }

    @Override
    public void buttonToolbarBackPressed() {
        // Leaving by the toolbar back arrow saves and broadcasts exactly as submit does.
        buttonSubmitFilterClicked();
    }

    @Override
    public void onClickClearFilter() {
        // The saved filter, widgets and model are reset before buttonSubmitFilterClicked. The
        // submit therefore reads empty texts, an unchecked score and null dates, and it broadcasts
        // an empty range.
        getModel().getSurveyPreference().clear();
        getView().setButtonText("",
                SurveyFilterContract.DateBound.From);
        getView().setButtonText("",
                SurveyFilterContract.DateBound.To);
        getView().setEditTextValue(SurveyFilterContract.FilterTextField.QUESTION, "");
        getView().setEditTextValue(SurveyFilterContract.FilterTextField.ANSWER, "");
        getView().setCheckBoxScore(false);
        getModel().setScore(false);
        getModel().setFromDate(null);
        getModel().setToDate(null);
        buttonSubmitFilterClicked();
        getView().toast(getView().getStringFromResource(R.string.filter_remove));
    }

    @Override
    public void ScoreCheckedChangeListener(boolean newCheckValue) {
        // Called from the checkbox listener that initView installs.
        getModel().setScore(newCheckValue);
    }

}
