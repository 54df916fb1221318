/*
 * Sends the banner request of the more tab: it builds a JSON body from the two flags, posts it
 * through its own Retrofit interface, and follows the same loading, threading and error chain as
 * ApiRequests.subscribe, written out inline.
 */
package com.sollevan.ok.platform.network.service;

import app.answer.AppConstants;

import com.sollevan.ok.base.BaseContract;
import com.sollevan.ok.base.BaseViewModel;
import com.sollevan.ok.base.RetrofitFactory;
import com.sollevan.ok.data.retrofit.GeneralApi;
import com.sollevan.ok.domain.entities.webapiresponse.general.GetBanersResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * Requests of the "more" tab. Loading starts and ends and error messages go to the listener, the
 * result to the callback.
 */
public final class MoreListAPIService {

    private final BaseContract.ObservableRequest listener;
    /**
     * Built once per instance against the main address, so each service object has its own client.
     */
    private final GeneralApi generalApi = new RetrofitFactory().initRetrofit(AppConstants.MAIN_URL).create(GeneralApi.class);

    public MoreListAPIService(BaseContract.ObservableRequest listener) {
        this.listener = listener;
    }

    /**
     * type goes out as a JSON boolean and isMain as a number, for example
     * {"type":true,"IsMain":1}.
     */
    public Disposable getSliderBanner(boolean type, int isMain, Function1<? super GetBanersResponse, Unit> callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", type);
            jsonObject.put("IsMain", isMain);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        // Loading starts before subscribing, so the listener sees it even if the request fails at
        // once; FINISH_LOADING follows in doFinally.
        listener.getOnLoading().onNext(BaseViewModel.LoadingState.START_LOADING);
        return generalApi.getBaners(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> listener.getOnLoading().onNext(BaseViewModel.LoadingState.FINISH_LOADING))
                .subscribe(callback::invoke, error -> listener.getOnError().onNext(String.valueOf(error.getMessage())));
    }
}
