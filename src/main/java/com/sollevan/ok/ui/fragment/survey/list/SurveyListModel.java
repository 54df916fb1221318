/*
 * Supplies SurveyListPresenter with survey lists and the logged-in user from the repository
 * singletons, and holds the filter type that the presenter sets before loading.
 */
package com.sollevan.ok.ui.fragment.survey.list;

import app.repository.SurveyRepository;
import app.repository.UserRepository;

import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.survey.Survey;

import java.util.List;

import app.answer.AgreementEnums;
final class SurveyListModel extends BasePresenter<SurveyListContract.SurveyListModelMarker> implements SurveyListContract.SurveyListDataModel{


    /**
     * The presenter maps this filter type through SurveyFilter.getSurveyByType; it stays 0 when
     * the fragment has no arguments.
     */
    private int type = 0 ;

    SurveyListModel(SurveyListContract.SurveyListModelMarker presenter) {
        super(presenter);
    }

    @Override
    public List<Survey> getAllSurveys() {
        // Each call reads from the repository again; nothing is cached here.
        return SurveyRepository.getInstance().getAllSurveys();
    }

    @Override
    public List<Survey> getAllAnsweredSurveys() {
        return SurveyRepository.getInstance().getAllAnswered() ;
    }

    @Override
    public List<Survey> getAllNotAnsweredSurveys() {
        return SurveyRepository.getInstance().getAllNotAnswered() ;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public User getUserInfo() {
        return UserRepository.getInstance().getUserInfo();
    }
}
