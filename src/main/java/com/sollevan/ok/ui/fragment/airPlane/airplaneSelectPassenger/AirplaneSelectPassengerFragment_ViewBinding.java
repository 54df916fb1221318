/*
 * Binds the passenger-selection fragment to its layout in the ButterKnife style. The constructor
 * looks up five views by id into the fragment's fields and attaches debounced click listeners to
 * three more. The add-passenger and submit buttons go to onViewClicked, and the close button goes
 * to onClick. unbind reverses this by nulling the fragment fields and detaching each listener. It
 * may run only once per binding, since the first call clears target.
 */
package com.sollevan.ok.ui.fragment.airPlane.airplaneSelectPassenger;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomImageView;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.customview.FlightHeaderProgress;
import com.sollevan.ok.customview.NoResultComponent;
import com.sollevan.ok.customview.PagingRecyclerView;

public class AirplaneSelectPassengerFragment_ViewBinding implements Unbinder {
    private AirplaneSelectPassengerFragment target;
    /**
     * The three clickable views are kept only so unbind can remove their listeners.
     */
    private View addNewPassengerView;
    private View submitPassengersView;
    private View closeView;

    public AirplaneSelectPassengerFragment_ViewBinding(final AirplaneSelectPassengerFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with an exception naming the field if the layout has no view
        // with that id or the view has another type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_airplane_select_passenger_recycler_view, "field 'recyclerView'", PagingRecyclerView.class);
        target.flightHeaderProgress = Utils.findRequiredViewAsType(source, R.id.layout_header_progress_root, "field 'flightHeaderProgress'", FlightHeaderProgress.class);
        target.noResult = Utils.findRequiredViewAsType(source, R.id.fragment_airplane_select_passenger_no_result, "field 'noResult'", NoResultComponent.class);
        target.plusIcon = Utils.findRequiredViewAsType(source, R.id.fragment_airplane_select_passenger_plus_icon, "field 'plusIcon'", CustomImageView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.fragment_airplane_select_passenger_tv_count, "field 'tvCount'", CustomTextView.class);
        view = Utils.findRequiredView(source, R.id.fragment_airplane_select_passenger_add_new_passenger, "method 'onViewClicked'");
        addNewPassengerView = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled
        // and the main thread has moved on, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_airplane_select_passenger_submit_passengers, "method 'onViewClicked'");
        submitPassengersView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_airplane_select_passenger_close, "method 'onClick'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        AirplaneSelectPassengerFragment target = this.target;
        // A second unbind finds target null and throws instead of touching views that were already
        // released.
        if(target == null)
            throw new IllegalStateException("Bindings already cleared.");
        else
            this.target = null;

        target.recyclerView = null;
        target.flightHeaderProgress = null;
        target.noResult = null;
        target.plusIcon = null;
        target.tvCount = null;

        // Listeners are removed before the references are dropped, because each anonymous listener
        // captures the fragment and would otherwise keep it reachable from the view.
        addNewPassengerView.setOnClickListener(null);
        addNewPassengerView = null;
        submitPassengersView.setOnClickListener(null);
        submitPassengersView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
