/*
 * Gathers the two steps every service request repeats, building a JSON body and running the call,
 * so each service supplies only its body and endpoint.
 */
package com.sollevan.ok.platform.network.service;

import com.sollevan.ok.base.BaseContract;
import com.sollevan.ok.base.BaseViewModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * What the services share: a JSON request body, and a call run off the main thread that reports
 * loading start and end and error messages to the listener and hands the result to the callback.
 */
public final class ApiRequests {

    private ApiRequests() {
    }

    /**
     * The body is the object's compact text, sent with the JSON media type and the UTF-8 charset.
     */
    public static RequestBody body(JSONObject jsonObject) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
    }

    /**
     * START_LOADING is sent on the caller's thread before the request runs; the work runs on the
     * io scheduler, results and errors come back on the main thread, and doFinally sends
     * FINISH_LOADING after success, failure or disposal. An error without a message is reported as
     * the string null.
     */
    public static <T> Disposable subscribe(BaseContract.ObservableRequest listener, Observable<T> observable, Function1<? super T, Unit> callback) {
        listener.getOnLoading().onNext(BaseViewModel.LoadingState.START_LOADING);
        return observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> listener.getOnLoading().onNext(BaseViewModel.LoadingState.FINISH_LOADING))
                .subscribe(callback::invoke, error -> listener.getOnError().onNext(String.valueOf(error.getMessage())));
    }
}
