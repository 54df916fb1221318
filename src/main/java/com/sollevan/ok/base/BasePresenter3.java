package com.sollevan.ok.base;

/**
 * Adds no behaviour; it only binds BasePresenter2 to the ViewLifecycle contract.
 */
public abstract class BasePresenter3<V extends MvpBase.FragmentActivityView, M extends MvpBase.LoggedInUserSession>
        extends BasePresenter2<V, M> implements MvpBase.ViewLifecycle {

    protected BasePresenter3(V viewContract) {
        super(viewContract);
    }


}
