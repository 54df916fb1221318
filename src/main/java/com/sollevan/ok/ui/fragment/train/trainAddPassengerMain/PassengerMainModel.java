/*
 * Model for the main passenger screen. It holds no state and passes the presenter, as its Bridge,
 * to the base class.
 */
package com.sollevan.ok.ui.fragment.train.trainAddPassengerMain;

import com.sollevan.ok.base.BasePresenter;

final class PassengerMainModel extends BasePresenter<PassengerMainContract.Bridge> implements PassengerMainContract.Model {
    public PassengerMainModel(PassengerMainContract.Bridge bridge) {
        super(bridge);
    }
}
