/*
 * Presenter for the add-foreign-passenger screen, joining View2 and the Model through
 * BasePresenter3. It supplies a model that calls back into this presenter, and its viewCreated
 * hook does nothing.
 */
package com.sollevan.ok.ui.fragment.train.trainAddForeignerPassenger;

import com.sollevan.ok.base.BasePresenter3;

final class AddForeignerPassengerPresenter
        extends BasePresenter3<AddForeignerPassengerContract.View2, AddForeignerPassengerContract.Model>
        implements AddForeignerPassengerContract.ModelPresenter, AddForeignerPassengerContract.Presenter {
    AddForeignerPassengerPresenter(AddForeignerPassengerContract.View2 view) {
        super(view);
    }

    @Override
    public final AddForeignerPassengerContract.Model getModelInstance() {
        // The model receives this presenter as its ModelPresenter callback.
        return new AddForeignerPassengerModel(this);
    }

    @Override
    public final void viewCreated() {

    }
}
