/*
 * Connects ChargeListFragment's annotated fields to views in its inflated layout and later
 * disconnects them. The constructor looks up each required view by id, throwing if one is missing
 * or of the wrong type. It also routes debounced clicks on the expand button to the fragment's
 * onClick. unbind clears the fields and that click listener, and it can succeed only once per
 * binding.
 */
package com.sollevan.ok.ui.fragment.paymentservice.charge.list;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;

public class ChargeListFragment_ViewBinding implements Unbinder {
    private ChargeListFragment target;

    private View frameLayoutShowSnackView;

    public ChargeListFragment_ViewBinding(final ChargeListFragment target, View source) {
        this.target = target;

        View view;
        target.gridView = Utils.findRequiredViewAsType(source, R.id.charge_list_grid, "field 'gridView'", RecyclerView.class);
        target.customTextViewError = Utils.findRequiredViewAsType(source, R.id.button_news_try_again_error, "field 'customTextViewError'", CustomTextView.class);
        target.linearLayoutError = Utils.findRequiredViewAsType(source, R.id.view_news_connection_error, "field 'linearLayoutError'", LinearLayout.class);
        // The expand view backs both a field and a click handler, so it is kept here to remove its
        // listener in unbind.
        view = Utils.findRequiredView(source, R.id.fragment_charge_snackbar_show_can_use_charge_expand, "field 'frameLayoutShowSnack' and method 'onClick'");
        target.frameLayoutShowSnack = Utils.castView(view, R.id.fragment_charge_snackbar_show_can_use_charge_expand, "field 'frameLayoutShowSnack'", FrameLayout.class);
        frameLayoutShowSnackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        ChargeListFragment target = this.target;
        // target is cleared first, so a second unbind call throws instead of clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gridView = null;
        target.customTextViewError = null;
        target.linearLayoutError = null;
        target.frameLayoutShowSnack = null;

        // Removing the listener drops its reference to the fragment.
        frameLayoutShowSnackView.setOnClickListener(null);
        frameLayoutShowSnackView = null;
    }
}
