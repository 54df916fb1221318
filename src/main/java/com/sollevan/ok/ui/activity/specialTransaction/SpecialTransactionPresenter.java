/*
 * Presenter for the special transaction screen whose onCreateView asks the view to show the
 * transaction fragment.
 */
package com.sollevan.ok.ui.activity.specialTransaction;

import com.sollevan.ok.ui.activity.specialTransaction.SpecialTransactionContract.SpecialTransactionHolderContract;
import com.sollevan.ok.ui.activity.specialTransaction.SpecialTransactionContract.SpecialTransactionLinked;
import com.sollevan.ok.ui.activity.specialTransaction.SpecialTransactionContract.SpecialTransactionPresenterContract;
import com.sollevan.ok.ui.activity.specialTransaction.SpecialTransactionContract.SpecialTransactionView;

final class SpecialTransactionPresenter implements
        SpecialTransactionLinked,
        SpecialTransactionPresenterContract {

    private final SpecialTransactionHolderContract holder;
    private final SpecialTransactionView view;

    /**
     * Both fields are final, so the presenter stays tied to one view for its whole life; the
     * activity builds a new one on each onCreate instead of re-attaching an old one.
     */
    SpecialTransactionPresenter(SpecialTransactionView view) {
        this.view = view;
        holder = new SpecialTransactionHolder(this);
    }

    @Override
    public void onCreateView() {
        view.showTransactionFragment();
    }

}
