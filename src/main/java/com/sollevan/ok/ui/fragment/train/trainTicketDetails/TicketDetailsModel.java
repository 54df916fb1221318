/*
 * Model for ticket details with no state of its own; its constructor only forwards the presenter
 * link to BasePresenter.
 */
package com.sollevan.ok.ui.fragment.train.trainTicketDetails;

import com.sollevan.ok.base.BasePresenter;

final class TicketDetailsModel extends BasePresenter<TicketDetailsContract.PresenterLink> implements TicketDetailsContract.Model {

    public TicketDetailsModel(TicketDetailsContract.PresenterLink presenterLink) {
        super(presenterLink);
    }
}
