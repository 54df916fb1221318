/*
 * Holder for the special plan screen that only stores the SpecialPlanLinked it receives;
 * SpecialPlanPresenter creates it, passing itself.
 */
package com.sollevan.ok.ui.activity.specialPlan;

import com.sollevan.ok.ui.activity.specialPlan.SpecialPlanContract.SpecialPlanHolderContract;
import com.sollevan.ok.ui.activity.specialPlan.SpecialPlanContract.SpecialPlanLinked;

final class SpecialPlanHolder implements SpecialPlanHolderContract {
    private SpecialPlanLinked linked;

    SpecialPlanHolder(SpecialPlanLinked linked) {
        this.linked = linked;
    }
}
