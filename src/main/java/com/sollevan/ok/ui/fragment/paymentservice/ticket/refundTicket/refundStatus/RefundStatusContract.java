/*
 * Declares the four roles of the refund status screen; each interface only inherits a shared
 * contract: view lifecycle, logged-in session, fragment view and dialog handle.
 */
package com.sollevan.ok.ui.fragment.paymentservice.ticket.refundTicket.refundStatus;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

final class RefundStatusContract {

    interface Presenter extends ViewLifecycle {

    }

    interface Model extends LoggedInUserSession {

    }

    interface View2 extends FragmentActivityView {

    }

    interface ModelHolder extends DialogHandle {

    }

}
