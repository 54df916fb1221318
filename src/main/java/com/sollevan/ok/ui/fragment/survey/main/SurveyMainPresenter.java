/*
 * Loads surveys for the main survey screen from the web API, stores them and rebuilds the pager of
 * not-answered and answered tabs. Each entry point (first visibility, swipe refresh, a date-filter
 * event, a submit event, retry) takes its date range and filter fields either from the shared
 * SurveyPreference, when a filter is saved, or from the model's dates. Every path then goes
 * through querySurveys, which stops at a login dialog when there is no user, and requestSurveys,
 * which builds the JSON body and runs the call. The response arrives in onSurveysReceived, which
 * saves the list and resets the retry and refresh views.
 */
package com.sollevan.ok.ui.fragment.survey.main;

import android.view.View;

import app.answer.AgreementEnums;
import app.filter.SurveyPreference;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.base.ObservableRequest;
import com.sollevan.ok.data.retrofit.SurveyApi;
import com.sollevan.ok.domain.entities.ImagePath;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.eventbus.EventBusDateFilter;
import com.sollevan.ok.domain.entities.survey.Survey;
import com.sollevan.ok.domain.entities.webapiresponse.SurveyResponse;
import com.sollevan.ok.utility.PersianDateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

final class SurveyMainPresenter extends BasePresenter3<SurveyMainContract.SurveyMainViewContract, SurveyMainContract.SurveyMainDataModel>
        implements SurveyMainContract.SurveyMainModelMarker, SurveyMainContract.SurveyMainPresenterContract {


    SurveyMainPresenter(SurveyMainContract.SurveyMainViewContract view) {
        super(view);
    }

    @Override
    public SurveyMainContract.SurveyMainDataModel getModelInstance() {
        return new SurveyMainModel(this);
    }

    @Override
    public void viewCreated() {

    }

    @Override
    public void requestGetData() {
        // Resets the model's fromDate to now before shifting it, so repeated refreshes do not keep
        // moving it back.
        getModel().getFromDate().setTimeInMillis(System.currentTimeMillis());
        // Worked example: on the unfiltered path this shift and the second one below leave
        // fromDate six months before now, although the request itself sends null dates;
        // buttonRetryClick later reuses that stored date.
        getModel().getFromDate().add(Calendar.MONTH, -3);//minus 3 month
        SurveyPreference sp = getModel().getSurveyPreference();
        // A saved filter takes precedence: its own dates and score flag go into the request, and
        // the filter icon is shown filled.
        if (sp.isFilter()) {
            getView().changeFilterIconToFillMode(true);
            querySurveys(sp.getFromDate(), sp.getToDate(), sp.isScore(), sp.getAnswerText(), sp.getQustionText());
            return;
        }
        getModel().getFromDate().add(Calendar.MONTH, -3);//minus 3 month
        querySurveys(null, null, false, sp.getAnswerText(), sp.getQustionText());
    }

    private void querySurveys(String fromDate, String toDate, boolean score, String answerText, String questionText) {
        User user = getModel().getUserInfo();
        // Without a logged-in user the view shows a login dialog and no request is sent.
        if (user == null) {
            getView().showLoginDialogMessage();
            return;
        }
        String ofoghKouroshId = getModel().getOfoghKouroshId();
        requestSurveys(fromDate, toDate, user.getPrimaryMobile(), ofoghKouroshId, score, answerText, questionText);
    }

    private void requestSurveys(String fromDate, String toDate, String phoneNumber,
                                String ofoghKouroshId, boolean hasGift, String answerText, String questionText) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("PublisherId", ofoghKouroshId);
            jsonObject.put("IsPublished", true);
            jsonObject.put("FromDate", fromDate);
            jsonObject.put("ToDate", toDate);
            jsonObject.put("PrimaryMobile", phoneNumber);
            // The score flag from the filter is sent under the key HasGift.
            jsonObject.put("HasGift", hasGift);//if it came from filter
            // The answer and question filters are sent only when they are non-empty; otherwise
            // their keys are left out of the body.
            if (answerText.length() > 0)
                jsonObject.put("AnswerFilter", answerText);//it came from filter
            if (questionText.length() > 0)
                jsonObject.put("QuestionFilter", questionText);//it came from filter
        } catch (Exception ex) {
            // A failure while filling the body is only logged, and the request is still sent with
            // whatever keys were already put.
            ex.printStackTrace();
        }

        SurveyApi surveyApi = createRetrofit(SurveyApi.class);

        // ObservableRequest is created with this presenter and delivers the response to
        // onSurveysReceived.
        runTask(new ObservableRequest<>(this, surveyApi.GetSurveyByWelriTiaId(getBody(jsonObject)))
                .onResponse(response -> onSurveysReceived(response)));
    }


    private void onSurveysReceived(SurveyResponse surveyResponse) {
        /**
         * jvLogo is taken from the first JointventureLogo entry
         */
        if (surveyResponse.Data != null)
        for(Survey survey : surveyResponse.Data) {
            String logo = "";
            // A survey without logo entries gets an empty jvLogo instead of keeping its previous
            // value.
            if(survey.getJointventureLogo() != null && survey.getJointventureLogo().size() > 0){
                ImagePath imagePath = survey.getJointventureLogo().get(0);
                logo = imagePath.getUrl();
            }
            survey.setJvLogo(logo);
        }

        List<Survey> list = surveyResponse.Data;
        // The received list is saved before the pager is rebuilt; the tab fragments read their
        // lists from the same SurveyRepository.
        getModel().saveSurveysInDb(list);

        List<AgreementEnums.SurveyFilter> surveyFilters = new ArrayList<>();
        surveyFilters.add(AgreementEnums.SurveyFilter.NotAnswered) ;
        surveyFilters.add(AgreementEnums.SurveyFilter.Answered) ;
        // Only the NotAnswered and Answered tabs are built, in that order; the stored current tab,
        // which is null before any swipe refresh, says which one to select.
        getView().initViewPagerAdapter(surveyFilters, getModel().getCurrentTab()) ;

        // A null or empty list shows the retry view with the no-result message; in every case the
        // retry button is hidden and the refresh spinner is stopped.
        if (list == null || list.size() == 0)
            getView().changeRetryViewVisibility(View.VISIBLE, getView().getStringFromResource(R.string.no_result));
        getView().showBtnRetry(false);
        mView.setSwipeLayoutRefreshStatus(false);
    }

    @Override
    public void buttonFilterClicked() {
        getView().showFilterFragment();
    }

    @Override
    public void newDateFilterReceived(EventBusDateFilter eventBusDateFilter) {
        SurveyPreference sp = getModel().getSurveyPreference();
        if (sp.isFilter()) {
            getView().changeFilterIconToFillMode(true);
            querySurveys(sp.getFromDate(), sp.getToDate(), sp.isScore(), sp.getAnswerText(), sp.getQustionText());
            return;
        }
        getView().changeFilterIconToFillMode(false);
        // Null dates in the event keep the model's previous dates, and both dates are converted
        // with PersianDateUtils before the query.
        if (eventBusDateFilter.getToDate() != null)
            getModel().setToDate(eventBusDateFilter.getToDate());
        if (eventBusDateFilter.getFromDate() != null)
            getModel().setFromDate(eventBusDateFilter.getFromDate());
        String fromDate = PersianDateUtils.convertCalendarToBirthday(getModel().getFromDate());
        String toDate = PersianDateUtils.convertCalendarToBirthday(getModel().getToDate());
        querySurveys(fromDate, toDate, false, sp.getAnswerText(), sp.getQustionText());
    }

    @Override
    public void newSubmitSurveyEventReceived() {
        getView().showLoadingDialog();
        SurveyPreference sp = getModel().getSurveyPreference();
        if (sp.isFilter()) {
            getView().changeFilterIconToFillMode(true);
            querySurveys(sp.getFromDate(), sp.getToDate(), sp.isScore(), sp.getAnswerText(), sp.getQustionText());
            return;
        }
        getView().changeFilterIconToFillMode(false);
        // Resets fromDate to now and moves it back three months on every submission event.
        getModel().getFromDate().setTimeInMillis(System.currentTimeMillis());
        // The range is reset to run from three months before now up to the model's current toDate.
        getModel().getFromDate().add(Calendar.MONTH, -3);//minus 3 month
        querySurveys(getModel().getFromDate() != null ? PersianDateUtils.convertCalendarToBirthday(getModel().getFromDate()) : ""
                , getModel().getToDate() != null ? PersianDateUtils.convertCalendarToBirthday(getModel().getToDate()) : "", false, sp.getAnswerText(), sp.getQustionText());
    }

    @Override
    public void onDestroy() {
        // Clears the shared filter preference so that later queries reading SurveyPreference no
        // longer apply a saved filter.
        getModel().getSurveyPreference().clear();
    }

    @Override
    public void buttonRetryClick() {
        getView().changeRetryViewVisibility(View.GONE, "");
        SurveyPreference surveyPreference = getModel().getSurveyPreference();
        if (surveyPreference.isFilter()) {
            getView().changeFilterIconToFillMode(true);
            querySurveys(surveyPreference.getFromDate(), surveyPreference.getToDate(), surveyPreference.isScore(), surveyPreference.getAnswerText(), surveyPreference.getQustionText());
            return;
        }
        getView().changeFilterIconToFillMode(false);

        // An unfiltered retry reuses the dates last stored in the model instead of recomputing
        // them, but it still sends the preference's score flag.
        querySurveys(getModel().getFromDate() != null ? PersianDateUtils.convertCalendarToBirthday(getModel().getFromDate()) : ""
                , getModel().getToDate() != null ? PersianDateUtils.convertCalendarToBirthday(getModel().getToDate()) : "", surveyPreference.isScore(), surveyPreference.getAnswerText(), surveyPreference.getQustionText());
    }

    @Override
    public void swipeToRefresh(int tab) {
        // The tab is stored first so that the pager rebuilt in onSurveysReceived selects it again.
        mModel.setCurrentTab(tab);
        mView.setSwipeLayoutRefreshStatus(true);
        requestGetData();
    }

    @Override
    public void initSwipeToRefresh() {
        mView.initSwipeLayout(R.color.md_red_400, R.color.md_red_400, R.color.md_red_400, R.color.md_red_400);
    }

    @Override
    public void onFragmentFirstVisible() {
        requestGetData();
    }
}
