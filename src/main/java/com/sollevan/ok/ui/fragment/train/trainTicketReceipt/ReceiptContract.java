/*
 * Groups the receipt screen's four interfaces: the fragment calls PresenterContract, the presenter
 * calls ViewContract, and presenter and model meet through ModelBase and ModelInstance.
 */
package com.sollevan.ok.ui.fragment.train.trainTicketReceipt;

import app.ui.contract.FragmentActivityView;
import app.ui.contract.ViewLifecycle;
import app.ui.contract.DialogHandle;
import app.ui.contract.LoggedInUserSession;

final class ReceiptContract {

    interface PresenterContract extends ViewLifecycle {
    }

    interface ViewContract extends FragmentActivityView {
    }

    interface ModelBase extends DialogHandle {
    }

    interface ModelInstance extends LoggedInUserSession {
    }
}
