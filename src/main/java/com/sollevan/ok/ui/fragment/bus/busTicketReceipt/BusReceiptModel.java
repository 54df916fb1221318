/*
 * Model for the receipt screen; it only passes the presenter link to its base class and adds no
 * behavior.
 */
package com.sollevan.ok.ui.fragment.bus.busTicketReceipt;

import com.sollevan.ok.base.BasePresenter;

final class BusReceiptModel
        extends BasePresenter<BusReceiptContract.PresenterLink>
        implements BusReceiptContract.Model {

    BusReceiptModel(BusReceiptContract.PresenterLink presenterLink) {
        super(presenterLink);
    }
}
