/*
 * Holds one loading subject and one error subject per view model, and exposes them through the
 * ObservableRequest contract so services can report on them and screens can subscribe to them.
 */
package com.sollevan.ok.base;

import androidx.lifecycle.ViewModel;

import io.reactivex.subjects.PublishSubject;

/**
 * View model base: the screen subscribes to onLoading to show or close its loading dialog and to
 * onError to show error messages.
 */
public abstract class BaseViewModel extends ViewModel implements BaseContract.ObservableRequest {

    /**
     * The two values sent on onLoading.
     */
    public enum LoadingState {
        START_LOADING,
        FINISH_LOADING
    }

    /**
     * The subjects live as long as the view model; a ViewModel outlives configuration changes, so
     * a recreated screen subscribes to the same subjects again.
     */
    private final PublishSubject<LoadingState> onLoading = PublishSubject.create();
    private final PublishSubject<String> onError = PublishSubject.create();

    @Override
    public PublishSubject<LoadingState> getOnLoading() {
        return onLoading;
    }

    @Override
    public PublishSubject<String> getOnError() {
        return onError;
    }
}
