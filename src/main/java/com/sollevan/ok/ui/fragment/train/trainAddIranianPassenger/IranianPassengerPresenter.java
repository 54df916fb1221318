/*
 * Presenter for the Iranian passenger screen. It creates its model by passing itself as the
 * Bridge, and it does nothing when the view reports that it was created.
 */
package com.sollevan.ok.ui.fragment.train.trainAddIranianPassenger;

import com.sollevan.ok.base.BasePresenter3;

final class IranianPassengerPresenter extends BasePresenter3<IranianPassengerContract.View2, IranianPassengerContract.Model> implements IranianPassengerContract.Bridge, IranianPassengerContract.Presenter {
    IranianPassengerPresenter(IranianPassengerContract.View2 view) {
        super(view);
    }

    @Override
    public IranianPassengerContract.Model getModelInstance() {
        // The presenter can pass itself here because it implements the Bridge type that the
        // model's base class expects.
        return new IranianPassengerModel(this);
    }

    @Override
    public void viewCreated() {

    }
}
