package com.sollevan.ok.data.retrofit;

import b.WGR_2;

import com.sollevan.ok.domain.entities.BaseEntity;
import com.sollevan.ok.domain.entities.DoPredictionMatchTeamModel;
import com.sollevan.ok.domain.entities.GetMatchCategoryModel;
import com.sollevan.ok.domain.entities.GetMatchGroupingContestantsModel;
import com.sollevan.ok.domain.entities.GetMatchGroupingListModel;
import com.sollevan.ok.domain.entities.GetMatchListModel;
import com.sollevan.ok.domain.entities.GetPredictionRankingModel;
import com.sollevan.ok.domain.entities.GetSingleOppMatchList;
import com.sollevan.ok.domain.entities.SavePredictionMatchGroupModel;

import et.JAZ_2;

import fx.NZV_2;
import fx.SUU_2;

import java.util.List;

/**
 * Every response is wrapped in BaseEntity with a payload type. List payloads come back as a List,
 * and savePredictionMatchTeam carries no payload (Void).
 */
public interface MatchPredictionApi {

    @SUU_2("/MatchPrediction/GetMatchList")
    WGR_2<BaseEntity<List<GetMatchListModel>>> getMatchList(@NZV_2 JAZ_2 jsonRequestBody);

    @SUU_2("/MatchPrediction/DoPredictionMatchTeam")
    WGR_2<BaseEntity<DoPredictionMatchTeamModel>> doPredictionMatchTeam(@NZV_2 JAZ_2 jsonRequestBody);

    @SUU_2("/MatchPrediction/GetMatchCategory")
    WGR_2<BaseEntity<List<GetMatchCategoryModel>>> getMatchCategoryModel(@NZV_2 JAZ_2 jsonRequestBody);

    @SUU_2("/MatchPrediction/GetMatchGroupingList")
    WGR_2<BaseEntity<List<GetMatchGroupingListModel>>> getMatchGroupingList(@NZV_2 JAZ_2 jsonRequestBody);

    @SUU_2("/MatchPrediction/SavePredictionMatchGroup")
    WGR_2<BaseEntity<SavePredictionMatchGroupModel>> savePredictionMatchGroup(@NZV_2 JAZ_2 jsonRequestBody);

    /**
     * The payload type is Void, so only the wrapper's fields are meaningful to callers.
     */
    @SUU_2("/MatchPrediction/SavePredictionMatchTeam")
    WGR_2<BaseEntity<Void>> savePredictionMatchTeam(@NZV_2 JAZ_2 jsonRequestBody);

    @SUU_2("/MatchPrediction/GetMatchGroupingContestants")
    WGR_2<BaseEntity<GetMatchGroupingContestantsModel>> getMatchGroupingContestants(@NZV_2 JAZ_2 jsonRequestBody);

    /**
     * The Java name differs from the path: this calls GetMatchTeamList.
     */
    @SUU_2("/MatchPrediction/GetMatchTeamList")
    WGR_2<BaseEntity<List<GetSingleOppMatchList>>> getSingleOpponentMatchList(@NZV_2 JAZ_2 jsonRequestBody);

    /**
     * The Java name differs from the path: this calls GetMatchUserRatings and maps the result to
     * the ranking model.
     */
    @SUU_2("/MatchPrediction/GetMatchUserRatings")
    WGR_2<BaseEntity<GetPredictionRankingModel>> getMatchPredictionRanking(@NZV_2 JAZ_2 jsonRequestBody);
}
