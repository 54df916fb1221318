/*
 * Declares the roles of the sale detail screen: a view that shows four amounts and a list of
 * invoice items, a presenter fed the transaction before viewCreated, and a holder that keeps that
 * transaction. SaleDetailModel adds nothing to DialogHandle. The presenter implements it and
 * passes itself to the holder.
 */
package com.sollevan.ok.ui.fragment.transaction.saleDetail;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import com.sollevan.ok.domain.entities.Factor;
import com.sollevan.ok.domain.entities.Transaction;

import java.util.List;

final class SaleDetailContract {

    /**
     * Bundle key for the transaction argument; the fragment writes and reads the same
     * "TRANSACTION" string.
     */
    public static final String TRANSACTION = "TRANSACTION";

    interface SaleDetailView extends FragmentActivityView {
        void setFactorValueView(long value);

        void setDiscountValue(long value);

        void setOkDiscountValue(long value);

        void setPayAmountValue(double value);

        void setData(List<Factor> data);
    }

    interface SaleDetailModel extends DialogHandle {

    }

    interface SaleDetailPresenter extends ViewLifecycle {
        @Override
        void viewCreated();

        /**
         * Must run before viewCreated, because viewCreated reads the transaction back from the
         * holder.
         */
        void setTrackingCodeFromIntent(Transaction transaction);
    }

    interface TransactionHolder extends LoggedInUserSession {
        Transaction getTransaction();

        void setTransaction(Transaction transaction);
    }
}
