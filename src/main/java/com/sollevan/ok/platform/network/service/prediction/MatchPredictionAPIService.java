package com.sollevan.ok.platform.network.service.prediction;

import app.answer.AppConstants;

import com.sollevan.ok.base.BaseContract;
import com.sollevan.ok.base.BaseViewModel;
import com.sollevan.ok.base.RetrofitFactory;
import com.sollevan.ok.data.retrofit.MatchPredictionApi;
import com.sollevan.ok.domain.entities.BaseEntity;
import com.sollevan.ok.domain.entities.GetMatchListModel;
import com.sollevan.ok.domain.entities.GetPredictionRankingModel;
import com.sollevan.ok.domain.entities.GetSingleOppMatchList;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * Requests of the match predictions. Loading starts and ends and error messages go to the
 * listener, the result to the callback.
 */
public final class MatchPredictionAPIService {

    private final BaseContract.ObservableRequest listener;
    private final MatchPredictionApi matchPredictionApi = new RetrofitFactory().initRetrofit(AppConstants.MAIN_URL).create(MatchPredictionApi.class);

    public MatchPredictionAPIService(BaseContract.ObservableRequest listener) {
        this.listener = listener;
    }

    public Disposable getMatchList(String contactId, Function1<? super BaseEntity<List<GetMatchListModel>>, Unit> callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ContactId", contactId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return subscribe(matchPredictionApi.getMatchList(getBody(jsonObject)), callback);
    }

    public Disposable getSingleOppMatchList(String matchId, String contactId, Function1<? super BaseEntity<List<GetSingleOppMatchList>>, Unit> callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("MatchId", matchId);
            jsonObject.put("ContactId", contactId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return subscribe(matchPredictionApi.getSingleOpponentMatchList(getBody(jsonObject)), callback);
    }

    public Disposable savePredictionMatchTeam(String matchTeamId, String matchTeamPredictionId, int homeScore, int awayScore, String contactId, Function1<? super BaseEntity<Void>, Unit> callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("MatchTeamId", matchTeamId);
            jsonObject.put("MatchTeamPredictionId", matchTeamPredictionId);
            jsonObject.put("HomeScore", homeScore);
            jsonObject.put("AwayScore", awayScore);
            jsonObject.put("ContactId", contactId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return subscribe(matchPredictionApi.savePredictionMatchTeam(getBody(jsonObject)), callback);
    }

    public Disposable getPredictionRanking(String matchId, String contactId, Function1<? super BaseEntity<GetPredictionRankingModel>, Unit> callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("MatchId", matchId);
            jsonObject.put("ContactId", contactId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return subscribe(matchPredictionApi.getMatchPredictionRanking(getBody(jsonObject)), callback);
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
