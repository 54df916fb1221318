package com.sollevan.ok.domain.usecase.network.prediction;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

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

import io.reactivex.disposables.Disposable;

import java.util.List;

@Metadata(mv = {1, 1, 13}, bv = {1, 0, 3}, k = 1, d1 = {"\0p\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\bf\u0018\u00002\u00020\u0001J(\u0010\u0002\u001a\u00020\u00032\u001e\u0010\u0004\u001a\u001a\u0012\u0010\u0012\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\b0\u00070\u0006\u0012\u0004\u0012\u00020\t0\u0005H&J4\u0010\n\u001a\u00020\u00032\u0006\u0010\u000b\u001a\u00020\f2\b\u0010\r\u001a\u0004\u0018\u00010\f2\u0018\u0010\u0004\u001a\u0014\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u000e0\u0006\u0012\u0004\u0012\u00020\t0\u0005H&J:\u0010\u000f\u001a\u00020\u00032\u0006\u0010\u0010\u001a\u00020\f2\b\u0010\r\u001a\u0004\u0018\u00010\f2\u001e\u0010\u0004\u001a\u001a\u0012\u0010\u0012\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00110\u00070\u0006\u0012\u0004\u0012\u00020\t0\u0005H&J2\u0010\u0012\u001a\u00020\u00032\b\u0010\u0013\u001a\u0004\u0018\u00010\f2\u001e\u0010\u0004\u001a\u001a\u0012\u0010\u0012\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00140\u00070\u0006\u0012\u0004\u0012\u00020\t0\u0005H&J2\u0010\u0015\u001a\u00020\u00032\u0006\u0010\u0010\u001a\u00020\f2\u0006\u0010\r\u001a\u00020\f2\u0018\u0010\u0004\u001a\u0014\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00160\u0006\u0012\u0004\u0012\u00020\t0\u0005H&J:\u0010\u0017\u001a\u00020\u00032\u0006\u0010\u0010\u001a\u00020\f2\b\u0010\r\u001a\u0004\u0018\u00010\f2\u001e\u0010\u0004\u001a\u001a\u0012\u0010\u0012\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00180\u00070\u0006\u0012\u0004\u0012\u00020\t0\u0005H&JJ\u0010\u0019\u001a\u00020\u00032\u0006\u0010\u000b\u001a\u00020\f2\u0006\u0010\r\u001a\u00020\f2\b\u0010\u001a\u001a\u0004\u0018\u00010\f2\f\u0010\u001b\u001a\b\u0012\u0004\u0012\u00020\u001c0\u00072\u0018\u0010\u0004\u001a\u0014\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u001d0\u0006\u0012\u0004\u0012\u00020\t0\u0005H&JN\u0010\u001e\u001a\u00020\u00032\u0006\u0010\u001f\u001a\u00020\f2\b\u0010 \u001a\u0004\u0018\u00010\f2\u0006\u0010!\u001a\u00020\"2\u0006\u0010#\u001a\u00020\"2\b\u0010\r\u001a\u0004\u0018\u00010\f2\u0018\u0010\u0004\u001a\u0014\u0012\n\u0012\b\u0012\u0004\u0012\u00020$0\u0006\u0012\u0004\u0012\u00020\t0\u0005H&J4\u0010%\u001a\u00020\u00032\u0006\u0010\u001f\u001a\u00020\f2\b\u0010\r\u001a\u0004\u0018\u00010\f2\u0018\u0010\u0004\u001a\u0014\u0012\n\u0012\b\u0012\u0004\u0012\u00020&0\u0006\u0012\u0004\u0012\u00020\t0\u0005H&\u00a8\u0006'"}, d2 = {"Lcom/sollevan/ok/domain/usecase/network/prediction/MatchPredictionListApiService;", "", "getMatchCategory", "Lio/reactivex/disposables/Disposable;", "callback", "Lkotlin/Function1;", "Lcom/sollevan/ok/domain/entities/BaseEntity;", "", "Lcom/sollevan/ok/domain/entities/GetMatchCategoryModel;", "", "getMatchGroupingContestants", "matchGroupId", "", "contactId", "Lcom/sollevan/ok/domain/entities/GetMatchGroupingContestantsModel;", "getMatchGroupingList", "matchId", "Lcom/sollevan/ok/domain/entities/GetMatchGroupingListModel;", "getMatchList", "id", "Lcom/sollevan/ok/domain/entities/GetMatchListModel;", "getPredictionRanking", "Lcom/sollevan/ok/domain/entities/GetPredictionRankingModel;", "getSingleOppMatchList", "Lcom/sollevan/ok/domain/entities/GetSingleOppMatchList;", "savePredictionMatchGroup", "matchGroupPredictionId", "predictionContestantsOrder", "Lcom/sollevan/ok/domain/entities/GroupMatchPredictModel;", "Lcom/sollevan/ok/domain/entities/SavePredictionMatchGroupModel;", "savePredictionMatchTeam", "matchTeamId", "matchTeamPredictionId", "homeScore", "", "awayScore", "Ljava/lang/Void;", "singlePredictionDetails", "Lcom/sollevan/ok/domain/entities/DoPredictionMatchTeamModel;", "app_release"})
public interface MatchPredictionListApiService {
    Disposable getMatchCategory(Function1<? super BaseEntity<List<GetMatchCategoryModel>>, Unit> callback);

    Disposable getMatchGroupingContestants(String matchGroupId, String contactId, Function1<? super BaseEntity<GetMatchGroupingContestantsModel>, Unit> callback);

    Disposable getMatchGroupingList(String matchId, String contactId, Function1<? super BaseEntity<List<GetMatchGroupingListModel>>, Unit> callback);

    Disposable getMatchList(String id, Function1<? super BaseEntity<List<GetMatchListModel>>, Unit> callback);

    Disposable getPredictionRanking(String matchId, String contactId, Function1<? super BaseEntity<GetPredictionRankingModel>, Unit> callback);

    Disposable getSingleOppMatchList(String matchId, String contactId, Function1<? super BaseEntity<List<GetSingleOppMatchList>>, Unit> callback);

    Disposable savePredictionMatchGroup(String matchGroupId, String contactId, String matchGroupPredictionId, List<GroupMatchPredictModel> predictionContestantsOrder, Function1<? super BaseEntity<SavePredictionMatchGroupModel>, Unit> callback);

    Disposable savePredictionMatchTeam(String matchTeamId, String matchTeamPredictionId, int homeScore, int awayScore, String contactId, Function1<? super BaseEntity<Void>, Unit> callback);

    Disposable singlePredictionDetails(String matchTeamId, String contactId, Function1<? super BaseEntity<DoPredictionMatchTeamModel>, Unit> callback);
}
