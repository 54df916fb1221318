/*
 * Butter Knife style binding for the discount-plus fragment. The constructor looks up the
 * fragment's views in the inflated source, stores them in its fields, and hooks four clickable
 * views to the fragment's single onClick. unbind() undoes this: it nulls the fragment's fields,
 * removes every listener and drops the references kept here. It must run only once, after the
 * constructor, and it must run before the fragment's view is thrown away.
 */
package com.sollevan.ok.ui.fragment.discountPlus;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;

/**
 * Binds the fragment's views and click listeners. unbind() releases both and can only be called
 * once.
 */
public class DiscountPlusFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(). unbind() uses it to detect a second call.
     */
    private DiscountPlusFragment target;

    /**
     * These views are kept only so unbind() can detach their listeners. The drawer, chart and
     * try-again views are not fields on the fragment.
     */
    private View filterView;
    private View chartView;
    private View tryAgainView;
    private View drawerView;

    /**
     * Each findRequired call throws if the id is missing from source. The quoted text only names
     * the field or method in that error.
     */
    public DiscountPlusFragment_ViewBinding(final DiscountPlusFragment target, View source) {
        this.target = target;

        View view;
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout_transaction, "field 'swipeRefreshLayout'", SwipyRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_transaction, "field 'recyclerView'", RecyclerView.class);
        // This view is both a fragment field and a click source, so it is found once, then cast
        // and stored.
        view = Utils.findRequiredView(source, R.id.imageview_transaction_filter, "field 'icFilter' and method 'onClick'");
        target.icFilter = Utils.castView(view, R.id.imageview_transaction_filter, "field 'icFilter'", ImageView.class);
        filterView = view;
        // Debouncing drops a second click that arrives in the same frame, so rapid taps reach
        // onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All four listeners call the same target.onClick, so the fragment must tell the
                // buttons apart by the id of v.
                target.onClick(v);
            }
        });
        target.tvErrorRetry = Utils.findRequiredViewAsType(source, R.id.button_transaction_try_again_error, "field 'tvErrorRetry'", CustomTextView.class);
        target.retryView = Utils.findRequiredView(source, R.id.view_transaction_connection_error, "field 'retryView'");
        // The drawer icon is bound for clicks only, so nothing is assigned on target.
        view = Utils.findRequiredView(source, R.id.imageview_login_toolbar_drawer, "method 'onClick'");
        drawerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.imageview_transaction_chart, "method 'onClick'");
        chartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.button_transaction_try_again, "method 'onClick'");
        tryAgainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        DiscountPlusFragment target = this.target;
        // A second unbind throws here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so a repeated call hits the check above even if the rest of
        // the method throws.
        this.target = null;

        // Every field set on the fragment in the constructor is nulled, so the fragment holds no
        // stale views.
        target.swipeRefreshLayout = null;
        target.recyclerView = null;
        target.icFilter = null;
        target.tvErrorRetry = null;
        target.retryView = null;

        // Removing the listeners drops their reference to the fragment.
        filterView.setOnClickListener(null);
        filterView = null;
        drawerView.setOnClickListener(null);
        drawerView = null;
        chartView.setOnClickListener(null);
        chartView = null;
        tryAgainView.setOnClickListener(null);
        tryAgainView = null;
    }
}
