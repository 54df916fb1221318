/*
 * Requests the teams of one single-opponent match for a contact through MatchPredictionAPIService,
 * which is built with this view model. The callback receives the server's BaseEntity, and the
 * returned Disposable lets the caller cancel the request.
 */
package com.sollevan.ok.ui.fragment.predictions.list.singleopponent;

import com.sollevan.ok.base.BaseViewModel;
import com.sollevan.ok.domain.entities.BaseEntity;
import com.sollevan.ok.domain.entities.GetSingleOppMatchList;
import com.sollevan.ok.platform.network.service.prediction.MatchPredictionAPIService;

import io.reactivex.disposables.Disposable;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SinglePredictListMainViewModel extends BaseViewModel {

    private final MatchPredictionAPIService matchPredictionAPIService = new MatchPredictionAPIService(this);

    public Disposable getMatchTeamList(String matchId, String contactId, Function1<? super BaseEntity<List<GetSingleOppMatchList>>, Unit> callback) {
        return matchPredictionAPIService.getSingleOppMatchList(matchId, contactId, callback);
    }
}
