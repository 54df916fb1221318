/*
 * Binds the fragment's annotated view fields and click handlers to a view tree and later releases
 * them. The constructor looks up each view by id, assigns it to the fragment, and attaches a
 * debouncing listener that forwards to the fragment's single onClick. The clicked views are also
 * kept here so unbind can detach their listeners. The filter icon is both a bound field and a
 * click source.
 */
package com.sollevan.ok.ui.fragment.transaction.main;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class MyPurchasesFragment_ViewBinding implements Unbinder {
    private MyPurchasesFragment target;

    private View drawerView;
    private View chartView;
    private View filterView;
    private View tryAgainView;

    public MyPurchasesFragment_ViewBinding(final MyPurchasesFragment target, View source) {
        this.target = target;

        View view;
        // The required lookups throw if the id is missing from the layout or the view has the
        // wrong type, so the layout must contain all of these views.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout_transaction, "field 'swipeRefreshLayout'", SwipyRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_transaction, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.imageview_transaction_filter, "field 'icFilter' and method 'onClick'");
        target.icFilter = Utils.castView(view, R.id.imageview_transaction_filter, "field 'icFilter'", ImageView.class);
        filterView = view;
        // The debouncing listener drops rapid repeat clicks before they reach the fragment's
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvErrorRetry = Utils.findRequiredViewAsType(source, R.id.button_transaction_try_again_error, "field 'tvErrorRetry'", CustomTextView.class);
        target.retryView = Utils.findRequiredView(source, R.id.view_transaction_connection_error, "field 'retryView'");
        target.noResult = Utils.findRequiredView(source, R.id.view_no_result, "field 'noResult'");
        view = Utils.findRequiredView(source, R.id.imageview_login_toolbar_drawer, "method 'onClick'");
        drawerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.imageview_transaction_chart, "method 'onClick'");
        chartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.button_transaction_try_again, "method 'onClick'");
        tryAgainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyPurchasesFragment target = this.target;
        // A second unbind call throws instead of being ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the fragment's view fields are null, which the fragment's null
        // checks depend on.
        target.swipeRefreshLayout = null;
        target.recyclerView = null;
        target.icFilter = null;
        target.tvErrorRetry = null;
        target.retryView = null;
        target.noResult = null;

        drawerView.setOnClickListener(null);
        drawerView = null;
        chartView.setOnClickListener(null);
        chartView = null;
        filterView.setOnClickListener(null);
        filterView = null;
        tryAgainView.setOnClickListener(null);
        tryAgainView = null;
    }
}
