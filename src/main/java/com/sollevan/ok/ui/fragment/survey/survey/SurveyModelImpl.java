/*
 * Holds the survey screen's per-presenter state: a from date and a to date that both start at
 * construction time, and a nullable current tab. Requests for user info, survey storage, settings
 * and the filter preference are passed on to app-wide singletons.
 */
package com.sollevan.ok.ui.fragment.survey.survey;

import app.answer.RequestCategories;
import app.repository.SurveyRepository;
import app.repository.UserRepository;
import app.filter.AppSettings;
import app.filter.SurveyPreference;

import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.survey.Survey;

import java.util.Calendar;
import java.util.List;

final class SurveyModelImpl extends BasePresenter<SurveyContract.SurveyModelOwner> implements SurveyContract.SurveyModel {

    /**
     * The getters return these same Calendar objects, so a caller that uses add or setTimeInMillis
     * on them changes the model's state directly; the presenter relies on this to shift fromDate
     * in place.
     */
    private Calendar fromDate = Calendar.getInstance();
    private Calendar toDate = Calendar.getInstance();
    /**
     * Stays null until the presenter sets it; handleSurveyResponse sets it to 1 on the first load.
     */
    private Integer currentTab = null;

    SurveyModelImpl(SurveyContract.SurveyModelOwner callback) {
        super(callback);
    }

    @Override
    public RequestCategories.SurveyFilter[] getSurveyTypes() {
        // Returns every SurveyFilter constant in declaration order.
        return RequestCategories.SurveyFilter.values();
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
    public Calendar getFromDate() {
        return fromDate;
    }

    @Override
    public void setFromDate(Calendar fromDate) {
        this.fromDate = fromDate;
    }

    @Override
    public User getUserInfo() {
        return UserRepository.getInstance().getUserInfo();
    }

    @Override
    public void saveSurveysInDb(List<Survey> surveyList) {
        SurveyRepository.getInstance().createNewOnesAndDeleteOldOnes(surveyList);
    }

    @Override
    public String getOfoghKouroshId() {
        return AppSettings.getInstance().getOfoghKouroshId();
    }

    @Override
    public SurveyPreference getSurveyPreference() {
        // A shared instance, so filter state set elsewhere is visible here and clearing it affects
        // every reader.
        return SurveyPreference.getInstance();
    }

    @Override
    public Integer getCurrentTab() {
        return this.currentTab;
    }

    @Override
    public void setCurrentTab(Integer currentTab) {
        this.currentTab = currentTab;
    }
}
