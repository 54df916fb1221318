/*
 * Wires the fragment's date text view and the click handlers for the date and apply views, and
 * undoes that wiring on unbind.
 */
package com.sollevan.ok.ui.fragment.bus.busBuyTicket;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;

public class BusBuyTicketFragment_ViewBinding implements Unbinder {
    private BusBuyTicketFragment target;

    private View viewDepartureDate;
    private View viewApply;

    public BusBuyTicketFragment_ViewBinding(final BusBuyTicketFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description if the layout lacks the id, so both
        // ids must exist in the fragment's layout.
        view = Utils.findRequiredView(source, R.id.fragment_bus_buy_ticket_date, "field 'tvDepartureDate' and method 'onClick'");
        target.tvDepartureDate = Utils.castView(view, R.id.fragment_bus_buy_ticket_date, "field 'tvDepartureDate'", CustomTextView.class);
        viewDepartureDate = view;
        // Butter Knife's debouncing listener drops a click that comes while a previous one is
        // still pending, so a quick double tap triggers onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_bus_buy_ticket_apply, "method 'onClick'");
        viewApply = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        BusBuyTicketFragment target = this.target;
        // A second unbind throws, because target is nulled the first time and that marks the
        // binding as cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDepartureDate = null;

        // Removing the listeners stops old views from calling into the fragment once its view is
        // gone.
        viewDepartureDate.setOnClickListener(null);
        viewDepartureDate = null;
        viewApply.setOnClickListener(null);
        viewApply = null;
    }
}
