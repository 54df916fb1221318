/*
 * Binds and releases the five views of SaleDetailFragment. The constructor looks up each view by
 * id in the given root and stores it in the matching fragment field, and unbind sets those fields
 * back to null. One instance serves a single bind, and a second unbind throws.
 */
package com.sollevan.ok.ui.fragment.transaction.saleDetail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.PagingRecyclerView;
import com.sollevan.ok.customview.PriceTextView;

public class SaleDetailFragment_ViewBinding implements Unbinder {
    private SaleDetailFragment target;

    public SaleDetailFragment_ViewBinding(SaleDetailFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, when the id is absent or the view has
        // another class, so a layout mismatch fails here instead of causing a later null access.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_sale_detail_recycler, "field 'recyclerView'", PagingRecyclerView.class);
        target.factorValueView = Utils.findRequiredViewAsType(source, R.id.fragment_sale_detail_factor_value, "field 'factorValueView'", PriceTextView.class);
        target.clubDiscountView = Utils.findRequiredViewAsType(source, R.id.fragment_sale_detail_discount, "field 'clubDiscountView'", PriceTextView.class);
        target.payAmountView = Utils.findRequiredViewAsType(source, R.id.fragment_sale_detail_pay_amount, "field 'payAmountView'", PriceTextView.class);
        target.okDiscountView = Utils.findRequiredViewAsType(source, R.id.fragment_sale_detail_ok_discount, "field 'okDiscountView'", PriceTextView.class);
    }

    @Override
    public void unbind() {
        SaleDetailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any repeated unbind hit the check above and
        // throw.
        this.target = null;

        target.recyclerView = null;
        target.factorValueView = null;
        target.clubDiscountView = null;
        target.payAmountView = null;
        target.okDiscountView = null;
    }
}
