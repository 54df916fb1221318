/*
 * Ticket type presenter: it builds a BusTicketTypeModel linked back to itself and ignores
 * viewCreated. On each button event it asks the view to open BusBuyTicketFragment.
 */
package com.sollevan.ok.ui.fragment.bus.busTicketType;

import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.ui.fragment.bus.busBuyTicket.BusBuyTicketFragment;

final class BusTicketTypePresenter
        extends BasePresenter3<BusTicketTypeContract.View2, BusTicketTypeContract.Model>
        implements BusTicketTypeContract.PresenterLink, BusTicketTypeContract.Presenter {

    BusTicketTypePresenter(BusTicketTypeContract.View2 view) {
        super(view);
    }


    @Override
    public final BusTicketTypeContract.Model getModelInstance() {
        return new BusTicketTypeModel(this);
    }


    @Override
    public final void viewCreated() {
    }

    @Override
    public final void onDomesticTicketClicked() {
        // The domestic button passes 0 to newInstance and the international button passes 1; that
        // argument is the only difference between the two handlers.
        mView.goToFragment(BusBuyTicketFragment.newInstance(0));
    }

    @Override
    public final void onInternationalTicketClicked() {
        mView.goToFragment(BusBuyTicketFragment.newInstance(1));
    }
}
