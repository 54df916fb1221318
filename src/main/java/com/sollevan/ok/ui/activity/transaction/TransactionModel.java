/*
 * Holds a reference to the presenter that owns it and adds no behaviour.
 */
package com.sollevan.ok.ui.activity.transaction;

final class TransactionModel implements TransactionContract.Model{

    private final TransactionContract.ModelOwner owner;

    TransactionModel(TransactionContract.ModelOwner owner) {
        this.owner = owner;
    }
}
