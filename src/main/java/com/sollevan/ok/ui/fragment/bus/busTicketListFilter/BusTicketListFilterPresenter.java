/*
 * Builds a BusTicketListFilterModel linked back to itself and, on viewCreated, tells the view to
 * set up its list.
 */
package com.sollevan.ok.ui.fragment.bus.busTicketListFilter;

import com.sollevan.ok.base.BasePresenter3;

/**
 * Presenter for the filter screen; viewCreated sets up the list.
 */
final class BusTicketListFilterPresenter
        extends BasePresenter3<BusTicketListFilterContract.View2, BusTicketListFilterContract.Model>
        implements BusTicketListFilterContract.PresenterLink, BusTicketListFilterContract.Presenter {

    BusTicketListFilterPresenter(BusTicketListFilterContract.View2 v) {
        super(v);
    }


    @Override
    public final BusTicketListFilterContract.Model getModelInstance() {
        return new BusTicketListFilterModel(this);
    }


    @Override
    public final void viewCreated() {
        // 100 becomes the list's page size in the fragment's initRecyclerView.
        mView.initRecyclerView(100);
    }

}
