/*
 * Model for the bill screen. It adds no state or behaviour and only exposes the callback it was
 * built with through getmodelPresenter.
 */
package com.sollevan.ok.ui.fragment.paymentservice.bill.main;

import com.sollevan.ok.base.BasePresenter;

final class BillMainModel extends BasePresenter<BillMainContract.ModelPresenter> implements BillMainContract.Model {

    BillMainModel(BillMainContract.ModelPresenter modelPresenter) {
        super(modelPresenter);
    }

    public final BillMainContract.ModelPresenter getmodelPresenter() {
        return modelPresenter;
    }

}
