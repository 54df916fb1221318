/*
 * Presenter of the travel type screen: it turns each button click into a TrainBuyTicketFragment
 * opened through the view, and each getModelInstance call builds a new TravelTypeModel holding
 * this presenter.
 */
package com.sollevan.ok.ui.fragment.train.trainTravelType;

import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.ui.fragment.train.trainBuyTicket.TrainBuyTicketFragment;

final class TravelTypePresenter extends BasePresenter3<TravelTypeContract.ViewContract, TravelTypeContract.ModelInstance>
        implements TravelTypeContract.ModelBase, TravelTypeContract.PresenterContract {

    TravelTypePresenter(TravelTypeContract.ViewContract view) {
        super(view);
    }

    @Override
    public final TravelTypeContract.ModelInstance getModelInstance() {
        return new TravelTypeModel(this);
    }

    @Override
    public final void viewCreated() {

    }

    @Override
    public final void onDomesticTravelClicked() {
        // The domestic handler passes 0 to TrainBuyTicketFragment.newInstance and the
        // international one passes 1; only that number tells the two choices apart.
        mView.goToFragmentWithoutRemovingCurrent(TrainBuyTicketFragment.newInstance(0));
    }

    @Override
    public final void onInternationalTravelClicked() {
        mView.goToFragmentWithoutRemovingCurrent(TrainBuyTicketFragment.newInstance(1));
    }
}
