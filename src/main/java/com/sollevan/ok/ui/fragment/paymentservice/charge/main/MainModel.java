/*
 * Model for the charge main screen; it holds the presenter given at construction and returns it
 * from getmodelPresenter.
 */
package com.sollevan.ok.ui.fragment.paymentservice.charge.main;

import com.sollevan.ok.base.BasePresenter;

final class MainModel extends BasePresenter<MainContract.MainPresenterApi> implements MainContract.MainModelApi {
    MainModel(MainContract.MainPresenterApi mainPresenter) {
        super(mainPresenter);
    }

    public final MainContract.MainPresenterApi getmodelPresenter() {
        return modelPresenter;
    }
}
