/*
 * Holds the detail screen's state for the presenter: a transaction list and the account id. User
 * info is not stored here; it is read from UserRepository each time it is asked for.
 */
package com.sollevan.ok.ui.fragment.specialtransaction.detail;

import app.repository.UserRepository;

import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.domain.entities.SpecialTransaction;
import com.sollevan.ok.domain.entities.User;

import java.util.ArrayList;
import java.util.List;

final class SpecialTransactionModel extends BasePresenter<SpecialTransactionContract.SpecialTransactionBaseContract>
        implements SpecialTransactionContract.SpecialTransactionModelContract {

    /**
     * The list object is final and is refilled in place. Any reference obtained from
     * getTransactionList therefore sees later replacements.
     */
    private final List<SpecialTransaction> transactionList = new ArrayList<>();
    private String accountId;

    SpecialTransactionModel(SpecialTransactionContract.SpecialTransactionBaseContract baseContract) {
        super(baseContract);
    }

    @Override
    public List<SpecialTransaction> getTransactionList() {
        return transactionList;
    }

    @Override
    public void setTransactionList(List<SpecialTransaction> transactions) {
        // The list is cleared first, so the new list replaces the old contents rather than being
        // appended. A null argument makes addAll throw a NullPointerException after the clear.
        transactionList.clear();
        transactionList.addAll(transactions);
    }

    @Override
    public User getUserInfo() {
        // This reads the repository on every call, so it can return null if no user is stored.
        // viewCreated checks for that case.
        return UserRepository.getInstance().getUserInfo();
    }

    @Override
    public String getAccountId() {
        return accountId;
    }

    @Override
    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }
}
