/*
 * Receipt screen presenter: it creates a BusReceiptModel linked back to itself. It exposes the
 * base class's model and view fields through getModel and getView, and does nothing when the view
 * is created.
 */
package com.sollevan.ok.ui.fragment.bus.busTicketReceipt;

import com.sollevan.ok.base.BasePresenter3;

final class BusReceiptPresenter
        extends BasePresenter3<BusReceiptContract.View2, BusReceiptContract.Model>
        implements BusReceiptContract.PresenterLink, BusReceiptContract.Presenter {

    BusReceiptPresenter(BusReceiptContract.View2 view) {
        super(view);
    }


    @Override
    public final BusReceiptContract.Model getModelInstance() {
        return new BusReceiptModel(this);
    }

    @Override
    public final BusReceiptContract.Model getModel() {
        return mModel;
    }

    @Override
    public final BusReceiptContract.View2 getView() {
        return mView;
    }


    @Override
    public final void viewCreated() {
    }

}
