/*
 * Fetches one match's prediction ranking for a contact from MatchPredictionAPIService and passes
 * the server's answer, whose data is a GetPredictionRankingModel, to the callback. The caller
 * disposes the returned Disposable to stop the request.
 */
package com.sollevan.ok.ui.fragment.predictions.rank;

import com.sollevan.ok.base.BaseViewModel;
import com.sollevan.ok.domain.entities.BaseEntity;
import com.sollevan.ok.domain.entities.GetPredictionRankingModel;
import com.sollevan.ok.platform.network.service.prediction.MatchPredictionAPIService;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MatchPredictionRankingViewModel extends BaseViewModel {

    private final MatchPredictionAPIService matchPredictionAPIService = new MatchPredictionAPIService(this);

    public Disposable getPredictionRanking(String matchId, String contactId, Function1<? super BaseEntity<GetPredictionRankingModel>, Unit> callback) {
        return matchPredictionAPIService.getPredictionRanking(matchId, contactId, callback);
    }
}
