/*
 * Model for the ticket type screen; its public constructor only hands the presenter link to the
 * base class.
 */
package com.sollevan.ok.ui.fragment.bus.busTicketType;

import com.sollevan.ok.base.BasePresenter;

final class BusTicketTypeModel
        extends BasePresenter<BusTicketTypeContract.PresenterLink>
        implements BusTicketTypeContract.Model {

    public BusTicketTypeModel(BusTicketTypeContract.PresenterLink presenterLink) {
        super(presenterLink);
    }
}
