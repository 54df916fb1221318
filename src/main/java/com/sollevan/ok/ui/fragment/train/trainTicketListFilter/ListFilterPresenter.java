/*
 * Presenter of the list filter screen, built with the fragment as its view; each getModelInstance
 * call makes a new ListFilterModel that receives this presenter through ModelBase, and viewCreated
 * does nothing.
 */
package com.sollevan.ok.ui.fragment.train.trainTicketListFilter;

import com.sollevan.ok.base.BasePresenter3;

final class ListFilterPresenter extends BasePresenter3<ListFilterContract.ViewContract, ListFilterContract.ModelInstance>
        implements ListFilterContract.ModelBase, ListFilterContract.PresenterContract {

    ListFilterPresenter(ListFilterContract.ViewContract view) {
        super(view);
    }

    @Override
    public final ListFilterContract.ModelInstance getModelInstance() {
        return new ListFilterModel(this);
    }

    @Override
    public final void viewCreated() {

    }

}
