/*
 * Model for the refund status screen; it adds no behaviour and only hands its presenter to the
 * base class.
 */
package com.sollevan.ok.ui.fragment.paymentservice.ticket.refundTicket.refundStatus;

import com.sollevan.ok.base.BasePresenter;

final class RefundStatusModel extends BasePresenter<RefundStatusContract.ModelHolder> implements RefundStatusContract.Model {

    RefundStatusModel(RefundStatusContract.ModelHolder presenter) {
        super(presenter);
    }
}
