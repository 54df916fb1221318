/*
 * Model of the receipt screen; it adds no behavior and only passes the presenter that created it
 * to BasePresenter.
 */
package com.sollevan.ok.ui.fragment.train.trainTicketReceipt;

import com.sollevan.ok.base.BasePresenter;

final class ReceiptModel extends BasePresenter<ReceiptContract.ModelBase> implements ReceiptContract.ModelInstance {

    public ReceiptModel(ReceiptContract.ModelBase presenter) {
        super(presenter);
    }
}
