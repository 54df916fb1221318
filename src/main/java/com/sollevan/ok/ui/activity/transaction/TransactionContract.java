/*
 * Groups the view, presenter, model and model-owner interfaces that wire the purchases screen
 * together; only View and Presenter declare methods.
 */
package com.sollevan.ok.ui.activity.transaction;

import com.sollevan.ok.interfaces.BaseView;

final class TransactionContract {

    interface View extends BaseView {
        void showTransactionFragment();
    }

    interface ModelOwner {

    }

    interface Presenter{
        void onCreateView();
    }

    interface Model{

    }
}
