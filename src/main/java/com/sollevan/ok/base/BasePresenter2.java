/*
 * Ties a view to its model: the constructor stores the view and asks the subclass for a model,
 * runTask subscribes requests into the model's disposables, and the TaskListener callbacks drive
 * the view's loading and error dialogs. A request that fails with IOException waits in the model's
 * failed list until onInternetConnected runs it again. onDestroy marks the presenter destroyed,
 * closes its error dialog and cancels the model's subscriptions.
 */
package com.sollevan.ok.base;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sollevan.ok.R;
import com.sollevan.ok.domain.entities.base.AuthorizeError;
import com.sollevan.ok.utility.UserSessionManager;

import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.answer.AppConstants;
import app.ui.contract.BaseView;
import app.ui.contract.UserSession;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Presenter base: holds the view and the model it creates, runs requests with the model's
 * disposables, builds the service clients and handles request start, errors and completion for
 * the view.
 */
public abstract class BasePresenter2<V extends BaseView, M extends UserSession> implements ObservableRequest.TaskListener {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    protected V mView;
    protected M mModel;
    /**
     * The one error dialog the presenter tracks; destroyErrorDialog closes it and sets it to null.
     */
    private MaterialDialog errorDialog;
    /**
     * Set only by onDestroy and never cleared, so a destroyed presenter stays silent.
     */
    private boolean destroyed;

    protected BasePresenter2(V view) {
        mView = view;
        // getModelInstance runs inside this constructor, before the subclass's own field
        // initialisers, so an override must not read the subclass's fields.
        mModel = getModelInstance();
    }

    public abstract M getModelInstance();

    public V getView() {
        return mView;
    }

    public M getModel() {
        return mModel;
    }

    /**
     * The request's subscription belongs to the model, so cancelling the model's disposables
     * stops it.
     */
    public void runTask(ObservableRequest<?> request) {
        // Retry and onInternetConnected call this again with the same request object, subscribing
        // it anew.
        mModel.addDispose(request.run());
    }

    public RequestBody getBody(JSONObject jsonObject) {
        // The JSON media type carries charset utf-8, so the object's text is sent as UTF-8.
        return RequestBody.create(JSON, jsonObject.toString());
    }

    public <T> T createRetrofit(Class<T> service) {
        return createRetrofit(service, AppConstants.MAIN_URL);
    }

    public <T> T createRetrofit(Class<T> service, String baseUrl) {
        // Every call builds a new OkHttp client and Retrofit instance; nothing is shared between
        // services.
        return new RetrofitFactory().initRetrofit(baseUrl).create(service);
    }

    /**
     * Timeouts are in seconds, given as connect, read and write.
     */
    public <T> T createRetrofit(Class<T> service, int connectTimeout, int readTimeout, int writeTimeout) {
        return createRetrofit(service, AppConstants.MAIN_URL, connectTimeout, readTimeout, writeTimeout);
    }

    public <T> T createRetrofit(Class<T> service, String baseUrl, int connectTimeout, int readTimeout, int writeTimeout) {
        // withoutToken is always false here, so these clients send the stored token.
        return new RetrofitFactory().initRetrofit(baseUrl, connectTimeout, readTimeout, writeTimeout, false).create(service);
    }

    /**
     * For the calls made before the user has a token (login, sign-up, one-time code): with
     * withoutToken set, no stored token is sent.
     */
    public <T> T createRetrofit(Class<T> service, boolean withoutToken) {
        // The three timeouts are the 30-second default.
        return new RetrofitFactory().initRetrofit(AppConstants.MAIN_URL, RetrofitFactory.DEFAULT_TIMEOUT,
                RetrofitFactory.DEFAULT_TIMEOUT, RetrofitFactory.DEFAULT_TIMEOUT, withoutToken).create(service);
    }

    @Override
    public boolean onCanEmitListeners() {
        // Once onDestroy has run, this stays false; it is also false while the view returns no
        // activity.
        return !destroyed && mView.getActivity() != null;
    }

    @Override
    public void onStartTask() {
        // Any error dialog left from an earlier failure is closed before loading shows.
        destroyErrorDialog();
        mView.showLoadingDialog();
    }

    @Override
    public void onCompleteTask() {
        mView.dismissLoadingDialog();
    }

    /**
     * An expired session logs the user out and opens login; a server refusal shows its message;
     * a lost connection keeps the request until the internet is back; any other failure offers
     * to run the request again.
     */
    @Override
    public void onErrorTask(Throwable throwable, ObservableRequest<?> request) {
        // The loading dialog is closed first, whichever branch follows.
        mView.dismissLoadingDialog();
        if (throwable instanceof AuthorizeError) {
            UserSessionManager.getInstance().logoutUser();
            mView.gotoActivityLogin();
        } else if (throwable instanceof ServerException) {
            errorDialog = mView.showConfirmDialog(throwable.getMessage(), null);
        } else if (throwable instanceof IOException) {
            // The request object itself is kept, so onInternetConnected can run it unchanged.
            mModel.getFailedTaskList().add(request);
            mView.showNoInternetDialog();
        } else {
            // The retry button closes the dialog and sends the same request through runTask again,
            // which starts the loading dialog once more.
            destroyErrorDialog();
            errorDialog = mView.showQuestionDialog(mView.getStringFromResource(R.string.system_message),
                    mView.getStringFromResource(R.string.error_occurred),
                    mView.getStringFromResource(R.string.retry), v -> {
                        destroyErrorDialog();
                        runTask(request);
                    },
                    mView.getStringFromResource(R.string.cancel), v -> destroyErrorDialog());
        }
    }

    public void destroyErrorDialog() {
        if (errorDialog != null) {
            errorDialog.dismiss();
            errorDialog = null;
        }
    }

    /**
     * Runs again every request that failed for want of a connection.
     */
    public void onInternetConnected() {
        mView.hideNoInternetDialog();
        // The list is copied and cleared before rerunning, because a rerun that fails offline adds
        // itself back. With failed A and B, the copy holds A and B and the list empties; if A
        // fails again, the list becomes A alone instead of growing while it is being iterated.
        List<ObservableRequest> failedTasks = new ArrayList<>(mModel.getFailedTaskList());
        mModel.getFailedTaskList().clear();
        for (ObservableRequest<?> request : failedTasks) {
            runTask(request);
        }
    }

    public void onDestroy() {
        // The flag is set first, so onCanEmitListeners already answers false while the model's
        // subscriptions are cancelled.
        destroyed = true;
        destroyErrorDialog();
        mModel.cancelDispose();
    }
}
