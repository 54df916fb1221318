/*
 * Groups the interfaces that tie the dashboard chart screen together. The presenter asks the
 * filter model for a date range, then pushes pie entries and transaction sums to the view, which
 * draws the charts.
 */
package com.sollevan.ok.ui.fragment.jv.dashboardChart;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import com.github.mikephil.charting.data.PieEntry;

import com.sollevan.ok.domain.entities.transaction.SumTransaction;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

final class DashboardChartContract {
  /**
   * Supplies the date range that bounds the dashboard request; the presenter formats both ends
   * before sending them.
   */
  interface DashboardFilterModel extends LoggedInUserSession {
    Calendar getFromDate();
    Calendar getToDate();
  }


  interface DashboardChartView extends FragmentActivityView {
    void initTransactionChart();
    void setTransactionData(ArrayList<PieEntry> entries);
    void initFinancialChart(List<SumTransaction> data);
    void initPointChart(ArrayList<SumTransaction> transactions);
  }

  interface DashboardChartPresenterContract extends ViewLifecycle {
  }

  interface DashboardChartModelContract extends DialogHandle {
  }
}
