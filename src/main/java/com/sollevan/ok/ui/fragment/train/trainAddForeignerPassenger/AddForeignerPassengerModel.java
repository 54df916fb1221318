/*
 * Model for the add-foreign-passenger screen. It passes its presenter callback to the
 * BasePresenter base and adds no behaviour of its own.
 */
package com.sollevan.ok.ui.fragment.train.trainAddForeignerPassenger;

import com.sollevan.ok.base.BasePresenter;

final class AddForeignerPassengerModel extends BasePresenter<AddForeignerPassengerContract.ModelPresenter>
        implements AddForeignerPassengerContract.Model {
    public AddForeignerPassengerModel(AddForeignerPassengerContract.ModelPresenter presenter) {
        super(presenter);
    }

}
