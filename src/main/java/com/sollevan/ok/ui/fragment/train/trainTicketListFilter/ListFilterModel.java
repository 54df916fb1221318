/*
 * Model of the list filter screen; it adds no behavior and only hands its creating presenter to
 * BasePresenter.
 */
package com.sollevan.ok.ui.fragment.train.trainTicketListFilter;

import com.sollevan.ok.base.BasePresenter;

final class ListFilterModel extends BasePresenter<ListFilterContract.ModelBase> implements ListFilterContract.ModelInstance {

    public ListFilterModel(ListFilterContract.ModelBase presenter) {
        super(presenter);
    }
}
