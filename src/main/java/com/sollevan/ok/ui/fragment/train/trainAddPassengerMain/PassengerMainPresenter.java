/*
 * Presenter for the main passenger screen. It builds its model by handing itself over as the
 * Bridge, and its view-created hook is empty.
 */
package com.sollevan.ok.ui.fragment.train.trainAddPassengerMain;

import com.sollevan.ok.base.BasePresenter3;

final class PassengerMainPresenter extends BasePresenter3<PassengerMainContract.View2, PassengerMainContract.Model> implements PassengerMainContract.Bridge, PassengerMainContract.Presenter {
    PassengerMainPresenter(PassengerMainContract.View2 view) {
        super(view);
    }

    @Override
    public PassengerMainContract.Model getModelInstance() {
        // This works because the presenter implements the Bridge type the model's constructor
        // takes.
        return new PassengerMainModel(this);
    }

    @Override
    public void viewCreated() {

    }
}
