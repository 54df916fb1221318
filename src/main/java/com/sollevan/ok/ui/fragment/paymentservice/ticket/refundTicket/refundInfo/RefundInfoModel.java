/*
 * Stores the ticket for the refund-info presenter. The presenter writes it from the fragment
 * arguments and reads it both to fill the view and to open the accept screen.
 */
package com.sollevan.ok.ui.fragment.paymentservice.ticket.refundTicket.refundInfo;

import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.domain.entities.webapiresponse.outsideServices.report.GetTicketReportResponse;

final class RefundInfoModel extends BasePresenter<RefundInfoContract.RefundInfoModelHost>
        implements RefundInfoContract.RefundInfoModelContract {

    /**
     * Stays null until setTicket is called.
     */
    private GetTicketReportResponse.DataEntity ticket;

    RefundInfoModel(RefundInfoContract.RefundInfoModelHost hostView) {
        super(hostView);
    }

    @Override
    public GetTicketReportResponse.DataEntity getTicket() {
        return ticket;
    }

    @Override
    public void setTicket(GetTicketReportResponse.DataEntity ticket) {
        this.ticket = ticket;
    }
}
