/*
 * Model for the passenger screen; it adds nothing of its own and passes its model source up to
 * BasePresenter, and in the shown code that source is always the presenter.
 */
package com.sollevan.ok.ui.fragment.bus.busSelectPassenger;

import androidx.annotation.NonNull;

import com.sollevan.ok.base.BasePresenter;

final class BusSelectPassengerModelImpl extends BasePresenter<BusSelectPassengerContract.BusSelectPassengerModelSource> implements BusSelectPassengerContract.BusSelectPassengerModel {
    BusSelectPassengerModelImpl(@NonNull BusSelectPassengerContract.BusSelectPassengerModelSource publicModelSource) {
        super(publicModelSource);
    }
}
