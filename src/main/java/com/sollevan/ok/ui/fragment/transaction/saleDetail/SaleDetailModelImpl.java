/*
 * Holds the transaction shown by the sale detail screen. The presenter passes itself in as the
 * lifecycle and stores the transaction here before viewCreated reads it back.
 */
package com.sollevan.ok.ui.fragment.transaction.saleDetail;

import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.domain.entities.Transaction;

final class SaleDetailModelImpl extends BasePresenter<SaleDetailContract.SaleDetailModel> implements SaleDetailContract.TransactionHolder {

    private Transaction transaction;

    SaleDetailModelImpl(SaleDetailContract.SaleDetailModel saleDetailLifecycle) {
        super(saleDetailLifecycle);
    }


    @Override
    public final Transaction getTransaction() {
        return transaction;
    }

    @Override
    public final void setTransaction(Transaction transaction) {
        this.transaction = transaction;
    }
}
