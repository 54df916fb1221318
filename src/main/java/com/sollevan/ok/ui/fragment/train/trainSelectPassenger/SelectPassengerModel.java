/*
 * Model for passenger selection that keeps no state of its own and passes the presenter link
 * straight to its BasePresenter parent.
 */
package com.sollevan.ok.ui.fragment.train.trainSelectPassenger;

import com.sollevan.ok.base.BasePresenter;

final class SelectPassengerModel extends BasePresenter<SelectPassengerContract.PresenterLink> implements SelectPassengerContract.Model {

    public SelectPassengerModel(SelectPassengerContract.PresenterLink presenterLink) {
        super(presenterLink);
    }
}
