/*
 * Model of DashboardFragment's screen; it only passes its creating presenter to BasePresenter.
 */
package com.sollevan.ok.ui.fragment.transaction.dashbord;

import com.sollevan.ok.base.BasePresenter;

final class DashboardModel extends BasePresenter<DashboardContractAlt.ModelBase> implements DashboardContractAlt.ModelInstance {

    DashboardModel(DashboardContractAlt.ModelBase presenter) {
        super(presenter);
    }
}
