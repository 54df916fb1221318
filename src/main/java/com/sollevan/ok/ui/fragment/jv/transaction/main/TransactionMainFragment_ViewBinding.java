/*
 * Connects TransactionMainFragment's three view fields to views in the inflated layout by id and
 * type, and clears them again on unbind.
 */
package com.sollevan.ok.ui.fragment.jv.transaction.main;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.NoResultComponent;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class TransactionMainFragment_ViewBinding implements Unbinder {
    private TransactionMainFragment target;

    public TransactionMainFragment_ViewBinding(TransactionMainFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the source view or the view found has a
        // different type.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_sale_list_refresh, "field 'swipeRefreshLayout'", SwipyRefreshLayout.class);
        target.rvSaleList = Utils.findRequiredViewAsType(source, R.id.fragment_sale_list_list, "field 'rvSaleList'", RecyclerView.class);
        target.noResultComponent = Utils.findRequiredViewAsType(source, R.id.fragment_sale_list_no_result, "field 'noResultComponent'", NoResultComponent.class);
    }

    @Override
    public void unbind() {
        TransactionMainFragment target = this.target;
        // Unbinding works once; a second call throws because target was already cleared. Nulling
        // the fields lets the fragment's null checks detect a destroyed view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeRefreshLayout = null;
        target.rvSaleList = null;
        target.noResultComponent = null;
    }
}
