/*
 * Holds the in-memory state of one sale-registration screen: the customer item, which must be set
 * before viewCreated reads it, and the first special point with points remaining, which is null
 * until the special-point lookup stores one. The presenter builds this model and passes itself as
 * the model contract.
 */
package com.sollevan.ok.ui.fragment.jv.saleRegister;

import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.domain.entities.SpecialPoint;
import com.sollevan.ok.domain.entities.jv.CustomeridentificationResponse;

final class SaleRegisterModelImpl extends BasePresenter<SaleRegisterContracts.SaleRegisterModelContract> implements
        SaleRegisterContracts.SaleRegisterModel {

    private CustomeridentificationResponse.DataBean item;
    private SpecialPoint specialPoint;

    SaleRegisterModelImpl(SaleRegisterContracts.SaleRegisterModelContract mPresenter) {
        super(mPresenter);
    }

    @Override
    public SpecialPoint getSpecialPoint() {
        return specialPoint;
    }

    @Override
    public void setSpecialPoint(SpecialPoint specialPoint) {
        this.specialPoint = specialPoint;
    }

    @Override
    public CustomeridentificationResponse.DataBean getItem() {
        return item;
    }

    @Override
    public void setItem(CustomeridentificationResponse.DataBean item) {
        this.item = item;
    }
}
