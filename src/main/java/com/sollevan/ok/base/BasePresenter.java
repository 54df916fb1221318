/*
 * Base presenter that holds its view-side callback and collects Rx subscriptions so they can be
 * cancelled together. It answers session questions from the user repository and location helper
 * singletons.
 */
package com.sollevan.ok.base;

import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.utility.LocationHelper;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import app.ui.contract.RetryCallback;
import app.ui.contract.UserSession;
import app.repository.UserRepository;

public abstract class BasePresenter<MP extends RetryCallback> implements UserSession {

    /**
     * Static, so every presenter instance returns the same shared failed-request list.
     */
    private static List<ObservableRequest> failedTasks = new ArrayList<>();

    private CompositeDisposable disposables;
    public MP modelPresenter;

    public BasePresenter(MP modelPresenter) {
        this.modelPresenter = modelPresenter;
    }

    @Override
    public List<ObservableRequest> getFailedTaskList() {
        return failedTasks;
    }


    @Override
    public final void addDispose(Disposable dispose) {
        // The composite is created on first use.
        if (disposables == null)
            disposables = new CompositeDisposable();
        disposables.add(dispose);
    }

    @Override
    public final void cancelDispose() {
        // clear disposes every added subscription but leaves the composite usable for later
        // addDispose calls.
        if (disposables != null)
            disposables.clear();
    }


    @Override
    public User getUserInfo() {
        return UserRepository.getInstance().getUserInfo();
    }

    @Override
    public final boolean isLogin() {
        // A user counts as logged in exactly when the repository holds non-null user info.
        return UserRepository.getInstance().getUserInfo() != null;
    }


    @Override
    public LocationHelper getUserLocationHelper() {
        return LocationHelper.getInstance();
    }
}
