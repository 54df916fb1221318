/*
 * Keeps in memory the PassengerInfo the screen was opened with, for the presenter to read on
 * apply.
 */
package com.sollevan.ok.ui.fragment.airPlane.newPassengerMain;

import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.domain.entities.airplan.PassengerInfo;

final class PassengerInfoModel extends BasePresenter<PassengerContract.PassengerPresenterType> implements PassengerContract.PassengerModel {

    /**
     * Null for a new passenger; when non-null, apply updates this record.
     */
    private PassengerInfo passengerInfo;

    public PassengerInfoModel(PassengerContract.PassengerPresenterType presenterType) {
        super(presenterType);
    }


    @Override
    public PassengerInfo getPassengerInfo() {
        return passengerInfo;
    }

    @Override
    public void setPassengerInfo(PassengerInfo passengerInfo) {
        this.passengerInfo = passengerInfo;
    }
}
