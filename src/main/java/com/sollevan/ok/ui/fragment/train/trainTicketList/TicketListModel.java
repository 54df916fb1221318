package com.sollevan.ok.ui.fragment.train.trainTicketList;

import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.domain.entities.train.GetAvailableTrainsObject;

/**
 * Stores the one GetAvailableTrainsObject for the ticket list between the presenter's set and get
 * calls; each set replaces the earlier value.
 */
final class TicketListModel extends BasePresenter<TicketListContract.PresenterLink> implements TicketListContract.Model {

    /**
     * Stays null until setTrainsObject runs, so an early getTrainsObject returns null.
     */
    private GetAvailableTrainsObject trainsObject;

    TicketListModel(TicketListContract.PresenterLink presenterLink) {
        super(presenterLink);
    }


    @Override
    public GetAvailableTrainsObject getTrainsObject() {
        return trainsObject;
    }

    @Override
    public void setTrainsObject(GetAvailableTrainsObject trainsObject) {
        this.trainsObject = trainsObject;
    }
}
