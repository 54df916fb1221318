/*
 * Keeps the main survey screen's mutable state, which is the query date range and the tab to
 * reselect. It forwards reads and writes of the user, settings, filter preferences and surveys to
 * their singletons.
 */
package com.sollevan.ok.ui.fragment.survey.main;

import app.answer.AgreementEnums;
import app.filter.AppSettings;
import app.filter.SurveyPreference;
import app.repository.SurveyRepository;
import app.repository.UserRepository;

import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.survey.Survey;

import java.util.Calendar;
import java.util.List;

final class SurveyMainModel extends BasePresenter<SurveyMainContract.SurveyMainModelMarker> implements SurveyMainContract.SurveyMainDataModel {

    /**
     * Both dates start at construction time; the presenter changes fromDate in place through
     * getFromDate, so its changes apply to this field directly.
     */
    private Calendar toDate = Calendar.getInstance() ;
    private Calendar fromDate = Calendar.getInstance() ;
    private Integer currentTab = null ;

    SurveyMainModel(SurveyMainContract.SurveyMainModelMarker presenter) {
        super(presenter);
    }

    @Override
    public AgreementEnums.SurveyFilter[] getSurveyTypes() {
        // values() returns a new array on each call, in declaration order.
        return AgreementEnums.SurveyFilter.values() ;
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
    public void saveSurveysInDb(List<Survey> list) {
        // The whole received list goes to the repository in one call; the list tabs read their
        // surveys back from the same SurveyRepository.
        SurveyRepository.getInstance().createNewOnesAndDeleteOldOnes(list);
    }

    @Override
    public String getOfoghKouroshId() {
        return AppSettings.getInstance().getOfoghKouroshId();
    }

    @Override
    public SurveyPreference getSurveyPreference() {
        // This is a shared singleton, so the filter settings read here are the same ones cleared
        // in the presenter's onDestroy.
        return SurveyPreference.getInstance();
    }

    @Override
    public Integer getCurrentTab() {
        return currentTab;
    }

    @Override
    public void setCurrentTab(Integer currentTab) {
        this.currentTab = currentTab;
    }
}
