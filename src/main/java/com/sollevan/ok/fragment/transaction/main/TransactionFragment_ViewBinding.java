/*
 * Connects TransactionFragment's annotated fields and its onClick handler to views under a layout
 * root, and undoes that in unbind. The constructor looks up each required view by id, stores it in
 * the target's fields, and gives four views a debouncing listener that forwards to target.onClick.
 * Those four views are kept here so unbind can later remove their listeners. unbind may run only
 * once; afterwards the target's view fields are null.
 */
package com.sollevan.ok.fragment.transaction.main;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class TransactionFragment_ViewBinding<T extends TransactionFragment> implements Unbinder {
    /**
     * Set to null by unbind, which then uses that null as the sign that the bindings were already
     * released.
     */
    protected T target;
    private View filterClickView;
    private View drawerClickView;
    private View chartClickView;
    private View retryClickView;

    public TransactionFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The description string names the field or method in the exception thrown when the id is
        // missing from the layout, so every id here must exist there.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout_transaction,
                "field 'swipeRefreshLayout'", SwipyRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_transaction,
                "field 'recyclerView'", RecyclerView.class);
        // The filter image is both a bound field and a click target, so it is looked up once and
        // used for both.
        view = Utils.findRequiredView(source, R.id.imageview_transaction_filter,
                "field 'icFilter' and method 'onClick'");
        target.icFilter = Utils.castView(view, R.id.imageview_transaction_filter,
                "field 'icFilter'", ImageView.class);
        filterClickView = view;
        // DebouncingOnClickListener ignores clicks that come in quick succession and passes the
        // rest on to doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvErrorRetry = Utils.findRequiredViewAsType(source, R.id.button_transaction_try_again_error,
                "field 'tvErrorRetry'", CustomTextView.class);
        target.retryView = Utils.findRequiredView(source, R.id.view_transaction_connection_error,
                "field 'retryView'");
        // These three ids are click targets only, not fields, so only their view reference is
        // kept, for unbind.
        view = Utils.findRequiredView(source, R.id.imageview_login_toolbar_drawer, "method 'onClick'");
        drawerClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.imageview_transaction_chart, "method 'onClick'");
        chartClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.button_transaction_try_again, "method 'onClick'");
        retryClickView = view;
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
        // A second call throws, because target is set to null at the end of the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.swipeRefreshLayout = null;
        target.recyclerView = null;
        target.icFilter = null;
        target.tvErrorRetry = null;
        target.retryView = null;

        // Clearing the listeners drops their references to the target, so the views no longer hold
        // the fragment.
        filterClickView.setOnClickListener(null);
        filterClickView = null;
        drawerClickView.setOnClickListener(null);
        drawerClickView = null;
        chartClickView.setOnClickListener(null);
        chartClickView = null;
        retryClickView.setOnClickListener(null);
        retryClickView = null;

        this.target = null;
    }
}
