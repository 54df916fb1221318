/*
 * Model for the ticket receipt screen. It keeps the bridge handed to it by the presenter that
 * creates it.
 */
package com.sollevan.ok.ui.activity.buy.ticketreceipt;

final class TicketReceiptModel implements TicketReceiptContract.TicketReceiptModelContract {

    private TicketReceiptContract.TicketReceiptModelBridge presenterBridge;

    TicketReceiptModel(TicketReceiptContract.TicketReceiptModelBridge bridge){
        presenterBridge = bridge;
    }


}
