/*
 * Turns each sort-option click into a call to the view's onApplySort with the matching SortType.
 * It also stores the active sort that the fragment passes in from its arguments.
 */
package com.sollevan.ok.ui.fragment.airPlane.flightListSort;

import com.sollevan.ok.base.BasePresenter3;

final class SortPresenter
        extends BasePresenter3<FlightListSortContract.SortViewContract, FlightListSortContract.SortModelContract>
        implements FlightListSortContract.SortLifecycle, FlightListSortContract.SortPresenterContract {

    /**
     * Null until setActiveSort is called, and the click handlers neither read nor update it.
     */
    private FlightListSortFragment.SortType activeSort;

    protected SortPresenter(FlightListSortContract.SortViewContract view) {
        super(view);
    }

    @Override
    public FlightListSortContract.SortModelContract getModelInstance() {
        // The presenter passes itself as the model's lifecycle callback.
        return new SortModel(this);
    }

    @Override
    public void onSortDefaultClicked() {
        mView.onApplySort(FlightListSortFragment.SortType.DEFAULT);
    }

    @Override
    public void onSortTimeClicked() {
        mView.onApplySort(FlightListSortFragment.SortType.TIME);
    }

    @Override
    public void onSortMinPriceClicked() {
        mView.onApplySort(FlightListSortFragment.SortType.MIN_PRICE);
    }

    @Override
    public void onSortMaxPriceClicked() {
        mView.onApplySort(FlightListSortFragment.SortType.MAX_PRICE);
    }

    @Override
    public FlightListSortFragment.SortType getActiveSort() {
        return activeSort;
    }

    @Override
    public void setActiveSort(FlightListSortFragment.SortType activeSort) {
        this.activeSort = activeSort;
    }

    @Override
    public void viewCreated() {

    }
}
