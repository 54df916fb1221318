/*
 * Defines the view, presenter and model roles of the survey detail screen. The presenter receives
 * intent values and returned answers from the view and drives it back through navigation, retry
 * dialogs and a submit broadcast. The model stores those values and supplies user information and
 * a stream id.
 */
package com.sollevan.ok.ui.activity.surveydetail;

import app.ui.contract.SimpleView;
import app.ui.contract.DisposableLifecycle;
import app.ui.contract.RetryCallback;
import app.ui.contract.UserSession;

import android.app.Activity;

import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.event.EventBusSurvey;
import com.sollevan.ok.domain.entities.survey.AnswerSheet;
import com.sollevan.ok.interfaces.BaseView;

import java.util.List;

import me.torririo.easysurvey.model.Survey;
import me.torririo.easysurvey.model.SurveyAnswer;

final class SurveyDetailContract {
     interface SurveyDetailView  extends SimpleView, BaseView {
        void goToSurveyLibActivity(Survey survey, String questionaireCode, boolean isAnswered, boolean isQuestioner);

        void finishActivity();

        void showRetryDialogForSubmitSurvey(String errorMessage);

        void showRetryDialogForSubmitDetail(String errorMessage);

        /**
         * The activity implements this by posting the event sticky on the default EventBus, so a
         * subscriber that registers later still gets it.
         */
        void broadcastSurveySubmit(EventBusSurvey busSurvey);
    }

     interface SurveyDetailPresenter extends DisposableLifecycle {

        void dialogSurveySubmitRetryButtonClicked();

        void dialogSurveySubmitRetryCancelled();

        void dialogSurveyDetailRetryButtonClicked();

        void dialogSurveyDetailRetryCancelled();

        /**
         * The arguments come from the extras of the survey library result, and the activity calls
         * this only for a non-empty answer list.
         */
        void answerSheetReceived(String id, List<SurveyAnswer> data, boolean isDraft, String answerSheetID, boolean isQuestioner, String Description, long RespondTime, String LastQuestionDraft);

        void setTitleFromIntent(String title);
        void setTrackingCodeFromIntent(String trackingCode);

        /**
         * Called on recreation with the saved code, in place of viewCreated.
         */
        void setQuestionaireId(String questionaireId);

        void setSurveyAuthenticationCodeFromIntent(String servuyAuthenticationCode);

        void setSurveyIsQuestionerFromIntent(boolean isQuestioner);

        /**
         * Its value is written to the saved instance state under "qcode" and read back in
         * onCreate.
         */
        String getQuestionaireCode();

        void setIsAnsweredFromIntent(Boolean isAnswered);

        @Override
        void viewCreated();
    }

     /**
      * Plain storage for the values the presenter copies from the intent and for the current
      * answer sheet.
      */
     interface SurveyDetailModel extends UserSession {
        Boolean isAnswered();

        void setIsAnswered(Boolean isAnswered);

        void setAnswerSheet(AnswerSheet answerSheet);

        AnswerSheet getAnswerSheet();

        String getTrackingCode();

        void setTrackingCode(String trackingCode);

        String getQuestionnaireId();

        void setQuestionnaireId(String questionnaireId);

        String getTitle();

        void setTitle(String title);

        String getServuyAuthenticationCode();

        void setServuyAuthenticationCode(String servuyAuthenticationCode);

        void setIsQuestioner(boolean isQuestioner);

        boolean isQuestioner();

        @Override
        User getUserInfo();

        String getStreamId(Activity activity);
    }

     interface SurveyDetailPresenterMarker extends RetryCallback {

    }
}
