/*
 * Holder for the special transaction screen that keeps a final reference to the
 * SpecialTransactionLinked passed in, which SpecialTransactionPresenter supplies as itself.
 */
package com.sollevan.ok.ui.activity.specialTransaction;

import com.sollevan.ok.ui.activity.specialTransaction.SpecialTransactionContract.SpecialTransactionHolderContract;
import com.sollevan.ok.ui.activity.specialTransaction.SpecialTransactionContract.SpecialTransactionLinked;

final class SpecialTransactionHolder implements SpecialTransactionHolderContract {

    private final SpecialTransactionLinked linked;

    SpecialTransactionHolder(SpecialTransactionLinked linked) {
        this.linked = linked;
    }
}
