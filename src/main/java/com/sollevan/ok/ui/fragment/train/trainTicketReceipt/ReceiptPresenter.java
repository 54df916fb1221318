/*
 * Presenter of the receipt screen, built with the fragment as its view; each getModelInstance call
 * returns a new ReceiptModel holding this presenter, and viewCreated does nothing.
 */
package com.sollevan.ok.ui.fragment.train.trainTicketReceipt;

import com.sollevan.ok.base.BasePresenter3;

final class ReceiptPresenter extends BasePresenter3<ReceiptContract.ViewContract, ReceiptContract.ModelInstance>
        implements ReceiptContract.ModelBase, ReceiptContract.PresenterContract {

    ReceiptPresenter(ReceiptContract.ViewContract view) {
        super(view);
    }

    @Override
    public final ReceiptContract.ModelInstance getModelInstance() {
        return new ReceiptModel(this);
    }

    @Override
    public final void viewCreated() {

    }

}
