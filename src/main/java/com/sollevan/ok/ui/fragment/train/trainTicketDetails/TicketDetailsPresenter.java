/*
 * Presenter for ticket details, typed on the contract's View2 and Model. getModelInstance creates
 * the model and gives it this presenter as its PresenterLink.
 */
package com.sollevan.ok.ui.fragment.train.trainTicketDetails;

import com.sollevan.ok.base.BasePresenter3;

final class TicketDetailsPresenter extends BasePresenter3<TicketDetailsContract.View2, TicketDetailsContract.Model> implements TicketDetailsContract.PresenterLink, TicketDetailsContract.Presenter {

    TicketDetailsPresenter(TicketDetailsContract.View2 view) {
        super(view);
    }

    @Override
    public TicketDetailsContract.Model getModelInstance() {
        // The model reaches back to this presenter through the DialogHandle contract that
        // PresenterLink extends.
        return new TicketDetailsModel(this);
    }

    @Override
    public void viewCreated() {

    }
}
