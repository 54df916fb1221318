/*
 * Model for the charge main screen: it holds the presenter passed in, through the base class, and
 * adds nothing beyond the logged-in session contract.
 */
package com.sollevan.ok.ui.fragment.paymentservice.eniacCharge.main;

import com.sollevan.ok.base.BasePresenter;

final class EniacChargeModelImpl extends BasePresenter<EniacChargeContract.ModelPresenter> implements EniacChargeContract.EniacChargeModel {

    EniacChargeModelImpl(EniacChargeContract.ModelPresenter modelPresenter) {
        super(modelPresenter);
    }


    /**
     * Returns the presenter stored by the base constructor.
     */
    public EniacChargeContract.ModelPresenter getmodelPresenter() {
        return modelPresenter;
    }

}
