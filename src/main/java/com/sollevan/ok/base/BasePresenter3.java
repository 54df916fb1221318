/*
 * Abstract presenter base that keeps BasePresenter2's behaviour and adds the ViewLifecycle
 * contract for activity-backed views.
 */
package com.sollevan.ok.base;

import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

public abstract class BasePresenter3<V extends FragmentActivityView, M extends LoggedInUserSession>
        extends BasePresenter2<V, M> implements ViewLifecycle {

    /**
     * Only hands the view to the parent constructor.
     */
    protected BasePresenter3(V viewContract) {
        super(viewContract);
    }


}
