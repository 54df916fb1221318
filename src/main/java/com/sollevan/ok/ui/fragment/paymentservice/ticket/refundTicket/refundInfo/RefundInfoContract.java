/*
 * Declares the view, model, model-host and presenter roles for the refund-info screen. The
 * fragment implements the view role, RefundInfoModel the model role, and RefundInfoPresenter both
 * the presenter and the model-host roles.
 */
package com.sollevan.ok.ui.fragment.paymentservice.ticket.refundTicket.refundInfo;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import com.sollevan.ok.domain.entities.ticketRefund.TypeOfGetRefund;
import com.sollevan.ok.domain.entities.webapiresponse.outsideServices.report.GetTicketReportResponse;

import java.util.List;

final class RefundInfoContract {

    interface RefundInfoViewContract extends FragmentActivityView {

        void updateTicket(GetTicketReportResponse.DataEntity ticket);

        void initRecycler();

        void addItems(List<TypeOfGetRefund> items);

        void clearItems();
    }

    /**
     * Adds nothing to DialogHandle; the presenter passes itself as this host when it builds the
     * model.
     */
    interface RefundInfoModelHost extends DialogHandle {
    }

    /**
     * Holds the single ticket that the screen displays and later forwards to the accept screen.
     */
    interface RefundInfoModelContract extends LoggedInUserSession {

        GetTicketReportResponse.DataEntity getTicket();

        void setTicket(GetTicketReportResponse.DataEntity ticket);
    }

    /**
     * setTicket must come before viewCreated, because viewCreated reads the stored ticket.
     */
    interface RefundInfoPresenterContract extends ViewLifecycle {

        void setTicket(GetTicketReportResponse.DataEntity ticket);

        void onApplyClick();

        void onTypeClicked(TypeOfGetRefund type);
    }

}
