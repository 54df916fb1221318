/*
 * Holds the account id the fragment passed in, on behalf of the details presenter, which is its
 * host. The user-session methods are inherited.
 */
package com.sollevan.ok.ui.fragment.specialtransaction.discountPlusDetails;

import com.sollevan.ok.base.BasePresenter;

final class DiscountPlusDetailsModelImpl extends BasePresenter<DiscountPlusDetailsContract.DiscountPlusDetailsModelHost> implements DiscountPlusDetailsContract.DiscountPlusDetailsModel {

    /**
     * Null until setAccountId runs, and the fragment calls it only when its arguments contain the
     * account key.
     */
    private String accountId;

    DiscountPlusDetailsModelImpl(DiscountPlusDetailsContract.DiscountPlusDetailsModelHost presenter) {
        super(presenter);
    }

    @Override
    public final String getAccountId() {
        return accountId;
    }

    @Override
    public final void setAccountId(String accountId) {
        this.accountId = accountId;
    }
}
