/*
 * Presenter for the ticket-info screen: it creates its model with itself as the source, and on
 * ticket submission asks the view to open a new BusSelectPassengerFragment through
 * goToFragmentWithoutRemovingCurrent.
 */
package com.sollevan.ok.ui.fragment.bus.busTicketInfo;

import androidx.annotation.NonNull;

import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.ui.fragment.bus.busSelectPassenger.BusSelectPassengerFragment;

final class BusTicketInfoPresenterImpl extends BasePresenter3<BusTicketInfoContract.BusTicketInfoView, BusTicketInfoContract.BusTicketInfoModel> implements BusTicketInfoContract.BusTicketInfoModelSource, BusTicketInfoContract.BusTicketInfoPresenter {
    BusTicketInfoPresenterImpl(@NonNull BusTicketInfoContract.BusTicketInfoView publicView) {
        super(publicView);
    }

    @NonNull
    @Override
    public BusTicketInfoContract.BusTicketInfoModel getModelInstance() {
        // A new model is built on each call, with this presenter as its source.
        return new BusTicketInfoModelImpl(this);
    }

    @Override
    public void viewCreated() {
    }

    @Override
    public void onSubmitTicketClicked() {
        // mView is the view given to the constructor and is stored by BasePresenter3.
        mView.goToFragmentWithoutRemovingCurrent(BusSelectPassengerFragment.newInstance());
    }
}
