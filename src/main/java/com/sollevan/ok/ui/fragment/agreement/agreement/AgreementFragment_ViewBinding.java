/*
 * Connects AgreementFragment to its inflated layout: it looks up each required view by id, stores
 * them in the fragment's fields, and attaches debounced click listeners that all forward to the
 * fragment's onClick. The three clickable views are kept here so that unbind can remove their
 * listeners; unbind also nulls every field it set and refuses to run twice.
 */
package com.sollevan.ok.ui.fragment.agreement.agreement;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class AgreementFragment_ViewBinding implements Unbinder {
    private AgreementFragment target;

    /**
     * Kept only so unbind can detach their click listeners.
     */
    private View viewFilter;
    private View viewDrawer;
    private View viewTryAgain;

    public AgreementFragment_ViewBinding(final AgreementFragment target, View source) {
        this.target = target;

        View view;
        // Each required view must exist in the layout with the stated type; the string names the
        // field for the failure message.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefresh_fragment_agreement, "field 'swipeRefreshLayout'", SwipyRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_fragment_agreement, "field 'recyclerView'", RecyclerView.class);
        target.retryView = Utils.findRequiredView(source, R.id.view_agreement_connection_error, "field 'retryView'");
        // The filter image is both the ivFilter field and a click source, so one lookup serves
        // both.
        view = Utils.findRequiredView(source, R.id.imageview_agreement_toolbar_filter, "field 'ivFilter' and method 'onClick'");
        target.ivFilter = Utils.castView(view, R.id.imageview_agreement_toolbar_filter, "field 'ivFilter'", ImageView.class);
        viewFilter = view;
        // DebouncingOnClickListener collapses rapid repeated taps before onClick is reached.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.imageview_agreement_toolbar_drawer, "method 'onClick'");
        viewDrawer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.button_agreement_try_again, "method 'onClick'");
        viewTryAgain = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });


    }

    @Override
    public void unbind() {
        AgreementFragment target = this.target;
        // A second unbind throws instead of silently passing.
        if ( target == null ) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // target is cleared first so a repeated call hits the check above.
        this.target = null;


        target.swipeRefreshLayout = null;
        target.recyclerView = null;
        target.retryView = null;
        target.ivFilter = null;

        viewFilter.setOnClickListener(null);
        viewFilter = null;
        viewDrawer.setOnClickListener(null);
        viewDrawer = null;
        viewTryAgain.setOnClickListener(null);
        viewTryAgain = null;



    }
}
