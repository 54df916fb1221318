/*
 * Holds the filter's start and end dates for one presenter; setters store the caller's Calendar
 * object itself, so later changes to that object show here too, and getters return null until a
 * date is set.
 */
package com.sollevan.ok.ui.fragment.jv.filter;

import com.sollevan.ok.base.BasePresenter;

import java.util.Calendar;

final class FilterModelImpl extends BasePresenter<JvFilterContract.ModelProvider> implements JvFilterContract.FilterModel {


    private Calendar fromDate;
    private Calendar toDate;



    FilterModelImpl(JvFilterContract.ModelProvider provider) {
        super(provider);
    }

    @Override
    public Calendar getFilterFromDate() {
        return fromDate;
    }

    @Override
    public void setFilterFromDate(Calendar fromDate) {
        this.fromDate = fromDate;
    }

    @Override
    public Calendar getFilterToDate() {
        return toDate;
    }

    @Override
    public void setFilterToDate(Calendar toDate) {
        this.toDate = toDate;
    }

}
