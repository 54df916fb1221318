/*
 * Presenter for the refund status screen: it is built with its view, creates a fresh
 * RefundStatusModel bound to itself when asked, and does nothing yet when the view reports
 * creation.
 */
package com.sollevan.ok.ui.fragment.paymentservice.ticket.refundTicket.refundStatus;

import com.sollevan.ok.base.BasePresenter3;

final class RefundStatusPresenter extends
        BasePresenter3<RefundStatusContract.View2, RefundStatusContract.Model>
        implements RefundStatusContract.ModelHolder, RefundStatusContract.Presenter {

    RefundStatusPresenter(RefundStatusContract.View2 view2) {
        super(view2);
    }

    /********************************* View callback *********************************************/

    @Override
    public final void viewCreated() {

    }

    @Override
    public final RefundStatusModel getModelInstance() {
        return new RefundStatusModel(this);
    }

}
