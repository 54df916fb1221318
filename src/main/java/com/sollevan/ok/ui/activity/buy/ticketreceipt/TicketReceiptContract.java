/*
 * Declares the view, presenter, model and model-bridge interfaces that link the ticket receipt
 * activity, presenter and model.
 */
package com.sollevan.ok.ui.activity.buy.ticketreceipt;

import com.sollevan.ok.interfaces.BaseView;

final class TicketReceiptContract {

    interface TicketReceiptViewContract extends BaseView{

    }

    interface TicketReceiptPresenterContract{

        /**
         * BuyTicketReceiptActivity calls this at the end of each onCreate, after the presenter is
         * obtained.
         */
        void viewCreated();

    }

    interface TicketReceiptModelContract{

    }

    interface TicketReceiptModelBridge{

    }

}
