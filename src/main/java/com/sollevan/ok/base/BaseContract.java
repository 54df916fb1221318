/*
 * Holds the ObservableRequest interface that BaseViewModel implements, through which a screen
 * follows a view model's loading state and error messages.
 */
package com.sollevan.ok.base;

import io.reactivex.subjects.PublishSubject;

/**
 * Contracts between view models and the API services they create.
 */
public final class BaseContract {

    private BaseContract() {
    }

    /**
     * What a service reports its requests through: loading starts and ends, and error messages
     * for the screen to show.
     */
    public interface ObservableRequest {

        /**
         * A PublishSubject delivers only events emitted after subscription, so a screen that
         * subscribes late misses earlier ones.
         */
        PublishSubject<BaseViewModel.LoadingState> getOnLoading();

        PublishSubject<String> getOnError();
    }
}
