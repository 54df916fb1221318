/*
 * Holds the ticket for the details screen. The presenter stores it through setTicket and reads it
 * back to name the downloaded file; it stays null until set.
 */
package com.sollevan.ok.ui.fragment.paymentservice.ticket.showTicketDetails;

import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.domain.entities.webapiresponse.outsideServices.report.GetTicketReportResponse;

final class TicketDetailsModel extends BasePresenter<TicketDetailsContract.TicketDetailsModelFactory> implements
    TicketDetailsContract.TicketDetailsModelContract {

  /**
   * getTicket returns this same instance, not a copy.
   */
  GetTicketReportResponse.DataEntity ticket;

  TicketDetailsModel(TicketDetailsContract.TicketDetailsModelFactory modelFactory) {
    super(modelFactory);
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
