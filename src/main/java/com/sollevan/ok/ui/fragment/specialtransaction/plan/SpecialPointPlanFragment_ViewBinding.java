/*
 * Connects SpecialPointPlanFragment's annotated view fields to the views in its inflated layout,
 * and later clears them. The constructor looks up each view by id and type. unbind nulls the same
 * fields, so the fragment stops holding views once its layout is destroyed.
 */
package com.sollevan.ok.ui.fragment.specialtransaction.plan;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.sollevan.ok.R;
import com.sollevan.ok.customview.NoResultComponent;

public class SpecialPointPlanFragment_ViewBinding implements Unbinder {
    private SpecialPointPlanFragment target;

    @UiThread
    public SpecialPointPlanFragment_ViewBinding(SpecialPointPlanFragment target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a wrong view type throws at bind time instead
        // of leaving a null field.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipyRefreshLayout_fr_point_plan, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_fr_point_plan, "field 'recyclerView'", RecyclerView.class);
        target.pieChart = Utils.findRequiredViewAsType(source, R.id.pieChart_point_plan_chart, "field 'pieChart'", PieChart.class);
        // The chart container is used only as a plain View, so no type cast is checked here.
        target.contanerViewPchart = Utils.findRequiredView(source, R.id.container_pchart, "field 'contanerViewPchart'");
        target.noResult = Utils.findRequiredViewAsType(source, R.id.point_plan_noresult, "field 'noResult'", NoResultComponent.class);
    }

    @Override
    public void unbind() {
        SpecialPointPlanFragment target = this.target;
        // A second unbind throws; the fragment's onDestroyView calls this once for each binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeRefreshLayout = null;
        target.recyclerView = null;
        target.pieChart = null;
        target.contanerViewPchart = null;
        target.noResult = null;
    }
}
