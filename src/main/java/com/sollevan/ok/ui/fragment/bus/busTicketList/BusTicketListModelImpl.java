/*
 * Model for the bus list screen; it only passes its model source, which the presenter gives as
 * itself, to BasePresenter.
 */
package com.sollevan.ok.ui.fragment.bus.busTicketList;

import androidx.annotation.NonNull;

import com.sollevan.ok.base.BasePresenter;

final class BusTicketListModelImpl extends BasePresenter<BusTicketListContract.BusTicketListModelSource> implements BusTicketListContract.BusTicketListModel {
    BusTicketListModelImpl(@NonNull BusTicketListContract.BusTicketListModelSource publicModelSource) {
        super(publicModelSource);
    }
}
