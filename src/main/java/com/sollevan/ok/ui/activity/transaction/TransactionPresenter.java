/*
 * Stores the view and creates a TransactionModel owned by itself; onCreateView simply tells the
 * view to show its fragment.
 */
package com.sollevan.ok.ui.activity.transaction;

final class TransactionPresenter implements TransactionContract.ModelOwner, TransactionContract.Presenter{

    private TransactionContract.Model model;
    private TransactionContract.View view;

    TransactionPresenter(TransactionContract.View view){
        this.view = view;
        model = new TransactionModel(this);
    }

    public final TransactionContract.View getmView() {
        return this.view;
    }

    public final TransactionContract.Model getModel() {
        return this.model;
    }

    @Override
    public final void onCreateView() {
        // Delegates straight to the view; nothing is read from the model first.
        getmView().showTransactionFragment();
    }
}
