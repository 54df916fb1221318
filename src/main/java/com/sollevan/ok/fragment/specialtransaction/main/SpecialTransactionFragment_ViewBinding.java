/*
 * Connects SpecialTransactionFragment's bound fields and click handler to the views of a layout,
 * and later detaches them. The constructor looks up each required view in source, stores it in the
 * target's fields, and gives four views a debouncing click listener that forwards to
 * target.onClick, which dispatches on the view id. Those four views are also kept here so that
 * unbind can remove their listeners.
 */
package com.sollevan.ok.fragment.specialtransaction.main;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class SpecialTransactionFragment_ViewBinding<T extends SpecialTransactionFragment>
        implements Unbinder {
    protected T target;
    /**
     * Kept only so unbind can detach the listener set on each of these views.
     */
    private View viewFilter;
    private View viewDrawer;
    private View viewChart;
    private View viewTryAgain;

    public SpecialTransactionFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source,
                R.id.swiperefreshlayout_transaction, "field 'swipeRefreshLayout'",
                SwipyRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source,
                R.id.recyclerview_transaction, "field 'recyclerView'",
                RecyclerView.class);
        // The filter image is both a field and a click target, so it is found once and then cast
        // for the field.
        View view = Utils.findRequiredView(source, R.id.imageview_transaction_filter,
                "field 'icFilter' and method 'onClick'");
        target.icFilter = Utils.castView(view, R.id.imageview_transaction_filter,
                "field 'icFilter'", ImageView.class);
        viewFilter = view;
        // DebouncingOnClickListener drops clicks that follow another too quickly, so a double tap
        // does not trigger onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.tvErrorRetry = Utils.findRequiredViewAsType(source,
                R.id.button_transaction_try_again_error, "field 'tvErrorRetry'",
                CustomTextView.class);
        target.retryView = Utils.findRequiredView(source,
                R.id.view_transaction_connection_error, "field 'retryView'");
        // Reuses the local view variable; the drawer, chart and try-again views are click targets
        // only and get no field.
        view = Utils.findRequiredView(source, R.id.imageview_login_toolbar_drawer,
                "method 'onClick'");
        viewDrawer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.imageview_transaction_chart,
                "method 'onClick'");
        viewChart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.button_transaction_try_again,
                "method 'onClick'");
        viewTryAgain = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind on the same instance fails here, because the first call cleared target.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        target.swipeRefreshLayout = null;
        target.recyclerView = null;
        target.icFilter = null;
        target.tvErrorRetry = null;
        target.retryView = null;

        // Removing the listeners drops their references to target, and nulling the fields releases
        // the views themselves.
        viewFilter.setOnClickListener(null);
        viewFilter = null;
        viewDrawer.setOnClickListener(null);
        viewDrawer = null;
        viewChart.setOnClickListener(null);
        viewChart = null;
        viewTryAgain.setOnClickListener(null);
        viewTryAgain = null;

        this.target = null;
    }
}
