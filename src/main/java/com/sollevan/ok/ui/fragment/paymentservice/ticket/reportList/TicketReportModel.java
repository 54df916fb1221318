/*
 * Holds the ticket report type for the presenter and returns a fixed 0 for both page number and
 * page size, which the presenter writes into the report request.
 */
package com.sollevan.ok.ui.fragment.paymentservice.ticket.reportList;

import com.sollevan.ok.base.BasePresenter;

final class TicketReportModel extends BasePresenter<ReportListContract.ReportListPresenterBinding> implements ReportListContract.ReportListModelContract {
    /**
     * Stays null until the fragment passes its argument through the presenter.
     */
    private String ticketReportType;

    TicketReportModel(ReportListContract.ReportListPresenterBinding presenter){
        super(presenter);
    }

    @Override
    public String getTicketReportType() {
        return ticketReportType;
    }

    @Override
    public void setTicketReportType(String ticketReportType) {
        this.ticketReportType = ticketReportType;
    }

    @Override
    public int getPageNumber() {
        return 0;
    }

    @Override
    public int getPageSize() {
        return 0;
    }
}
