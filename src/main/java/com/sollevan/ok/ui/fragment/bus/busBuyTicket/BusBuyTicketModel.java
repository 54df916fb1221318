/*
 * Holds the two dates of the ticket search in memory for the presenter, both in seconds, with no
 * other logic.
 */
package com.sollevan.ok.ui.fragment.bus.busBuyTicket;

import com.sollevan.ok.base.BasePresenter;

final class BusBuyTicketModel extends BasePresenter<BusBuyTicketContract.BusBuyTicketModelPresenter> implements BusBuyTicketContract.BusBuyTicketModelContract {

    public BusBuyTicketModel(BusBuyTicketContract.BusBuyTicketModelPresenter presenter) {
        super(presenter);
    }

    /**
     * Stays null until the presenter accepts a picked date.
     */
    private Long departureDate;
    /**
     * Zero until the presenter's viewCreated sets it.
     */
    private long todayDate;


    @Override
    public final Long getDepartureDate() {
        return departureDate;
    }

    @Override
    public final void setDepartureDate(Long departureDate) {
        this.departureDate = departureDate;
    }

    @Override
    public final long getTodayDate() {
        return todayDate;
    }

    @Override
    public final void setTodayDate(long todayDate) {
        this.todayDate = todayDate;
    }
}
