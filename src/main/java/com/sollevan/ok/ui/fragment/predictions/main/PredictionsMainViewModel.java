/*
 * Fetches the list of prediction matches for a contact from MatchPredictionAPIService and hands
 * the server's answer to the caller's callback. The returned Disposable is how the caller cancels
 * the request; PredictionsMainFragment adds it to its composite.
 */
package com.sollevan.ok.ui.fragment.predictions.main;

import com.sollevan.ok.base.BaseViewModel;
import com.sollevan.ok.domain.entities.BaseEntity;
import com.sollevan.ok.domain.entities.GetMatchListModel;
import com.sollevan.ok.platform.network.service.prediction.MatchPredictionAPIService;

import io.reactivex.disposables.Disposable;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PredictionsMainViewModel extends BaseViewModel {

    private final MatchPredictionAPIService matchPredictionAPIService = new MatchPredictionAPIService(this);

    public Disposable getMatchList(String contactId, Function1<? super BaseEntity<List<GetMatchListModel>>, Unit> callback) {
        return matchPredictionAPIService.getMatchList(contactId, callback);
    }
}
