/*
 * Wires the sort fragment's views through ButterKnife. The constructor looks up the four check
 * images and the four option rows in the inflated layout and assigns the images to the fragment's
 * fields. It also routes each row's click to the fragment's onViewClicked. The row views are kept
 * so unbind can detach their listeners and null every reference, and unbind may run only once.
 */
package com.sollevan.ok.ui.fragment.airPlane.flightListSort;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;

public class FlightListSortFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private FlightListSortFragment target;

    private View viewSortDefault;
    private View viewSortTime;
    private View viewSortMinPrice;
    private View viewSortMaxPrice;

    public FlightListSortFragment_ViewBinding(final FlightListSortFragment target, View source) {
        this.target = target;

        View view;
        // The required lookups fail at bind time if the layout lacks an id or the view has another
        // type, so layout changes surface at once.
        target.ivSortDefault = Utils.findRequiredViewAsType(source, R.id.fragment_flight_list_sort_default_image, "field 'ivSortDefault'", ImageView.class);
        target.ivSortTime = Utils.findRequiredViewAsType(source, R.id.fragment_flight_list_sort_flight_time_image, "field 'ivSortTime'", ImageView.class);
        target.ivSortMinPrice = Utils.findRequiredViewAsType(source, R.id.fragment_flight_list_sort_min_price_image, "field 'ivSortMinPrice'", ImageView.class);
        target.ivSortMaxPrice = Utils.findRequiredViewAsType(source, R.id.fragment_flight_list_sort_max_price_image, "field 'ivSortMaxPrice'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.fragment_flight_list_sort_default, "method 'onViewClicked'");
        viewSortDefault = view;
        // The debouncing listener drops repeated clicks arriving in quick succession, so one tap
        // produces one sort result. All four rows share onViewClicked, which tells them apart by
        // view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_flight_list_sort_flight_time, "method 'onViewClicked'");
        viewSortTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_flight_list_sort_min_price, "method 'onViewClicked'");
        viewSortMinPrice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_flight_list_sort_max_price, "method 'onViewClicked'");
        viewSortMaxPrice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        FlightListSortFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fragment's fields, and the listeners that capture the fragment, ends the
        // links between views and fragment in both directions after unbind.
        target.ivSortDefault = null;
        target.ivSortTime = null;
        target.ivSortMinPrice = null;
        target.ivSortMaxPrice = null;

        viewSortDefault.setOnClickListener(null);
        viewSortDefault = null;
        viewSortTime.setOnClickListener(null);
        viewSortTime = null;
        viewSortMinPrice.setOnClickListener(null);
        viewSortMinPrice = null;
        viewSortMaxPrice.setOnClickListener(null);
        viewSortMaxPrice = null;
    }
}
