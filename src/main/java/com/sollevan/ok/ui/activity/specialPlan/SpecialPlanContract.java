/*
 * Declares the special plan MVP interfaces; SpecialPlanPresenterContract adds setView so a stored
 * presenter can be re-attached to a new SpecialPlanView.
 */
package com.sollevan.ok.ui.activity.specialPlan;

import com.sollevan.ok.interfaces.BaseView;

final class SpecialPlanContract {

    interface SpecialPlanPresenterContract {
        void viewCreated();

        void setView(SpecialPlanView view);
    }

    interface SpecialPlanView extends BaseView {
        void showPlanFragment();
    }

    interface SpecialPlanLinked {
    }

    interface SpecialPlanHolderContract {
    }

}
