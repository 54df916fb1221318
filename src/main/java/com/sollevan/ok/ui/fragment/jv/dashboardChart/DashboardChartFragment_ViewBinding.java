/*
 * Assigns the fragment's three chart fields from the inflated view by id, checking each view's
 * type, and clears them again on unbind. findRequiredViewAsType throws if an id is missing or
 * names a view of another type.
 */
package com.sollevan.ok.ui.fragment.jv.dashboardChart;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.sollevan.ok.R;

public class DashboardChartFragment_ViewBinding implements Unbinder {
  private DashboardChartFragment target;

  public DashboardChartFragment_ViewBinding(DashboardChartFragment target, View source) {
    this.target = target;

    target.pieChart = Utils.findRequiredViewAsType(source, R.id.pieChart_dashboard_chart, "field 'pieChart'", PieChart.class);
    target.barChartFinancial = Utils.findRequiredViewAsType(source, R.id.barChart_dashboard_chart_financial, "field 'barChartFinancial'", BarChart.class);
    target.lineChartPoint = Utils.findRequiredViewAsType(source, R.id.lineChart_dashboard_chart_point, "field 'lineChartPoint'", LineChart.class);
  }

  @Override
  public void unbind() {
    DashboardChartFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pieChart = null;
    target.barChartFinancial = null;
    target.lineChartPoint = null;
  }
}
