/*
 * Connects the fragment's four view fields to views found by id in its layout and clears them
 * again on unbind.
 */
package com.sollevan.ok.ui.fragment.paymentservice.charge.reportList;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;

public class ReportListFragment_ViewBinding implements Unbinder {
    private ReportListFragment fragment;

    public ReportListFragment_ViewBinding(ReportListFragment fragment, View source) {
        this.fragment = fragment;
        // Each lookup fails with an exception naming the field when the id is missing or the view
        // has a different type.
        fragment.gridView = Utils.findRequiredViewAsType(source, R.id.charge_list_grid, "field 'gridView'", RecyclerView.class);
        fragment.customTextViewError = Utils.findRequiredViewAsType(source, R.id.button_news_try_again_error, "field 'customTextViewError'", CustomTextView.class);
        fragment.linearLayoutError = Utils.findRequiredViewAsType(source, R.id.view_news_connection_error, "field 'linearLayoutError'", LinearLayout.class);
        fragment.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_charge_list_swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ReportListFragment fragment = this.fragment;
        // A second unbind on the same binding throws, because the first one cleared the fragment
        // reference.
        if (fragment == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Dropping the fragment reference marks the binding as used up, and each view field is
        // then nulled so the fragment's null checks skip view work.
        this.fragment = null;
        fragment.gridView = null;
        fragment.customTextViewError = null;
        fragment.linearLayoutError = null;
        fragment.swipeRefreshLayout = null;
    }
}
