/*
 * Groups the interfaces of the ticket-details screen. The presenter receives the ticket and
 * download requests, and the view loads a PDF address. The model stores the ticket, and the
 * presenter doubles as the model's factory handle for dialogs.
 */
package com.sollevan.ok.ui.fragment.paymentservice.ticket.showTicketDetails;

import android.webkit.WebView;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import com.sollevan.ok.domain.entities.webapiresponse.outsideServices.report.GetTicketReportResponse;

final class TicketDetailsContract {

  interface TicketDetailsPresenterContract extends ViewLifecycle {

    void setTicket(GetTicketReportResponse.DataEntity ticket);

    void downloadPDF(WebView webView);
  }

  interface TicketDetailsViewContract extends FragmentActivityView {

    void setPdf(String url);
  }

  interface TicketDetailsModelContract extends LoggedInUserSession {

    GetTicketReportResponse.DataEntity getTicket();

    void setTicket(GetTicketReportResponse.DataEntity ticket);
  }

  interface TicketDetailsModelFactory extends DialogHandle {

  }
}
