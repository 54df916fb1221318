/*
 * Binds AgreementFragment's annotated fields and click handler to the views of its layout. The
 * constructor looks up each required view, assigns it to the target's field, and gives the three
 * clickable views a debouncing listener that calls target.onClick. Those views are kept in fields
 * so unbind can remove their listeners, and then clear every bound field and the target.
 */
package com.sollevan.ok.fragment.agreement.agreement;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class AgreementFragment_ViewBinding<T extends AgreementFragment> implements Unbinder {
    protected T target;

    private View filterView;

    private View drawerView;

    private View tryAgainView;

    public AgreementFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefresh_fragment_agreement, "field 'swipeRefreshLayout'", SwipyRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_fragment_agreement, "field 'recyclerView'", RecyclerView.class);
        target.retryView = Utils.findRequiredView(source, R.id.view_agreement_connection_error, "field 'retryView'");
        // The filter image is both a bound field and a click source, so one lookup serves both and
        // is cast to ImageView for the field.
        view = Utils.findRequiredView(source, R.id.imageview_agreement_toolbar_filter, "field 'ivFilter' and method 'onClick'");
        target.ivFilter = Utils.castView(view, R.id.imageview_agreement_toolbar_filter, "field 'ivFilter'", ImageView.class);
        filterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.imageview_agreement_toolbar_drawer, "method 'onClick'");
        drawerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.button_agreement_try_again, "method 'onClick'");
        tryAgainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.swipeRefreshLayout = null;
        target.recyclerView = null;
        target.retryView = null;
        target.ivFilter = null;

        // Listeners are removed from the saved views before the references are dropped, so the
        // views no longer call into the fragment.
        filterView.setOnClickListener(null);
        filterView = null;
        drawerView.setOnClickListener(null);
        drawerView = null;
        tryAgainView.setOnClickListener(null);
        tryAgainView = null;

        this.target = null;
    }
}
