/*
 * Holds nothing beyond its base class; it only exposes the presenter it was built with as the
 * model's callback.
 */
package com.sollevan.ok.ui.fragment.paymentservice.eniacIPackage.main;

import com.sollevan.ok.base.BasePresenter;

final class EniacInternetMainModel extends BasePresenter<EniacInternetMainContract.MainModelPresenter> implements EniacInternetMainContract.MainModelInterface {
    EniacInternetMainModel(EniacInternetMainContract.MainModelPresenter modelPresenter) {
        super(modelPresenter);
    }

    /**
     * Returns the modelPresenter field inherited from BasePresenter.
     */
    public final EniacInternetMainContract.MainModelPresenter getmodelPresenter() {
        return modelPresenter;
    }
}
