/*
 * ButterKnife binding for the detail fragment. The constructor looks up both required views in the
 * inflated layout, checks their types and writes them into the fragment's fields. unbind nulls
 * those fields and drops the fragment reference, so a second unbind fails.
 */
package com.sollevan.ok.ui.fragment.specialtransaction.detail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.NoResultComponent;

public class SpecialTransactionDetailFragment_ViewBinding implements Unbinder {
    private SpecialTransactionDetailFragment fragment;

    @UiThread
    public SpecialTransactionDetailFragment_ViewBinding(SpecialTransactionDetailFragment fragment, View source) {
        this.fragment = fragment;

        // findRequiredViewAsType fails when the id is missing or the view has another type. The
        // field-name string is used only in that error message.
        fragment.transactionList = Utils.findRequiredViewAsType(source, R.id.recyclerview_special_points_detail_list, "field 'transactionList'", RecyclerView.class);
        fragment.noResult = Utils.findRequiredViewAsType(source, R.id.spicial_point_noresult, "field 'noResult'", NoResultComponent.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SpecialTransactionDetailFragment fragment = this.fragment;
        // The fragment reference is nulled right after this check, so a repeated unbind is
        // reported instead of being silently ignored.
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        this.fragment = null;

        fragment.transactionList = null;
        fragment.noResult = null;
    }
}
