/*
 * Presenter for the refund-info screen. It stores the incoming ticket in its model, then pushes
 * that ticket and the list setup to the view when the view is ready. On apply, it opens the accept
 * screen with the same ticket.
 */
package com.sollevan.ok.ui.fragment.paymentservice.ticket.refundTicket.refundInfo;

import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.domain.entities.ticketRefund.TypeOfGetRefund;
import com.sollevan.ok.domain.entities.webapiresponse.outsideServices.report.GetTicketReportResponse;
import com.sollevan.ok.ui.fragment.paymentservice.ticket.refundTicket.refundAccept.RefundTicketAcceptFragment;

final class RefundInfoPresenter extends BasePresenter3<
        RefundInfoContract.RefundInfoViewContract,
        RefundInfoContract.RefundInfoModelContract>
        implements RefundInfoContract.RefundInfoModelHost,
        RefundInfoContract.RefundInfoPresenterContract {

    RefundInfoPresenter(RefundInfoContract.RefundInfoViewContract viewContract) {
        super(viewContract);
    }

    /**
     * Passes itself as the model's host, so the model can reach dialog handling through this
     * presenter.
     */
    @Override
    public RefundInfoModel getModelInstance() {
        return new RefundInfoModel(this);
    }

    /**
     * Expects setTicket to have run first; the view's updateTicket reads fields of the ticket
     * without a null check. It fills the ticket header before building the list.
     */
    @Override
    public void viewCreated() {
        getView().updateTicket(getModel().getTicket());
        mView.initRecycler();
    }

    @Override
    public void setTicket(GetTicketReportResponse.DataEntity ticket) {
        getModel().setTicket(ticket);
    }

    @Override
    public void onApplyClick() {

        // The accept screen receives the same ticket object that the model holds.
        RefundTicketAcceptFragment fragment =
                RefundTicketAcceptFragment.newInstance(
                        getModel().getTicket()
                );
        getView().goToFragmentWithoutRemovingCurrent(fragment);
    }

    @Override
    public void onTypeClicked(TypeOfGetRefund type) {

    }
}
