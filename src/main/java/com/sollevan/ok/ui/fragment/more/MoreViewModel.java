/*
 * View model for a more-options screen: it supplies the active menu entries from a repository and
 * requests slider banners through a network service, which hands each result to a callback
 * supplied by the caller.
 */
package com.sollevan.ok.ui.fragment.more;

import app.repository.MenuRepository;

import io.reactivex.Observable;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import com.sollevan.ok.base.BaseViewModel;
import com.sollevan.ok.domain.entities.webapiresponse.GetMenuSettingResponse;
import com.sollevan.ok.domain.entities.webapiresponse.general.GetBanersResponse;
import com.sollevan.ok.platform.network.service.MoreListAPIService;

import io.reactivex.disposables.Disposable;

import java.util.List;

public final class MoreViewModel extends BaseViewModel {

    private final MoreListAPIService moreListAPIService = new MoreListAPIService(this);

    public final List<GetMenuSettingResponse.DataBean> getAllMenuItems() {
        // Runs synchronously, because blockingGet waits for the filtered list; if the repository
        // holds no entries, the result is an empty list.
        final Object blockingGet = Observable.fromIterable(MenuRepository.getMenuItems())
                .filter(MenuActiveFilter.INSTANCE)
                .toList()
                .blockingGet();

        Intrinsics.checkExpressionValueIsNotNull(blockingGet, "Observable.fromIterable<\u2026           .blockingGet()");

        return (List<GetMenuSettingResponse.DataBean>) blockingGet;
    }

    public final Disposable getSliderBanner(boolean type, int IsMain, Function1<? super GetBanersResponse, Unit> callback) {
        Intrinsics.checkParameterIsNotNull(callback, "callback");

        // Returns the Disposable so the caller can cancel the request; a null callback has already
        // been rejected by checkParameterIsNotNull.
        return moreListAPIService.getSliderBanner(type, IsMain, callback);
    }
}
