/*
 * Presenter for the ticket receipt screen. It is created with the activity as its view, then
 * builds its own model and passes itself as that model's bridge.
 */
package com.sollevan.ok.ui.activity.buy.ticketreceipt;

final class TicketReceiptPresenter implements TicketReceiptContract.TicketReceiptModelBridge, TicketReceiptContract.TicketReceiptPresenterContract {

    private TicketReceiptContract.TicketReceiptViewContract view;
    private TicketReceiptContract.TicketReceiptModelContract model;

    TicketReceiptPresenter(TicketReceiptContract.TicketReceiptViewContract v){
        view = v;
        // The model is created inside this constructor, so each presenter owns exactly one model.
        model = new TicketReceiptModel(this);
    }


    @Override
    public final void viewCreated() {

    }
}
