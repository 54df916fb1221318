/*
 * Presenter for the passenger screen: it builds its model around itself as the model source and,
 * when passengers are submitted, asks the view to open a new BusReceiptFragment through
 * goToFragmentWithoutRemovingCurrent.
 */
package com.sollevan.ok.ui.fragment.bus.busSelectPassenger;

import androidx.annotation.NonNull;

import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.ui.fragment.bus.busTicketReceipt.BusReceiptFragment;

final class BusSelectPassengerPresenterImpl extends BasePresenter3<BusSelectPassengerContract.BusSelectPassengerView, BusSelectPassengerContract.BusSelectPassengerModel> implements BusSelectPassengerContract.BusSelectPassengerModelSource, BusSelectPassengerContract.BusSelectPassengerPresenter {
    BusSelectPassengerPresenterImpl(@NonNull BusSelectPassengerContract.BusSelectPassengerView publicView) {
        super(publicView);
    }

    @NonNull
    @Override
    public BusSelectPassengerContract.BusSelectPassengerModel getModelInstance() {
        // Every call builds a fresh model, with this presenter as its source.
        return new BusSelectPassengerModelImpl(this);
    }

    @Override
    public void viewCreated() {
    }

    @Override
    public void onSubmitPassengersClicked() {
        // mView is the view passed to the constructor and is held by BasePresenter3.
        mView.goToFragmentWithoutRemovingCurrent(BusReceiptFragment.newInstance());
    }
}
