/*
 * Presenter for the special plan screen: viewCreated asks the view to show the plan fragment, and
 * the constructor creates a SpecialPlanHolder linked back to this presenter.
 */
package com.sollevan.ok.ui.activity.specialPlan;

import com.sollevan.ok.ui.activity.specialPlan.SpecialPlanContract.SpecialPlanHolderContract;
import com.sollevan.ok.ui.activity.specialPlan.SpecialPlanContract.SpecialPlanLinked;
import com.sollevan.ok.ui.activity.specialPlan.SpecialPlanContract.SpecialPlanPresenterContract;
import com.sollevan.ok.ui.activity.specialPlan.SpecialPlanContract.SpecialPlanView;

final class SpecialPlanPresenter implements SpecialPlanLinked, SpecialPlanPresenterContract {

    private SpecialPlanHolderContract holder;
    private SpecialPlanView view;

    SpecialPlanPresenter(SpecialPlanView view) {
        this.view = view;
        holder = new SpecialPlanHolder(this);
    }

    @Override
    public void viewCreated() {
        view.showPlanFragment();
    }

    /**
     * Called by SpecialPlanActivity when it recovers this presenter from its state maintainer, so
     * later calls go to the new activity instance.
     */
    @Override
    public void setView(SpecialPlanView view) {
        this.view = view;
    }

}
