/*
 * Turns feedback calls into JSON bodies and runs them through ApiRequests.subscribe, which reports
 * loading and errors to the listener given at construction. checkFeedback sends only the contact,
 * while saveFeedback sends the rating, the message and an array of the items with their checked
 * state.
 */
package com.sollevan.ok.platform.network.service.feedback;

import app.answer.AppConstants;

import com.sollevan.ok.base.BaseContract;
import com.sollevan.ok.base.RetrofitFactory;
import com.sollevan.ok.data.retrofit.FeedbackApi;
import com.sollevan.ok.domain.entities.BaseEntity;
import com.sollevan.ok.domain.entities.BaseResponse;
import com.sollevan.ok.domain.entities.feedback.FeedBackData;
import com.sollevan.ok.domain.entities.feedback.FeedBackList;
import com.sollevan.ok.domain.usecase.network.jv.feedback.IFeedbackApiService;
import com.sollevan.ok.platform.network.service.ApiRequests;

import io.reactivex.disposables.Disposable;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Feedback requests of a purchase. Loading starts and ends and error messages go to the listener,
 * the result to the callback.
 */
public final class FeedbackAPIService implements IFeedbackApiService {

    private final BaseContract.ObservableRequest listener;
    /**
     * Created with each instance from the main address; all calls of this object share it.
     */
    private final FeedbackApi feedbackApi = new RetrofitFactory().initRetrofit(AppConstants.MAIN_URL).create(FeedbackApi.class);

    public FeedbackAPIService(BaseContract.ObservableRequest listener) {
        this.listener = listener;
    }

    @Override
    public Disposable checkFeedback(String contactId, Function1<? super BaseEntity<FeedBackData>, Unit> callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            // A null contactId leaves the key out, since JSONObject.put drops a null value, and
            // the body becomes {}.
            jsonObject.put("ContactId", contactId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ApiRequests.subscribe(listener, feedbackApi.getCheckFeedBack(ApiRequests.body(jsonObject)), callback);
    }

    @Override
    public Disposable saveFeedback(String contactId, String surveyVersionId, String pointTransactionHeaderId, float rate, String message, List<FeedBackList> feedbackList, Function1<? super BaseEntity<BaseResponse>, Unit> callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The array is built before any top-level key is set, so a null feedbackList throws
            // here and the catch sends an empty object.
            JSONArray feedbackItems = new JSONArray();
            for (FeedBackList item : feedbackList) {
                JSONObject feedbackItem = new JSONObject();
                // Each item becomes {"FeedbackID":...,"IsChecked":...}; two items give a
                // two-element array in list order.
                feedbackItem.put("FeedbackID", item.getFeedbackID());
                feedbackItem.put("IsChecked", item.isChecked());
                feedbackItems.put(feedbackItem);
            }
            jsonObject.put("ContactId", contactId);
            jsonObject.put("SurveyversionID", surveyVersionId);
            jsonObject.put("PointtransactionheaderId", pointTransactionHeaderId);
            // A float rate goes out as a number, for example 4.5; a NaN or infinite rate makes put
            // throw, so Message and FeedbackList are then left out.
            jsonObject.put("Rate", rate);
            jsonObject.put("Message", message);
            jsonObject.put("FeedbackList", feedbackItems);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ApiRequests.subscribe(listener, feedbackApi.saveFeedBackBack(ApiRequests.body(jsonObject)), callback);
    }
}
