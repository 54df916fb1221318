/*
 * Presenter for passenger selection, typed on the contract's View2 and Model. getModelInstance
 * builds the model, and the presenter hands itself to it as the PresenterLink.
 */
package com.sollevan.ok.ui.fragment.train.trainSelectPassenger;

import com.sollevan.ok.base.BasePresenter3;

final class SelectPassengerPresenter extends BasePresenter3<SelectPassengerContract.View2, SelectPassengerContract.Model> implements SelectPassengerContract.PresenterLink, SelectPassengerContract.Presenter {

    SelectPassengerPresenter(SelectPassengerContract.View2 view) {
        super(view);
    }

    @Override
    public SelectPassengerContract.Model getModelInstance() {
        // Passing this presenter as the link lets the model call back to it through the
        // DialogHandle contract.
        return new SelectPassengerModel(this);
    }

    @Override
    public void viewCreated() {

    }
}
