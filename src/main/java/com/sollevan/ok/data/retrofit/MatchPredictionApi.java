/*
 * Declares the match prediction endpoints, each a POST from the host root that returns an
 * Observable of BaseEntity wrapping its payload. The type parameter is a List of models for
 * listing calls or a single model for action and detail calls, so callers unwrap the envelope
 * before reading results.
 */
package com.sollevan.ok.data.retrofit;

import io.reactivex.Observable;

import com.sollevan.ok.domain.entities.BaseEntity;
import com.sollevan.ok.domain.entities.DoPredictionMatchTeamModel;
import com.sollevan.ok.domain.entities.GetMatchCategoryModel;
import com.sollevan.ok.domain.entities.GetMatchGroupingContestantsModel;
import com.sollevan.ok.domain.entities.GetMatchGroupingListModel;
import com.sollevan.ok.domain.entities.GetMatchListModel;
import com.sollevan.ok.domain.entities.GetPredictionRankingModel;
import com.sollevan.ok.domain.entities.GetSingleOppMatchList;
import com.sollevan.ok.domain.entities.SavePredictionMatchGroupModel;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import java.util.List;

public interface MatchPredictionApi {

    @POST("/MatchPrediction/GetMatchList")
    Observable<BaseEntity<List<GetMatchListModel>>> getMatchList(@Body RequestBody jsonRequestBody);

    @POST("/MatchPrediction/DoPredictionMatchTeam")
    Observable<BaseEntity<DoPredictionMatchTeamModel>> doPredictionMatchTeam(@Body RequestBody jsonRequestBody);

    @POST("/MatchPrediction/GetMatchCategory")
    Observable<BaseEntity<List<GetMatchCategoryModel>>> getMatchCategoryModel(@Body RequestBody jsonRequestBody);

    @POST("/MatchPrediction/GetMatchGroupingList")
    Observable<BaseEntity<List<GetMatchGroupingListModel>>> getMatchGroupingList(@Body RequestBody jsonRequestBody);

    @POST("/MatchPrediction/SavePredictionMatchGroup")
    Observable<BaseEntity<SavePredictionMatchGroupModel>> savePredictionMatchGroup(@Body RequestBody jsonRequestBody);

    /**
     * The payload type is Void, so only the BaseEntity envelope carries information back and there
     * is no model to read.
     */
    @POST("/MatchPrediction/SavePredictionMatchTeam")
    Observable<BaseEntity<Void>> savePredictionMatchTeam(@Body RequestBody jsonRequestBody);

    @POST("/MatchPrediction/GetMatchGroupingContestants")
    Observable<BaseEntity<GetMatchGroupingContestantsModel>> getMatchGroupingContestants(@Body RequestBody jsonRequestBody);

    /**
     * The method name differs from the path: getSingleOpponentMatchList calls GetMatchTeamList.
     */
    @POST("/MatchPrediction/GetMatchTeamList")
    Observable<BaseEntity<List<GetSingleOppMatchList>>> getSingleOpponentMatchList(@Body RequestBody jsonRequestBody);

    /**
     * Likewise, getMatchPredictionRanking calls GetMatchUserRatings and parses the result into a
     * ranking model.
     */
    @POST("/MatchPrediction/GetMatchUserRatings")
    Observable<BaseEntity<GetPredictionRankingModel>> getMatchPredictionRanking(@Body RequestBody jsonRequestBody);
}
