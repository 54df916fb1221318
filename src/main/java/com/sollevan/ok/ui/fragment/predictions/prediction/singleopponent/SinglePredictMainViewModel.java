/*
 * Sends one score prediction, with its match-team id, prediction id, home and away goals and
 * contact id, to MatchPredictionAPIService. The answer carries no data (BaseEntity of Void), so
 * the callback reads only its success flag and message; the returned Disposable cancels the call.
 */
package com.sollevan.ok.ui.fragment.predictions.prediction.singleopponent;

import com.sollevan.ok.base.BaseViewModel;
import com.sollevan.ok.domain.entities.BaseEntity;
import com.sollevan.ok.platform.network.service.prediction.MatchPredictionAPIService;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SinglePredictMainViewModel extends BaseViewModel {

    private final MatchPredictionAPIService matchPredictionAPIService = new MatchPredictionAPIService(this);

    /**
     * Primitive ints: SinglePredictMainFragment returns early on a missing score, so no null is
     * unboxed on the way here.
     */
    public Disposable savePrediction(String matchTeamId, String matchTeamPredictionId, int homeScore, int awayScore, String contactId, Function1<? super BaseEntity<Void>, Unit> callback) {
        return matchPredictionAPIService.savePredictionMatchTeam(matchTeamId, matchTeamPredictionId, homeScore, awayScore, contactId, callback);
    }
}
