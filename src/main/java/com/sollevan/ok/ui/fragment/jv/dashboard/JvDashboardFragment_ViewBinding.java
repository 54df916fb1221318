/*
 * Wires the dashboard fragment's widgets and click handlers. The constructor looks up each view by
 * id in the inflated layout, assigns it to the fragment's fields and attaches click listeners, and
 * unbind undoes all of it. ButterKnife.bind in the fragment creates this object, and the fragment
 * calls unbind from onDestroyView. Every listener forwards to the fragment's single OnClick
 * method, which picks the action by view id. A second call to unbind on the same instance throws.
 */
package com.sollevan.ok.ui.fragment.jv.dashboard;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.customview.PriceTextView;

public class JvDashboardFragment_ViewBinding implements Unbinder {

    /**
     * This field becomes null after unbind, and that null is how a repeated unbind is detected.
     */
    private JvDashboardFragment target;

    /**
     * Only views that received listeners are kept here, so that unbind can remove those listeners.
     */
    private View viewChart;
    private View viewFilter;

    private View viewSaleReport;
    private View viewSubmitReturn;
    private View viewSubmitSale;

    private View viewReturnReport;

    /**
     * Each lookup throws IllegalStateException if the id is missing from source or has the wrong
     * type, and the description string names the field in that message, so the layout and these
     * ids must change together.
     */
    public JvDashboardFragment_ViewBinding(final JvDashboardFragment target, View source) {
        this.target = target;

        target.tvJvName = Utils.findRequiredViewAsType(source, R.id.customView_fr_dashbord_jvName, "field 'tvJvName'", CustomTextView.class);
        target.tvJvBranch = Utils.findRequiredViewAsType(source, R.id.customView_fr_dashbord_branch, "field 'tvJvBranch'", CustomTextView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.customView_fr_dashbord_userName, "field 'tvUserName'", CustomTextView.class);
        target.tvComment = Utils.findRequiredViewAsType(source, R.id.customView_fr_dashbord_comment, "field 'tvComment'", CustomTextView.class);
        target.tvLike = Utils.findRequiredViewAsType(source, R.id.customView_fr_dashbord_like, "field 'tvLike'", CustomTextView.class);
        target.tvCustomer = Utils.findRequiredViewAsType(source, R.id.customView_fr_dashbord_customer, "field 'tvCustomer'", CustomTextView.class);
        target.tvNUmberOfReturns = Utils.findRequiredViewAsType(source, R.id.customView_fr_dashbord_NUmberOfReturns, "field 'tvNUmberOfReturns'", CustomTextView.class);
        target.tvNumberOfFactor = Utils.findRequiredViewAsType(source, R.id.customView_fr_dashbord_NumberOfFactor, "field 'tvNumberOfFactor'", CustomTextView.class);
        target.tvReturnedAmount = Utils.findRequiredViewAsType(source, R.id.customView_fr_dashbord_TotalReturnedAmount, "field 'tvReturnedAmount'", PriceTextView.class);
        target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.customView_fr_dashbord_TotalAmont, "field 'tvTotalAmount'", PriceTextView.class);
        target.tvDiscountAmount = Utils.findRequiredViewAsType(source, R.id.customView_fr_dashbord_DiscountAmont, "field 'tvDiscountAmount'", PriceTextView.class);
        target.tvNetPayAmount = Utils.findRequiredViewAsType(source, R.id.customView_fr_dashbord_NetPayAmont, "field 'tvNetPayAmount'", PriceTextView.class);
        target.tvTotalReceivePoint = Utils.findRequiredViewAsType(source, R.id.customView_fr_dashbord_TotalReceivePoint, "field 'tvTotalReceivePoint'", CustomTextView.class);
        target.tvTotalExportPoint = Utils.findRequiredViewAsType(source, R.id.customView_fr_dashbord_TotalExportPoint, "field 'tvTotalExportPoint'", CustomTextView.class);

        // The chart and filter icons are both a field and a click source, so each is found once as
        // a plain view and then cast, rather than looked up twice.
        viewChart = Utils.findRequiredView(source, R.id.imageview_dashbord_toolbar_chart, "field 'ivChart' and method 'OnClick'");
        target.ivChart = Utils.castView(viewChart, R.id.imageview_dashbord_toolbar_chart, "field 'ivChart'", ImageView.class);
        // DebouncingOnClickListener ignores further clicks on any debounced view until the main
        // thread has run its queued re-enable step, so a double tap triggers one navigation, not
        // two.
        viewChart.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });

        viewFilter = Utils.findRequiredView(source, R.id.imageview_dashbord_toolbar_filter, "field 'ivFilter' and method 'OnClick'");
        target.ivFilter = Utils.castView(viewFilter, R.id.imageview_dashbord_toolbar_filter, "field 'ivFilter'", ImageView.class);
        viewFilter.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        target.tvFromToDate = Utils.findRequiredViewAsType(source, R.id.customTextView_fr_dashboard_date, "field 'tvFromToDate'", CustomTextView.class);
        target.tvRemain = Utils.findRequiredViewAsType(source, R.id.customTextView_dashboard_remain, "field 'tvRemain'", CustomTextView.class);
        target.profileImage = Utils.findRequiredViewAsType(source, R.id.fragment_jv_dashboard_profile_image, "field 'profileImage'", ImageView.class);


        // These four views are only click sources, so no fragment field is assigned for them.
        viewReturnReport = Utils.findRequiredView(source, R.id.fragment_jv_dashboard_return_report, "method 'OnClick'");
        viewReturnReport.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });

        viewSaleReport = Utils.findRequiredView(source, R.id.fragment_jv_dashboard_sale_report, "method 'OnClick'");
        viewSaleReport.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });


        viewSubmitReturn = Utils.findRequiredView(source, R.id.fragment_jv_dashboard_submit_return, "method 'OnClick'");
        viewSubmitReturn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });

        viewSubmitSale = Utils.findRequiredView(source, R.id.fragment_jv_dashboard_submit_sale, "method 'OnClick'");
        viewSubmitSale.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });

    }

    @Override
    public void unbind() {
        JvDashboardFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvJvName = null;
        target.tvJvBranch = null;
        target.tvUserName = null;
        target.tvComment = null;
        target.tvLike = null;
        target.tvCustomer = null;
        target.tvNUmberOfReturns = null;
        target.tvNumberOfFactor = null;
        target.tvReturnedAmount = null;
        target.tvTotalAmount = null;
        target.tvDiscountAmount = null;
        target.tvNetPayAmount = null;
        target.tvTotalReceivePoint = null;
        target.tvTotalExportPoint = null;


        target.ivChart = null;
        target.ivFilter = null;

        target.tvFromToDate = null;
        target.tvRemain = null;
        target.profileImage = null;


        // Listeners are detached so the old views no longer call into the fragment or keep it
        // reachable.
        viewChart.setOnClickListener(null);
        viewChart = null;
        viewFilter.setOnClickListener(null);
        viewFilter = null;




        viewReturnReport.setOnClickListener(null);
        viewReturnReport = null;

        viewSaleReport.setOnClickListener(null);
        viewSaleReport = null;

        viewSubmitReturn.setOnClickListener(null);
        viewSubmitReturn = null;

        viewSubmitSale.setOnClickListener(null);
        viewSubmitSale = null;
    }
}
