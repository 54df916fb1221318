/*
 * Model for the ticket-info screen; it only forwards its model source, which the presenter
 * supplies as itself, to BasePresenter.
 */
package com.sollevan.ok.ui.fragment.bus.busTicketInfo;

import androidx.annotation.NonNull;

import com.sollevan.ok.base.BasePresenter;

final class BusTicketInfoModelImpl extends BasePresenter<BusTicketInfoContract.BusTicketInfoModelSource> implements BusTicketInfoContract.BusTicketInfoModel {
    BusTicketInfoModelImpl(@NonNull BusTicketInfoContract.BusTicketInfoModelSource publicModelSource) {
        super(publicModelSource);
    }
}
