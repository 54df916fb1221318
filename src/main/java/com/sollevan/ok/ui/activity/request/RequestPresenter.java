/*
 * Presenter for the request screen: it keeps the RequestView given at construction, creates a
 * RequestHolder linked back to itself, and answers viewCreated by asking the view to show the
 * request management fragment.
 */
package com.sollevan.ok.ui.activity.request;

import com.sollevan.ok.ui.activity.request.RequestContract.RequestHolderContract;
import com.sollevan.ok.ui.activity.request.RequestContract.RequestLinked;
import com.sollevan.ok.ui.activity.request.RequestContract.RequestPresenterContract;
import com.sollevan.ok.ui.activity.request.RequestContract.RequestView;

final class RequestPresenter implements RequestLinked, RequestPresenterContract {

    private RequestHolderContract holder;
    private RequestView view;

    RequestPresenter(RequestView view) {
        this.view = view;
        holder = new RequestHolder(this);
    }

    @Override
    public void viewCreated() {
        view.showRequestManagementFragment();
    }

}
