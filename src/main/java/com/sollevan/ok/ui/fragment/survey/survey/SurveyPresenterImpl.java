/*
 * Loads the user's published surveys and feeds them to the survey view. Each trigger (first
 * visibility, refresh event, swipe, date-filter event, submit event and retry click) first checks
 * the shared filter preference. When a filter is active, its stored dates and texts are used;
 * otherwise the dates come from the model or the event. loadSurveysForUser requires a logged-in
 * user, fetchSurveys builds a JSON body and runs the SurveyApi call, and handleSurveyResponse
 * fills logos, stores the list and rebuilds a two-tab pager on the remembered tab. The model's
 * Calendars and current tab are the state carried between calls.
 */
package com.sollevan.ok.ui.fragment.survey.survey;

import android.view.View;

import app.answer.RequestCategories;
import app.filter.SurveyPreference;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.base.ObservableRequest;
import com.sollevan.ok.data.retrofit.SurveyApi;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.eventbus.EventBusDateFilter;
import com.sollevan.ok.domain.entities.survey.Survey;
import com.sollevan.ok.domain.entities.webapiresponse.SurveyResponse;
import com.sollevan.ok.utility.PersianDateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

final class SurveyPresenterImpl extends BasePresenter3<SurveyContract.SurveyView, SurveyContract.SurveyModel> implements SurveyContract.SurveyModelOwner, SurveyContract.SurveyPresenter {

    SurveyPresenterImpl(SurveyContract.SurveyView callback) {
        super(callback);
    }

    @Override
    public SurveyContract.SurveyModel getModelInstance() {
        // The model receives this presenter as its owner.
        return new SurveyModelImpl(this);
    }

    @Override
    public void viewCreated() {

    }

    @Override
    public void requestGetData() {
        // Resets the shared fromDate to now and moves it back three months on every call, not only
        // on the unfiltered path; with the second shift below, an unfiltered call sets it six
        // months back.
        getModel().getFromDate().setTimeInMillis(System.currentTimeMillis());
        getModel().getFromDate().add(Calendar.MONTH, -3);
        SurveyPreference surveyFilter = getModel().getSurveyPreference();
        // An active filter sends its stored date strings; the unfiltered branch sends null dates,
        // which leaves FromDate and ToDate out of the request body.
        if (surveyFilter.isFilter()) {
            getView().changeFilterIconToFillMode(true);
            loadSurveysForUser(surveyFilter.getFromDate(), surveyFilter.getToDate(), surveyFilter.isScore(), surveyFilter.getAnswerText(), surveyFilter.getQustionText());
        } else {
            getModel().getFromDate().add(Calendar.MONTH, -3);
            loadSurveysForUser(null, null, false, surveyFilter.getAnswerText(), surveyFilter.getQustionText());
        }
    }

    private void loadSurveysForUser(String fromDate, String toDate, boolean isScor, String answerText, String questionText) {
        User loggedInUser = getModel().getUserInfo();
        // Without a logged-in user no request is made, and the login prompt is shown instead.
        if (loggedInUser == null) {
            getView().showLoginDialogMessage();
        } else {
            String publisherId = getModel().getOfoghKouroshId();
            fetchSurveys(fromDate, toDate, loggedInUser.getPrimaryMobile(), publisherId, isScor, answerText, questionText);
        }
    }

    private void fetchSurveys(String fromDate,
                              String toDate,
                              String primaryMobile,
                              String publisherId,
                              boolean score,
                              String answerFilter, String questionFilter) {
        JSONObject jsonObject = new JSONObject();
        try {
            // JSONObject.put with a null value removes the key, so a null fromDate or toDate is
            // omitted from the body rather than sent as JSON null.
            jsonObject.put("PublisherId", publisherId);
            jsonObject.put("IsPublished", true);
            jsonObject.put("FromDate", fromDate);
            jsonObject.put("ToDate", toDate);
            jsonObject.put("PrimaryMobile", primaryMobile);
            jsonObject.put("HasGift", score);
            // Both filter texts must be non-null here; an empty string leaves its key out, so
            // AnswerFilter is sent only when the answer text has at least one character.
            if (answerFilter.length() > 0)
                jsonObject.put("AnswerFilter", answerFilter);

            if (questionFilter.length() > 0)
                jsonObject.put("QuestionFilter", questionFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }

        SurveyApi surveyApi = createRetrofit(SurveyApi.class);

        // The request runs through the base class's task runner; only the success callback is set
        // here.
        runTask(new ObservableRequest<>(this, surveyApi.GetSurveyByWelriTiaId(getBody(jsonObject)))
                .onResponse(this::handleSurveyResponse));
    }

    private void handleSurveyResponse(SurveyResponse response) {
        // A null response.Data skips the loop and reaches the empty-list check further down.
        if (response.Data != null)
        for (Survey survey : response.Data) {
            // Each survey takes the URL of its first joint-venture logo, or an empty string when
            // that list is null or empty.
            if (survey.getJointventureLogo() != null && survey.getJointventureLogo().size() > 0) {
                survey.setJvLogo(survey.getJointventureLogo().get(0).getUrl());
            } else
                survey.setJvLogo("");
        }
        List<Survey> surveyList = response.Data;
        getModel().saveSurveysInDb(surveyList);
        List<RequestCategories.SurveyFilter> list = new ArrayList<>();
        // The first response selects tab 1; later responses keep the tab stored by swipeToRefresh
        // or by an earlier load.
        if (mModel.getCurrentTab() == null)
            mModel.setCurrentTab(1);
        // The tab list is fixed as Answered then NotAnswered, so the default index 1 opens
        // NotAnswered.
        list.add(RequestCategories.SurveyFilter.Answered);
        list.add(RequestCategories.SurveyFilter.NotAnswered);
        getView().initViewPagerAdapter(list, getModel().getCurrentTab());
        // An empty or null list still rebuilds the pager, then shows the retry view with the
        // no_result message.
        if (surveyList == null || surveyList.size() == 0) {
            getView().changeRetryViewVisibility(View.VISIBLE, getView().getStringFromResource(R.string.no_result));
        }

        getView().showBtnRetry(false);
        // Ends the refresh spinner that swipeToRefresh started.
        mView.setSwipeLayoutRefreshStatus(false);
    }

    @Override
    public void buttonFilterClicked() {
        getView().showFilterFragment();
    }

    @Override
    public void newDateFilterReceived(EventBusDateFilter eventBusDateFilter) {
        SurveyPreference surveyFilter = getModel().getSurveyPreference();

        // An active filter overrides any dates carried by the event.
        if (surveyFilter.isFilter()) {
            getView().changeFilterIconToFillMode(true);
            loadSurveysForUser(surveyFilter.getFromDate(), surveyFilter.getToDate(), surveyFilter.isScore(), surveyFilter.getAnswerText(), surveyFilter.getQustionText());
        } else {
            getView().changeFilterIconToFillMode(false);
            String fromDate = null;
            String toDate = null;
            // Only the dates the event carries replace the model's; a missing date is passed as
            // null and dropped from the body, so an event with only a toDate sends ToDate alone.
            if (eventBusDateFilter.getToDate() != null) {
                getModel().setToDate(eventBusDateFilter.getToDate());
                toDate = PersianDateUtils.convertCalendarToBirthday(getModel().getToDate());
            }
            if (eventBusDateFilter.getFromDate() != null) {
                getModel().setFromDate(eventBusDateFilter.getFromDate());
                fromDate = PersianDateUtils.convertCalendarToBirthday(getModel().getFromDate());
            }

            loadSurveysForUser(fromDate, toDate, false, surveyFilter.getAnswerText(), surveyFilter.getQustionText());
        }
    }

    @Override
    public void newSubmitSurveyEventReceived() {
        // The loading dialog is shown before either branch starts its request.
        getView().showLoadingDialog();
        SurveyPreference surveyFilter = getModel().getSurveyPreference();
        if (surveyFilter.isFilter()) {
            getView().changeFilterIconToFillMode(true);
            loadSurveysForUser(surveyFilter.getFromDate(), surveyFilter.getToDate(), surveyFilter.isScore(), surveyFilter.getAnswerText(), surveyFilter.getQustionText());
        } else {
            getView().changeFilterIconToFillMode(false);
            // Resets the shared fromDate to now and shifts it back three months, so repeated
            // submissions ask for the same range.
            getModel().getFromDate().setTimeInMillis(System.currentTimeMillis());
            getModel().getFromDate().add(Calendar.MONTH, -3);
            String fromDate = getModel().getFromDate() != null ? PersianDateUtils.convertCalendarToBirthday(getModel().getFromDate()) : "";
            // toDate is whatever the model last held: its construction time or the toDate of the
            // last date-filter event.
            String toDate = getModel().getToDate() != null ? PersianDateUtils.convertCalendarToBirthday(getModel().getToDate()) : "";
            loadSurveysForUser(fromDate, toDate, false, surveyFilter.getAnswerText(), surveyFilter.getQustionText());
        }
    }

    @Override
    public void buttonRetryClick() {
        // Hides the retry view before reloading.
        getView().changeRetryViewVisibility(View.GONE, "");
        SurveyPreference surveyFilter = getModel().getSurveyPreference();

        if (surveyFilter.isFilter()) {
            getView().changeFilterIconToFillMode(true);
            loadSurveysForUser(surveyFilter.getFromDate(), surveyFilter.getToDate(), surveyFilter.isScore(), surveyFilter.getAnswerText(), surveyFilter.getQustionText());
        } else {
            getView().changeFilterIconToFillMode(false);
            // Unlike requestGetData and the submit handler, this branch uses the model's dates as
            // stored and passes the preference's score flag instead of false.
            String fromDate = getModel().getFromDate() != null ? PersianDateUtils.convertCalendarToBirthday(getModel().getFromDate()) : "";
            String toDate = getModel().getToDate() != null ? PersianDateUtils.convertCalendarToBirthday(getModel().getToDate()) : "";
            loadSurveysForUser(fromDate, toDate, surveyFilter.isScore(), surveyFilter.getAnswerText(), surveyFilter.getQustionText());
        }
    }

    @Override
    public void onDestroy() {
        SurveyPreference surveyFilter = getModel().getSurveyPreference();
        // Clearing here keeps a filter from outliving this presenter, because the preference is a
        // shared instance read by later loads.
        surveyFilter.clear();
    }

    @Override
    public void swipeToRefresh(int position) {
        // Storing the swiped tab lets handleSurveyResponse reopen the same page after the pager is
        // rebuilt; handleSurveyResponse also stops the spinner started here.
        mModel.setCurrentTab(position);
        mView.setSwipeLayoutRefreshStatus(true);
        requestGetData();
    }

    @Override
    public void onFragmentFirstVisible() {
        // The first load runs on first visibility rather than in viewCreated, which does nothing.
        requestGetData();
    }
}
