/*
 * Holds the dashboard state. The filter dates live in the AppSettings singleton, so they are
 * shared with other readers of those settings and outlive this object, while the summed
 * transaction and the default dates are plain fields. isFilter compares the stored dates with the
 * defaults by millisecond value.
 */
package com.sollevan.ok.ui.fragment.jv.dashboard;

import app.filter.AppSettings;

import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.domain.entities.transaction.SumTransaction;

import java.util.Calendar;

final class JvDashboardModelImpl extends BasePresenter<JvDashboardContract.JvDashboardModelView>
        implements JvDashboardContract.JvDashboardModel {

    JvDashboardModelImpl(JvDashboardContract.JvDashboardModelView view) {
        super(view);
    }


    private SumTransaction sumTransaction;


    @Override
    public final Calendar getFilterFromDate() {
        return AppSettings.getInstance().getJvFilterFromDate();
    }

    @Override
    public final void setFilterFromDate(Calendar fromDate) {
        AppSettings.getInstance().setJvFilterFromDate(fromDate);
    }

    @Override
    public final Calendar getFilterToDate() {
        return AppSettings.getInstance().getJvFilterToDate();
    }

    @Override
    public final void setFilterToDate(Calendar toDate) {
        AppSettings.getInstance().setJvFilterToDate(toDate);
    }

    @Override
    public final SumTransaction getSumTransaction() {
        return sumTransaction;
    }

    @Override
    public final void setTransaction(SumTransaction sumTransaction) {
        this.sumTransaction = sumTransaction;
    }

    @Override
    public final boolean isFilter() {
        return getFilterFromDate().getTimeInMillis() != defaultFromDate.getTimeInMillis() || getFilterToDate().getTimeInMillis() != defaultToDate.getTimeInMillis();
    }

    @Override
    public final void clearFilter() {
        setFilterFromDate(null);
        setFilterToDate(null);
    }

    /**
     * These fields stay null until the setDefaultFilter methods are called.
     */
    private Calendar defaultFromDate;
    private Calendar defaultToDate;

    @Override
    public void setDefaultFilterFromDate(Calendar fromDate) {
        this.defaultFromDate = fromDate;
    }

    @Override
    public void setDefaultFilterToDate(Calendar toDate) {
        this.defaultToDate = toDate;
    }
}
