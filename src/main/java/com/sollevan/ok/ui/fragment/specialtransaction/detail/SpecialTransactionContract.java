/*
 * Groups the four interfaces of the special-transaction detail screen. The model keeps the
 * transaction list, the account id and the user. The view draws the list, the info dialog and the
 * empty-state component. The presenter receives lifecycle and click events. The presenter class
 * implements both the base and presenter contracts, and it passes itself to the model as the base
 * contract.
 */
package com.sollevan.ok.ui.fragment.specialtransaction.detail;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import com.sollevan.ok.domain.entities.SpecialTransaction;
import com.sollevan.ok.domain.entities.Transaction;
import com.sollevan.ok.domain.entities.User;

import java.util.List;

final class SpecialTransactionContract {

    /**
     * The model side stores state only; it makes no network calls.
     */
    interface SpecialTransactionModelContract extends LoggedInUserSession {
        List<SpecialTransaction> getTransactionList();

        void setTransactionList(List<SpecialTransaction> transactions);

        @Override
        User getUserInfo();

        String getAccountId();

        void setAccountId(String accountId);
    }

    interface SpecialTransactionBaseContract extends DialogHandle {
    }

    /**
     * Every method here is called by the presenter after a response arrives.
     */
    interface SpecialTransactionViewContract extends FragmentActivityView {

        void initRecyclerView(List<SpecialTransaction> transactions);

        void showInfoDialog(Transaction transaction);

        void showNpoResult(int visibility);
    }

    /**
     * setAccountFromIntent must be called before viewCreated, because viewCreated reads the
     * account id from the model to build its request.
     */
    interface SpecialTransactionPresenterContract extends ViewLifecycle {

        void setTransactionListFromIntent(List<SpecialTransaction> transactionList);

        void buttonToolbarBackClicked();

        void listItemInfoClicked(SpecialTransaction ti);

        void setAccountFromIntent(String accountId);

        @Override
        void viewCreated();
    }
}
