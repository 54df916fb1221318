/*
 * Declares the special transaction MVP interfaces; the presenter side exposes only onCreateView,
 * which the activity calls once per onCreate.
 */
package com.sollevan.ok.ui.activity.specialTransaction;

import com.sollevan.ok.interfaces.BaseView;

final class SpecialTransactionContract {

    interface SpecialTransactionPresenterContract {
        void onCreateView();
    }

    interface SpecialTransactionView extends BaseView {
        void showTransactionFragment();
    }

    interface SpecialTransactionLinked {
    }

    interface SpecialTransactionHolderContract {
    }

}
