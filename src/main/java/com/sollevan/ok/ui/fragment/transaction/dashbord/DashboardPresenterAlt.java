/*
 * Presenter of DashbordFragment on DashboardContract: viewCreated does nothing, onClickBack pops
 * the view's back stack, and each getModelInstance call returns a new DashboardModelAlt holding
 * this presenter.
 */
package com.sollevan.ok.ui.fragment.transaction.dashbord;

import com.sollevan.ok.base.BasePresenter3;

final class DashboardPresenterAlt extends BasePresenter3<DashboardContract.ViewContract, DashboardContract.ModelInstance>
        implements DashboardContract.ModelBase, DashboardContract.PresenterContract {

    DashboardPresenterAlt(DashboardContract.ViewContract view) {
        super(view);
    }

    @Override
    public final DashboardContract.ModelInstance getModelInstance() {
        return new DashboardModelAlt(this);
    }

    @Override
    public final void viewCreated() {

    }

    @Override
    public final void onClickBack() {
        getView().popBackStack();
    }
}
