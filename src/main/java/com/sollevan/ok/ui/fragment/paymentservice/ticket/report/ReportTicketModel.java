/*
 * Model for the ticket report screen; it adds no behaviour and only hands its presenter to the
 * base class.
 */
package com.sollevan.ok.ui.fragment.paymentservice.ticket.report;

import com.sollevan.ok.base.BasePresenter;

public final class ReportTicketModel extends BasePresenter<ReportTicketContract.ModelHolder> implements ReportTicketContract.Model {

    ReportTicketModel(ReportTicketContract.ModelHolder presenter) {
        super(presenter);
    }
}
