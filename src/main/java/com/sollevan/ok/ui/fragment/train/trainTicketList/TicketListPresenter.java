/*
 * Moves the trains object from the fragment into the model. Once the view reports creation, it
 * reads the object back and passes it to the view's initView.
 */
package com.sollevan.ok.ui.fragment.train.trainTicketList;

import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.domain.entities.train.GetAvailableTrainsObject;

final class TicketListPresenter extends BasePresenter3<TicketListContract.View2, TicketListContract.Model> implements TicketListContract.PresenterLink, TicketListContract.Presenter {

    TicketListPresenter(TicketListContract.View2 view) {
        super(view);
    }

    @Override
    public TicketListContract.Model getModelInstance() {
        return new TicketListModel(this);
    }

    @Override
    public void viewCreated() {
        // Reads whatever setTrainsObject stored, which may be null, so the fragment must call
        // setTrainsObject first for any data to appear.
        mView.initView(mModel.getTrainsObject());
    }

    @Override
    public void setTrainsObject(GetAvailableTrainsObject trainsObject) {
        mModel.setTrainsObject(trainsObject);
    }
}
