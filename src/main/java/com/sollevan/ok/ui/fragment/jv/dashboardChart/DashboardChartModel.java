/*
 * Reads the from and to filter dates from the app settings singleton on every call, without
 * caching, so each request uses the filter as it stands at that moment.
 */
package com.sollevan.ok.ui.fragment.jv.dashboardChart;

import app.filter.AppSettings;

import com.sollevan.ok.base.BasePresenter;

import java.util.Calendar;

final class DashboardChartModel extends BasePresenter<DashboardChartContract.DashboardChartModelContract>
        implements DashboardChartContract.DashboardFilterModel {

    DashboardChartModel(DashboardChartContract.DashboardChartModelContract presenter) {
        super(presenter);
    }

    @Override
    public final Calendar getFromDate() {
      return AppSettings.getInstance().getJvFilterFromDate();
    }

    @Override
    public final Calendar getToDate() {
      return AppSettings.getInstance().getJvFilterToDate();
    }
}
