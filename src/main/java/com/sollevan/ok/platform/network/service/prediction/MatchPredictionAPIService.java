/*
 * Builds a JSON body for each match prediction call and runs it through ApiRequests.subscribe,
 * which reports loading and errors to the listener given at construction and hands the parsed
 * response to the callback. The first four calls fill a JSONObject by hand; the rest use the
 * private body helper, which gives the same result from name and value pairs. Group predictions
 * also carry the contestants' order, turned into a JSON array with Gson.
 */
package com.sollevan.ok.platform.network.service.prediction;

import app.answer.AppConstants;

import com.sollevan.ok.base.BaseContract;
import com.sollevan.ok.base.RetrofitFactory;
import com.sollevan.ok.data.retrofit.MatchPredictionApi;
import com.sollevan.ok.domain.entities.BaseEntity;
import com.sollevan.ok.domain.entities.DoPredictionMatchTeamModel;
import com.sollevan.ok.domain.entities.GetMatchCategoryModel;
import com.sollevan.ok.domain.entities.GetMatchGroupingContestantsModel;
import com.sollevan.ok.domain.entities.GetMatchGroupingListModel;
import com.sollevan.ok.domain.entities.GetMatchListModel;
import com.sollevan.ok.domain.entities.GetPredictionRankingModel;
import com.sollevan.ok.domain.entities.GetSingleOppMatchList;
import com.sollevan.ok.domain.entities.GroupMatchPredictModel;
import com.sollevan.ok.domain.entities.SavePredictionMatchGroupModel;
import com.sollevan.ok.domain.usecase.network.prediction.MatchPredictionListApiService;
import com.sollevan.ok.platform.network.service.ApiRequests;

import io.reactivex.disposables.Disposable;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONObject;

import com.google.gson.Gson;

/**
 * Requests of the match predictions. Loading starts and ends and error messages go to the
 * listener, the result to the callback.
 */
public final class MatchPredictionAPIService implements MatchPredictionListApiService {

    private final BaseContract.ObservableRequest listener;
    /**
     * Created per instance against the main address and shared by all calls of this object.
     */
    private final MatchPredictionApi matchPredictionApi = new RetrofitFactory().initRetrofit(AppConstants.MAIN_URL).create(MatchPredictionApi.class);

    public MatchPredictionAPIService(BaseContract.ObservableRequest listener) {
        this.listener = listener;
    }

    @Override
    public Disposable getMatchList(String contactId, Function1<? super BaseEntity<List<GetMatchListModel>>, Unit> callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ContactId", contactId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ApiRequests.subscribe(listener, matchPredictionApi.getMatchList(ApiRequests.body(jsonObject)), callback);
    }

    @Override
    public Disposable getSingleOppMatchList(String matchId, String contactId, Function1<? super BaseEntity<List<GetSingleOppMatchList>>, Unit> callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("MatchId", matchId);
            jsonObject.put("ContactId", contactId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The call goes to getSingleOpponentMatchList, whose result is a list of
        // GetSingleOppMatchList entries.
        return ApiRequests.subscribe(listener, matchPredictionApi.getSingleOpponentMatchList(ApiRequests.body(jsonObject)), callback);
    }

    @Override
    public Disposable savePredictionMatchTeam(String matchTeamId, String matchTeamPredictionId, int homeScore, int awayScore, String contactId, Function1<? super BaseEntity<Void>, Unit> callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Scores go out as JSON numbers and the ids as strings, for example
            // {"MatchTeamId":"m1","MatchTeamPredictionId":"p1","HomeScore":2,"AwayScore":1,"ContactId":"c"}.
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

    @Override
    public Disposable getPredictionRanking(String matchId, String contactId, Function1<? super BaseEntity<GetPredictionRankingModel>, Unit> callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Same body as the single opponent list, {"MatchId":...,"ContactId":...}, sent to the
            // ranking endpoint.
            jsonObject.put("MatchId", matchId);
            jsonObject.put("ContactId", contactId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ApiRequests.subscribe(listener, matchPredictionApi.getMatchPredictionRanking(ApiRequests.body(jsonObject)), callback);
    }

    /** A JSON body of the given names and values, in pairs. */
    private static okhttp3.RequestBody body(Object... namesAndValues) {
        // Names sit at even indexes, each followed by its value: body("MatchId", "7", "ContactId",
        // "c") gives {"MatchId":"7","ContactId":"c"}, and body() gives {}.
        JSONObject jsonObject = new JSONObject();
        try {
            for (int i = 0; i < namesAndValues.length; i += 2) {
                // A name that is not a String throws ClassCastException, and an odd count throws
                // when the missing last value is read; the catch keeps the pairs put so far. A
                // null value leaves its name out.
                jsonObject.put((String) namesAndValues[i], namesAndValues[i + 1]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ApiRequests.body(jsonObject);
    }

    @Override
    public Disposable getMatchCategory(Function1<? super BaseEntity<List<GetMatchCategoryModel>>, Unit> callback) {
        // This call sends no fields; body() with no pairs gives {}.
        return ApiRequests.subscribe(listener, matchPredictionApi.getMatchCategoryModel(body()), callback);
    }

    @Override
    public Disposable getMatchGroupingContestants(String matchGroupId, String contactId, Function1<? super BaseEntity<GetMatchGroupingContestantsModel>, Unit> callback) {
        return ApiRequests.subscribe(listener, matchPredictionApi.getMatchGroupingContestants(body("MatchGroupId", matchGroupId, "ContactId", contactId)), callback);
    }

    @Override
    public Disposable getMatchGroupingList(String matchId, String contactId, Function1<? super BaseEntity<List<GetMatchGroupingListModel>>, Unit> callback) {
        return ApiRequests.subscribe(listener, matchPredictionApi.getMatchGroupingList(body("MatchId", matchId, "ContactId", contactId)), callback);
    }

    @Override
    public Disposable savePredictionMatchGroup(String matchGroupId, String contactId, String matchGroupPredictionId, List<GroupMatchPredictModel> predictionContestantsOrder, Function1<? super BaseEntity<SavePredictionMatchGroupModel>, Unit> callback) {
        JSONArray order;
        try {
            // Serialising with Gson and parsing back gives a JSONArray, so the order nests as an
            // array instead of a quoted string; each element carries the fields Gson writes for
            // GroupMatchPredictModel.
            order = new JSONArray(new Gson().toJson(predictionContestantsOrder));
        } catch (Exception e) {
            // A null list makes Gson write null, which JSONArray cannot parse, so an empty array
            // [] is sent instead; any other failure here does the same.
            order = new JSONArray();
        }
        // Four pairs, with the array last:
        // {"MatchGroupId":...,"ContactId":...,"MatchGroupPredictionId":...,"PredictionContestantsOrder":[...]}.
        return ApiRequests.subscribe(listener, matchPredictionApi.savePredictionMatchGroup(body("MatchGroupId", matchGroupId, "ContactId", contactId,
                "MatchGroupPredictionId", matchGroupPredictionId, "PredictionContestantsOrder", order)), callback);
    }

    @Override
    public Disposable singlePredictionDetails(String matchTeamId, String contactId, Function1<? super BaseEntity<DoPredictionMatchTeamModel>, Unit> callback) {
        // Requests doPredictionMatchTeam with the match team and contact ids and passes on its
        // DoPredictionMatchTeamModel.
        return ApiRequests.subscribe(listener, matchPredictionApi.doPredictionMatchTeam(body("MatchTeamId", matchTeamId, "ContactId", contactId)), callback);
    }
}
