/*
 * Presenter of DashboardFragment: viewCreated does nothing, a back click pops the view's back
 * stack, and each getModelInstance call builds a new DashboardModel holding this presenter.
 */
package com.sollevan.ok.ui.fragment.transaction.dashbord;

import com.sollevan.ok.base.BasePresenter3;

final class DashboardPresenter extends BasePresenter3<DashboardContractAlt.ViewContract, DashboardContractAlt.ModelInstance>
        implements DashboardContractAlt.ModelBase, DashboardContractAlt.PresenterContract {

    DashboardPresenter(DashboardContractAlt.ViewContract view) {
        super(view);
    }

    @Override
    public final DashboardContractAlt.ModelInstance getModelInstance() {
        return new DashboardModel(this);
    }

    @Override
    public final void viewCreated() {

    }

    @Override
    public final void onClickBack() {
        getView().popBackStack();
    }
}
