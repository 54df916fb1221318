/*
 * Loads the comments for one object and, unless the object type is News, its rating summary, then
 * pushes both into the view. viewCreated builds the requests from model state the fragment set
 * beforehand and runs them as one concatenated stream. handleResponse routes each emitted item by
 * its type. The add-comment action needs a user with a primary mobile, otherwise the login dialog
 * is shown. Rate events from EventBus trigger a new rating request whose result goes through the
 * same summary code.
 */
package com.sollevan.ok.ui.fragment.comment.main;

import io.reactivex.Observable;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.base.ObservableRequest;
import com.sollevan.ok.data.retrofit.SocialActivityApi;
import com.sollevan.ok.domain.entities.TotalRate;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.eventbus.EventBusRate;
import com.sollevan.ok.domain.entities.news.Comment;
import com.sollevan.ok.domain.entities.webapiresponse.CommentResponse;
import com.sollevan.ok.domain.entities.webapiresponse.RateResponse;
import com.sollevan.ok.utility.CurrencyFormatter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.answer.AgreementEnums;

final class CommentPresenter extends BasePresenter3<CommentContract.CommentView, CommentContract.CommentModelContract> implements CommentContract.CommentPresenterContract, CommentContract.CommentEvents {

    CommentPresenter(CommentContract.CommentView viewInstance) {
        super(viewInstance);
    }

    //region # Init
    @Override
    public final CommentContract.CommentModelContract getModelInstance() {
        return new CommentModel(this);
    }

    @Override
    public final void viewCreated() {
        // News objects get initView(false), which hides the rating block; every other type keeps
        // it.
        if (AgreementEnums.ContractType.getTypeById(getModel().getEntityType()) != AgreementEnums.ContractType.News) {
            getView().initView(true);
        } else {
            getView().initView(false);
        }

        User user = getModel().getUserInfo();
        // With no logged-in user the mobile is sent as an empty string.
        String mobile = user == null ? "" : user.getPrimaryMobile();
        getView().setTitle(CommentContract.CommentTextField.Title, getModel().getTitle());
        Observable<CommentResponse> commentResponseObservable = fetchCommentList(getModel().getRegardingId(), getModel().getPageNumber(), getModel().getRowCount());

        final List<Observable<?>> tasks = new ArrayList<>();
        tasks.add(commentResponseObservable);
        if (AgreementEnums.ContractType.getTypeById(getModel().getEntityType()) != AgreementEnums.ContractType.News) {
            Observable<RateResponse> rateResponseObservable = fetchRateList(mobile, getModel().getRegardingId());
            if (rateResponseObservable != null) {
                tasks.add(rateResponseObservable);
            }
        }
        // Observable.concat subscribes to the requests one after another, so the comment response
        // is handled before the rate response. Both arrive at handleResponse as Object.
        runTask(new ObservableRequest<>(this, Observable.concat(tasks)).onResponse(this::handleResponse));
    }

    /**
     * Dispatches by runtime type. A comment response closes the loading dialog and fills the list.
     * The no-result view is shown when the list is null or empty: zero comments shows it, and
     * three comments hide it.
     */
    private void handleResponse(Object results) {
        if (results instanceof CommentResponse) {
            List<Comment> commentList = ((CommentResponse) results).Data.CommentList;
            getView().dismissLoadingDialog();
            if (commentList != null) {
                getView().reAdapter(commentList);
            }
            mView.setNoResultVisibility(commentList == null || commentList.size() == 0);
        } else if (results instanceof RateResponse) {
            showRateSummary((RateResponse) results);
        }
    }

    /**
     * The body carries the object id with the page number and row count from the model, which are
     * 1 and 20 by default.
     */
    private Observable<CommentResponse> fetchCommentList(String regardingObjectId, int pageNumber, int rowCount) {
        final SocialActivityApi activityApi = createRetrofit(SocialActivityApi.class);
        final JSONObject json = new JSONObject();
        try {
            json.put("RegardingObjectId", regardingObjectId);
            json.put("page", pageNumber);
            json.put("Count", rowCount);
        } catch (JSONException e) {
            // A JSONException is only printed, and the request is still built with whatever keys
            // were added before it.
            e.printStackTrace();
        }
        return activityApi.commentList(getBody(json));
    }

    private Observable<RateResponse> fetchRateList(String primaryMobile, String regardingObjectId) {
        final JSONObject json = new JSONObject();
        try {
            final JSONArray jsonArray = new JSONArray();
            // The object id is sent inside a one-element array.
            jsonArray.put(regardingObjectId);

            json.put("RegardingObjectId", jsonArray);
            json.put("PrimaryMobile", primaryMobile);
            final SocialActivityApi api = createRetrofit(SocialActivityApi.class);
            Observable<RateResponse> rateResponseObservable = api.getVoteList(getBody(json));
            return rateResponseObservable;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when building the request throws; viewCreated then leaves the rate request
        // out.
        return null;
    }
    //endregion

    @Override
    public void buttonToolbarBackClicked() {
        getView().popBackStack();
    }

    @Override
    public void buttonToolbarAddCommentClicked() {
        User user = getModel().getUserInfo();
        String mobile = user == null ? "" : user.getPrimaryMobile();
        // An empty mobile, including the no-user case, leads to the login dialog instead of the
        // comment form.
        if (!mobile.equalsIgnoreCase("")) {
            getView().showRecordCommentFragment(getModel().getTitle(), getModel().getRegardingId(), AgreementEnums.ContractType.getTypeById(getModel().getEntityType()), getModel().getRateList());
        } else {
            getView().showLoginDialogMessage(true);
        }
    }

    @Override
    public void setRegardingObjectIdFromIntent(String regardingObjectId) {
        getModel().setRegardingId(regardingObjectId);
    }

    @Override
    public void setTitleFromIntent(String title) {
        getModel().setTitle(title);
    }

    @Override
    public void setEntityTypeFromIntent(int typeId) {
        getModel().setEntityType(typeId);
    }

    @Override
    public void dialogCommentRetryButtonClicked() {
    }

    @Override
    public void dialogCommentRetryCancelled() {
        // Cancelling the retry dialog leaves the screen by popping the back stack.
        getView().popBackStack();
    }

    /**
     * Uses only the first entry of VoteList; a null or empty list changes nothing. The formatted
     * average becomes the score text, and the rating bar gets half of it: if getRatingScore
     * returns "8", the bar is set to 4.0. The detail line formats total_recorded_rate with the
     * voter count. The subject votes go both to the vote list view and into the model, for the
     * comment form.
     */
    private void showRateSummary(RateResponse rateResponse) {
        List<TotalRate> rateList = rateResponse.Data.VoteList;
        TotalRate rate = null;
        if (rateList != null && rateList.size() > 0) {
            rate = rateList.get(0);
        }
        if (rate != null) {
            String pointAvg = CurrencyFormatter.getRatingScore("" + rate.getPointAverage());
            getView().setTitle(CommentContract.CommentTextField.TotalRate, pointAvg);
            getView().setRate(CommentContract.RateType.Total, Float.valueOf(pointAvg) / 2);
            getView().setTitle(CommentContract.CommentTextField.Detail, String.format(mView.getStringFromResource(R.string.total_recorded_rate), rate.getNumberofVoters()));
            getView().initRatingView(rate.getSubjectVote());
            getModel().setRateList(rate.getSubjectVote());
        }
    }

    @Override
    public void newEventRateReceived(EventBusRate eventBusRate) {
        User user = getModel().getUserInfo();
        String mobile = user == null ? "" : user.getPrimaryMobile();
        // Only non-News types fetch again, and the response skips handleResponse and goes straight
        // to showRateSummary.
        if (AgreementEnums.ContractType.getTypeById(getModel().getEntityType()) != AgreementEnums.ContractType.News) {
            runTask(new ObservableRequest<>(this, fetchRateList(mobile, getModel().getRegardingId())).onResponse(this::showRateSummary));
        }
    }
}
