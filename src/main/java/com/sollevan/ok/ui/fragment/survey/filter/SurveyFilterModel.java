/*
 * Holds the screen's working filter choices: the start and end dates picked so far and the score
 * flag, which start as null and false. The saved filter is not stored here; getSurveyPreference
 * returns whatever SurveyFilter.getInstance provides on each call.
 */
package com.sollevan.ok.ui.fragment.survey.filter;

import app.filter.SurveyFilter;

import com.sollevan.ok.base.BasePresenter;

import java.util.Calendar;

final class SurveyFilterModel
        extends BasePresenter<SurveyFilterContract.FilterPresenterMarker>
        implements SurveyFilterContract.SurveyFilterModelContract {
    /**
     * Null means no date has been chosen for that bound, so the presenter opens the picker on
     * today's date.
     */
    private Calendar fromDate;
    private Calendar toDate;
    private boolean score;

    SurveyFilterModel(SurveyFilterContract.FilterPresenterMarker presenterMarker) {
        super(presenterMarker);
    }

    @Override
    public Calendar getFromDate() {
        return fromDate;
    }

    @Override
    public void setFromDate(Calendar fromDate) {
        this.fromDate = fromDate;
    }

    @Override
    public Calendar getToDate() {
        return toDate;
    }

    @Override
    public void setToDate(Calendar toDate) {
        this.toDate = toDate;
    }

    @Override
    public SurveyFilter getSurveyPreference() {
        return SurveyFilter.getInstance();
    }

    @Override
    public void setScore(boolean score) {
        this.score = score;
    }

    @Override
    public boolean ismScore() {
        return score;
    }
}
