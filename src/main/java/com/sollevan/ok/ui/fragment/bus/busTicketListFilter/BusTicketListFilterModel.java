/*
 * Model for the filter screen; it adds nothing beyond its base class and only hands the presenter
 * link to it.
 */
package com.sollevan.ok.ui.fragment.bus.busTicketListFilter;

import com.sollevan.ok.base.BasePresenter;

final class BusTicketListFilterModel
        extends BasePresenter<BusTicketListFilterContract.PresenterLink>
        implements BusTicketListFilterContract.Model {

    BusTicketListFilterModel(BusTicketListFilterContract.PresenterLink presenterLink) {
        super(presenterLink);
    }
}
