/*
 * Model for the Iranian passenger screen. It keeps no state and only hands the presenter, seen as
 * its Bridge, to the base class.
 */
package com.sollevan.ok.ui.fragment.train.trainAddIranianPassenger;

import com.sollevan.ok.base.BasePresenter;

final class IranianPassengerModel extends BasePresenter<IranianPassengerContract.Bridge> implements IranianPassengerContract.Model {
    public IranianPassengerModel(IranianPassengerContract.Bridge bridge) {
        super(bridge);
    }
}
