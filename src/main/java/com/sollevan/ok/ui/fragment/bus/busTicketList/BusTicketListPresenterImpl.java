/*
 * Presenter for the bus list: when the view is created it has the view build its list with a page
 * size of 100. On a filter click it makes a BusTicketListFilterFragment that targets the list
 * fragment and asks the view to show it.
 */
package com.sollevan.ok.ui.fragment.bus.busTicketList;

import androidx.annotation.NonNull;

import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.ui.fragment.bus.busTicketListFilter.BusTicketListFilterFragment;

final class BusTicketListPresenterImpl extends BasePresenter3<BusTicketListContract.BusTicketListView, BusTicketListContract.BusTicketListModel> implements BusTicketListContract.BusTicketListModelSource, BusTicketListContract.BusTicketListPresenter {
    BusTicketListPresenterImpl(@NonNull BusTicketListContract.BusTicketListView publicView) {
        super(publicView);
    }

    @NonNull
    @Override
    public BusTicketListContract.BusTicketListModel getModelInstance() {
        // A new model is built on each call, with this presenter as its source.
        return new BusTicketListModelImpl(this);
    }

    @Override
    public void viewCreated() {
        mView.initRecyclerView(100);
    }

    @Override
    public void onFilterClicked() {
        BusTicketListFilterFragment filterFragment = new BusTicketListFilterFragment();
        // Sets the list fragment as the filter fragment's target, under request code 8584, before
        // the filter fragment is shown, so the filter can reach it through getTargetFragment.
        filterFragment.setTargetFragment(mView.getFragment(), 8584);
        mView.goToFragmentWithoutRemovingCurrent(filterFragment);
    }
}
