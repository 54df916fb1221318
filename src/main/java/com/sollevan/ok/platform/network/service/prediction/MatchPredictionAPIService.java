package com.sollevan.ok.platform.network.service.prediction;

import app.answer.AppConstants;

import com.sollevan.ok.base.BaseContract;
import com.sollevan.ok.base.RetrofitFactory;
import com.sollevan.ok.data.retrofit.MatchPredictionApi;
import com.sollevan.ok.domain.entities.BaseEntity;
import com.sollevan.ok.domain.entities.GetMatchListModel;
import com.sollevan.ok.domain.entities.GetPredictionRankingModel;
import com.sollevan.ok.domain.entities.GetSingleOppMatchList;
import com.sollevan.ok.platform.network.service.ApiRequests;

import io.reactivex.disposables.Disposable;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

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
        return ApiRequests.subscribe(listener, matchPredictionApi.getMatchList(ApiRequests.body(jsonObject)), callback);
    }

    public Disposable getSingleOppMatchList(String matchId, String contactId, Function1<? super BaseEntity<List<GetSingleOppMatchList>>, Unit> callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("MatchId", matchId);
            jsonObject.put("ContactId", contactId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ApiRequests.subscribe(listener, matchPredictionApi.getSingleOpponentMatchList(ApiRequests.body(jsonObject)), callback);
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
        return ApiRequests.subscribe(listener, matchPredictionApi.savePredictionMatchTeam(ApiRequests.body(jsonObject)), callback);
    }

    public Disposable getPredictionRanking(String matchId, String contactId, Function1<? super BaseEntity<GetPredictionRankingModel>, Unit> callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("MatchId", matchId);
            jsonObject.put("ContactId", contactId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ApiRequests.subscribe(listener, matchPredictionApi.getMatchPredictionRanking(ApiRequests.body(jsonObject)), callback);
    }
}
