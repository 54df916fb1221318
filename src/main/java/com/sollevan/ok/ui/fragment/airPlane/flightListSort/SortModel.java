/*
 * Model for the sort screen; it only hands its lifecycle callback to the base class and keeps no
 * state.
 */
package com.sollevan.ok.ui.fragment.airPlane.flightListSort;

import com.sollevan.ok.base.BasePresenter;

final class SortModel extends BasePresenter<FlightListSortContract.SortLifecycle>
        implements FlightListSortContract.SortModelContract {
    public SortModel(FlightListSortContract.SortLifecycle callback) {
        super(callback);
    }
}
