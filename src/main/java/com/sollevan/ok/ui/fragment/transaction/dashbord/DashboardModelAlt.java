/*
 * Model paired with DashboardPresenterAlt; it only passes that presenter to BasePresenter.
 */
package com.sollevan.ok.ui.fragment.transaction.dashbord;

import com.sollevan.ok.base.BasePresenter;

final class DashboardModelAlt extends BasePresenter<DashboardContract.ModelBase> implements DashboardContract.ModelInstance {

    DashboardModelAlt(DashboardContract.ModelBase presenter) {
        super(presenter);
    }
}
