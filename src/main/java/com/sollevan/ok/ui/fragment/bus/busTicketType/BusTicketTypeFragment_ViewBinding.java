/*
 * Binding for the ticket type fragment: the constructor finds both required buttons in the source
 * view. It gives each a debouncing click listener that calls the fragment's onViewClicked with the
 * tapped view. The buttons are kept in fields so unbind can remove the listeners and drop the
 * references.
 */
package com.sollevan.ok.ui.fragment.bus.busTicketType;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;

public class BusTicketTypeFragment_ViewBinding implements Unbinder {
    private BusTicketTypeFragment target;

    private View domesticView;
    private View internationalView;

    public BusTicketTypeFragment_ViewBinding(final BusTicketTypeFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.fragment_bus_type_domestic, "method 'onViewClicked'");
        domesticView = view;
        // DebouncingOnClickListener lets only one click through per main-thread pass, so a quick
        // double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_bus_type_international, "method 'onViewClicked'");
        internationalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws since target is already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        domesticView.setOnClickListener(null);
        domesticView = null;
        internationalView.setOnClickListener(null);
        internationalView = null;
    }
}
