package com.sollevan.ok.platform.network.service.feedback;

import app.answer.AppConstants;

import com.sollevan.ok.base.BaseContract;
import com.sollevan.ok.base.BaseViewModel;
import com.sollevan.ok.base.RetrofitFactory;
import com.sollevan.ok.data.retrofit.FeedbackApi;
import com.sollevan.ok.domain.entities.BaseEntity;
import com.sollevan.ok.domain.entities.BaseResponse;
import com.sollevan.ok.domain.entities.feedback.FeedBackData;
import com.sollevan.ok.domain.entities.feedback.FeedBackList;
import com.sollevan.ok.domain.usecase.network.jv.feedback.IFeedbackApiService;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Feedback requests of a purchase. Loading starts and ends and error messages go to the listener,
 * the result to the callback.
 */
public final class FeedbackAPIService implements IFeedbackApiService {

    private final BaseContract.ObservableRequest listener;
    private final FeedbackApi feedbackApi = new RetrofitFactory().initRetrofit(AppConstants.MAIN_URL).create(FeedbackApi.class);

    public FeedbackAPIService(BaseContract.ObservableRequest listener) {
        this.listener = listener;
    }

    @Override
    public Disposable checkFeedback(String contactId, Function1<? super BaseEntity<FeedBackData>, Unit> callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ContactId", contactId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return subscribe(feedbackApi.getCheckFeedBack(getBody(jsonObject)), callback);
    }

    @Override
    public Disposable saveFeedback(String contactId, String surveyVersionId, String pointTransactionHeaderId, float rate, String message, List<FeedBackList> feedbackList, Function1<? super BaseEntity<BaseResponse>, Unit> callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONArray feedbackItems = new JSONArray();
            for (FeedBackList item : feedbackList) {
                JSONObject feedbackItem = new JSONObject();
                feedbackItem.put("FeedbackID", item.getFeedbackID());
                feedbackItem.put("IsChecked", item.isChecked());
                feedbackItems.put(feedbackItem);
            }
            jsonObject.put("ContactId", contactId);
            jsonObject.put("SurveyversionID", surveyVersionId);
            jsonObject.put("PointtransactionheaderId", pointTransactionHeaderId);
            jsonObject.put("Rate", rate);
            jsonObject.put("Message", message);
            jsonObject.put("FeedbackList", feedbackItems);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return subscribe(feedbackApi.saveFeedBackBack(getBody(jsonObject)), callback);
    }

    private RequestBody getBody(JSONObject jsonObject) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
    }

    private <T> Disposable subscribe(Observable<T> observable, Function1<? super T, Unit> callback) {
        listener.getOnLoading().onNext(BaseViewModel.LoadingState.START_LOADING);
        return observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> listener.getOnLoading().onNext(BaseViewModel.LoadingState.FINISH_LOADING))
                .subscribe(callback::invoke, error -> listener.getOnError().onNext(String.valueOf(error.getMessage())));
    }
}
