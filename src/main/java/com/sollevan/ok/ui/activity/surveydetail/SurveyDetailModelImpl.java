/*
 * Keeps the survey detail values in memory and hands user and stream lookups to application-wide
 * singletons. It is built with the presenter marker, which goes to the BasePresenter constructor.
 * Each getter returns exactly what its setter last stored.
 */
package com.sollevan.ok.ui.activity.surveydetail;

import app.repository.UserRepository;

import android.app.Activity;

import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.base.MasterApplication;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.survey.AnswerSheet;

final class SurveyDetailModelImpl extends BasePresenter<SurveyDetailContract.SurveyDetailPresenterMarker> implements SurveyDetailContract.SurveyDetailModel {

    /**
     * Tracking code and questionnaire id start as empty strings, so reading them before the first
     * set gives "" rather than null; title and authentication code start as null.
     */
    private String trackingCode = "";
    private String questionnaireId = "";
    private String authenticationCode;
    private String title;
    private boolean questioner;
    private AnswerSheet answerSheet;
    /**
     * Boxed flag that defaults to false, but setIsAnswered accepts null and isAnswered then
     * returns it unchanged.
     */
    private Boolean answered = false;




    SurveyDetailModelImpl(SurveyDetailContract.SurveyDetailPresenterMarker presenter) {
        super(presenter);

    }

    @Override
    public String getTrackingCode() {
        return trackingCode;
    }

    @Override
    public void setTrackingCode(String trackingCode) {
        this.trackingCode = trackingCode;
    }

    @Override
    public String getQuestionnaireId() {
        return questionnaireId;
    }

    @Override
    public void setQuestionnaireId(String questionnaireId) {
        this.questionnaireId = questionnaireId;
    }

    @Override
    public User getUserInfo() {
        // Reads the current user from the UserRepository singleton on each call rather than
        // caching it.
        return UserRepository.getInstance().getUserInfo();
    }

    @Override
    public AnswerSheet getAnswerSheet() {
        return answerSheet;
    }

    @Override
    public void setAnswerSheet(AnswerSheet answerSheet) {
        this.answerSheet = answerSheet;
    }

    @Override
    public Boolean isAnswered() {
        return answered;
    }

    @Override
    public void setIsAnswered(Boolean isAnswered) {
        this.answered = isAnswered;
    }
    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void setTitle(String title) {
        this.title=title;
    }

    @Override
    public String getServuyAuthenticationCode() {
        return authenticationCode;
    }

    @Override
    public void setServuyAuthenticationCode(String servuyAuthenticationCode) {
        this.authenticationCode=servuyAuthenticationCode;
    }
    @Override
    public void setIsQuestioner(boolean isQuestioner) {
        questioner = isQuestioner;
    }

    @Override
    public boolean isQuestioner() {
        return questioner;
    }

    @Override
    public String getStreamId(Activity activity) {
        // Delegates to the MasterApplication singleton with the given activity.
        return MasterApplication.getInstance().getId(activity);
    }
}
