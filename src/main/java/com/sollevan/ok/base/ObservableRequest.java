/*
 * Subscribes a wrapped RxJava Observable or Single on the io scheduler, passes each value through
 * ServerResponseCheck, and delivers it on the Android main thread to listeners that are set up by
 * chaining calls and then started with run. Every delivery is gated by the TaskListener's
 * onCanEmitListeners. By default the start, error and complete listeners forward to the
 * TaskListener, and the setters replace them. A 401 is not shown to the listeners; instead the
 * request joins a static queue shared by all instances. A delayed token refresh then either reruns
 * every queued request or fails them all with one error. Other errors reach the listeners after
 * 300 ms.
 */
package com.sollevan.ok.base;

import io.reactivex.Single;
import io.reactivex.Observable;

import com.sollevan.ok.data.retrofit.MasterDataApi;
import com.sollevan.ok.domain.entities.GetRefreshTokenRequest;
import com.sollevan.ok.domain.entities.base.AuthorizeError;
import com.sollevan.ok.domain.entities.webapiresponse.GetRefreshTokenResponse;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import app.repository.UserRepository;
import app.filter.AppSettings;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.schedulers.Schedulers;
import retrofit2.HttpException;

/**
 * Wraps an observable and hands its result, error and completion to the listeners.
 * <p>
 * Requests that fail with 401 are queued and run again after the token has been refreshed.
 */
public final class ObservableRequest<T> {

    /**
     * Holds either a Observable or an Single. run() throws for any other type, so the field is typed
     * Object only to accept both.
     */
    @SuppressWarnings("all")
    public
    Object observable;

    /**
     * Null by default, so results are dropped unless onResponse is chained.
     */
    private
    ResponseListener<T> responseListener;

    /**
     * The default reads the listener field at call time, so a TaskListener set later through
     * setEventListener still receives it.
     */
    private
    StartListener startListener = new StartListener() {
        @Override
        public
        void onStart() {
            if (listener != null) ObservableRequest.this.listener.onStartTask();
        }
    };

    private
    CompleteListener completeListener = new CompleteListener() {
        @Override
        public
        void onComplete() {
            if (listener != null) listener.onCompleteTask();
        }
    };

    private
    ErrorListener errorListener = new ErrorListener() {
        @Override
        public
        void onError(Throwable t, ObservableRequest<?> r) {
            if (listener != null) listener.onErrorTask(t, r);
        }
    };

    /**
     * With no TaskListener, emission is always allowed; otherwise the listener is asked again at
     * each emission.
     */
    private
    CanEmitGuard canEmitGuard = new CanEmitGuard() {
        @Override
        public
        boolean onCanEmit() {
            return listener == null || listener.onCanEmitListeners();
        }
    };

    private
    TaskListener listener;

    /**
     * Static and shared by every request on any thread; all access synchronizes on the list
     * itself.
     */
    private static ArrayList<ObservableRequest> pendingRequests = new ArrayList<ObservableRequest>();

    /**
     * Holds the one scheduled refresh. Each new 401 disposes it and schedules another 500 ms
     * later, so 401s arriving within that window lead to a single refresh.
     */
    private static Disposable refreshSubscription;

    public
    interface CompleteListener {
        void onComplete();
    }

    public
    interface ErrorListener {
        void onError(Throwable throwable, ObservableRequest<?> r);
    }

    public
    interface ResponseListener<T> {
        void onResponse(T result);
    }

    public
    interface StartListener {
        void onStart();
    }

    public
    interface CanEmitGuard {
        boolean onCanEmit();
    }

    public
    interface TaskListener {

        boolean onCanEmitListeners();

        void onStartTask();

        void onErrorTask(Throwable throwable, ObservableRequest<?> r);

        void onCompleteTask();
    }


    /**
     * With no TaskListener the default listeners do nothing and canEmit is always true.
     */
    public
    ObservableRequest(Observable<T> observable) {

        this.observable = observable;
    }

    public
    ObservableRequest(TaskListener l, Single<T> observable) {

        this.observable = observable;
        this.listener = l;
    }

    public
    ObservableRequest(TaskListener l, Observable<T> observable) {

        this.observable = observable;
        this.listener = l;
    }

    /**
     * Passing null suppresses this callback, since run checks for null before calling it.
     */
    public final
    ObservableRequest<T> onStart(StartListener sl) {

        this.startListener = sl;
        return this;
    }

    /**
     * Replaces the default that forwards to TaskListener.onErrorTask; null silences errors.
     */
    public final
    ObservableRequest<T> onError(ErrorListener el) {

        this.errorListener = el;
        return this;
    }

    public final
    ObservableRequest<T> onComplete(CompleteListener cl) {

        this.completeListener = cl;
        return this;
    }

    public final
    ObservableRequest<T> onResponse(ResponseListener<T> rl) {

        this.responseListener = rl;
        return this;
    }

    public final
    ObservableRequest<T> setEventListener(TaskListener listener) {

        this.listener = listener;
        return this;
    }


    @SuppressWarnings({"resource", "all"})
    public final
    Disposable run() {

        // The start listener runs synchronously on the caller's thread, before any subscription.
        if (startListener != null) startListener.onStart();
        Disposable disposable = null;
        if (observable instanceof Observable) {

            // Values and completion arrive on the main thread; anything thrown by
            // ServerResponseCheck goes to handleError like a network error.
            disposable = ((Observable) observable).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new ServerResponseCheck<>()).subscribe(result -> emitResponse((T) result), e -> handleError((Throwable) e), () -> notifyComplete());
        }

        else if (observable instanceof Single) {

            // Single has no completion callback here. emitResponse fires onComplete for this type
            // instead.
            disposable = ((Single) observable).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new ServerResponseCheck<>()).subscribe(result -> emitResponse((T) result), e -> handleError((Throwable) e));
        } else throw Exceptions.propagate(new Exception("Invalid observable type"));
        // The caller keeps this to cancel the request; disposing it stops the callbacks of this
        // run.
        return disposable;
    }

    private
    void notifyComplete() {

        if (completeListener != null && canEmit()) completeListener.onComplete();
    }

    /**
     * Runs on the delay scheduler's thread and blocks on the refresh call. Requests queued
     * meanwhile wait for the next refresh.
     */
    private static
    void refreshToken(Boolean mock) throws Exception {
        final GetRefreshTokenRequest getRefreshTokenRequest;
        GetRefreshTokenResponse response = null;
        MasterDataApi api = new RetrofitFactory().initRetrofit("https://backend.example/").create(MasterDataApi.class);
        try {
            final String primaryMobile;
            // Uses the stored user's primary mobile when it is non-empty; otherwise uses the
            // number saved under MOBILE_NUMBER_IN_OTP.
            if (UserRepository.getInstance().getUserInfo() != null && UserRepository.getInstance().getUserInfo().getPrimaryMobile() != null && !UserRepository.getInstance().getUserInfo().getPrimaryMobile().equals("")) {
                primaryMobile = UserRepository.getInstance().getUserInfo().getPrimaryMobile();
            } else {
                primaryMobile = AppSettings.get("MOBILE_NUMBER_IN_OTP", String.class);
            }
            getRefreshTokenRequest = new GetRefreshTokenRequest(primaryMobile, AppSettings.getInstance().getJwtToken());
            // Blocks the scheduler thread until the refresh call answers or fails.
            response = api.getRefreshToken(getRefreshTokenRequest).blockingSingle();
            // The queue is copied and cleared under the lock, so a rerun that gets another 401
            // joins a fresh queue instead of the one being iterated.
            if (response.getSuccess()) {
                AppSettings.getInstance().setJwtToken(response.getData());
                ArrayList<ObservableRequest> queued;
                synchronized (pendingRequests) {
                    queued = new ArrayList<ObservableRequest>(pendingRequests);
                    pendingRequests.clear();
                }
                Iterator iterator = queued.iterator();
                while (iterator.hasNext()) {
                    ObservableRequest queuedRequest = (ObservableRequest) iterator.next();
                    // Rerunning calls the start listener again and subscribes to the stored source
                    // anew.
                    queuedRequest.run();
                }
            } else {
                // A refresh answer that reports failure is turned into a ServerException and sent
                // to all waiting requests.
                failPending(new ServerException(response.getMessage(), response));
            }
        } catch (Exception exception) {
            // code stays 0 when neither the exception nor its cause is an HttpException. In that
            // case the cast failure is only printed.
            int code = 0;
            // Retrofit errors may arrive wrapped, so the cause is checked too.
            Throwable httpError = exception instanceof HttpException ? exception : exception.getCause();
            try {
                code = ((HttpException) httpError).code();
            } catch (Exception castException) {
                castException.printStackTrace();
            }
            // A 403, 400 or 401 on refresh is reported to all waiting requests as an AuthorizeError.
            // Any other failure passes the original exception through.
            if (httpError != null && httpError instanceof HttpException && (code == 403 || code == 400 || code == 401)) {
                failPending(new AuthorizeError(""));
            } else {
                failPending(exception);
            }
        }
    }


    /**
     * Snapshots and clears the queue under the lock, then calls handleError outside it; each
     * request then reaches its listeners after the 300 ms delay.
     */
    private static
    void failPending(Throwable e) {

        ArrayList<ObservableRequest> failed;
        synchronized (pendingRequests) {
            failed = new ArrayList<ObservableRequest>(pendingRequests);
            pendingRequests.clear();
        }
        for (ObservableRequest r : failed) {
            r.handleError(e);
        }
    }

    @SuppressWarnings("all")
    private
    void handleError(Throwable throwable) {
        // Only an HTTP 401 is queued for a refresh; every other error goes straight to delayed
        // delivery.
        if (throwable instanceof HttpException && ((HttpException) throwable).code() == 401) {
            synchronized (pendingRequests) {
                pendingRequests.add(this);
            }
            if (refreshSubscription != null && !refreshSubscription.isDisposed()) {
                refreshSubscription.dispose();
            }
            // delay runs on RxJava's computation scheduler by default, so refreshToken blocks that
            // thread and not the main one.
            refreshSubscription = Observable.just(true).delay(500, TimeUnit.MILLISECONDS).subscribe(mock -> refreshToken(mock), ex -> failPending(ex));
        } else {
            // Waits 300 ms, then delivers the error on the main thread through emitError.
            Observable.just(true).delay(300, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(aBoolean -> emitError(throwable, aBoolean));
        }
    }

    @SuppressWarnings("all")
    private
    void emitError(Throwable e, Boolean aBoolean) throws Exception {
        // canEmit is checked separately before the error and before the completion that follows
        // it.
        if (errorListener != null && canEmit()) errorListener.onError(e, this);

        if (completeListener != null && canEmit()) completeListener.onComplete();
    }

    @SuppressWarnings("all")
    private
    void emitResponse(T result) {

        if (responseListener != null && canEmit()) responseListener.onResponse(result);

        // Only Single completes here. Observable completes through notifyComplete in its onComplete
        // callback.
        if (completeListener != null && observable instanceof Single && canEmit()) completeListener.onComplete();
    }

    private
    boolean canEmit() {

        // canEmitGuard is never replaced, so this always defers to the TaskListener rule above.
        return canEmitGuard.onCanEmit();
    }

}
