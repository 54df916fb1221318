/*
 * Connects a flight row's ViewHolder to its layout: the constructor looks up each required view by
 * id, assigns it to the matching holder field and wires the pin to the holder's onClick, and
 * unbind undoes all of it. The holder and the pin view are kept in fields so unbind can clear
 * them. unbind may run only once, since a second call finds target null and throws.
 */
package com.sollevan.ok.ui.fragment.airPlane.flightList;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomImageView;
import com.sollevan.ok.customview.CustomTextView;

public class FlightListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private FlightListAdapter.ViewHolder target;

    private View pinView;

    public FlightListAdapter$ViewHolder_ViewBinding(final FlightListAdapter.ViewHolder target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with an error naming the field from its description string if the
        // layout lacks the id or the view has another type.
        target.tvScheduledOrCharter = Utils.findRequiredViewAsType(source, R.id.row_flight_time_scheduled_or_charter, "field 'tvScheduledOrCharter'", CustomTextView.class);
        target.tvClassType = Utils.findRequiredViewAsType(source, R.id.row_flight_time_class_type, "field 'tvClassType'", CustomTextView.class);
        target.tvAirplaneModel = Utils.findRequiredViewAsType(source, R.id.row_flight_time_airplane_model, "field 'tvAirplaneModel'", CustomTextView.class);
        // The pin is looked up as a plain View first so the same reference can take the click
        // listener and be kept in pinView; castView then checks that it is a CustomImageView.
        view = Utils.findRequiredView(source, R.id.row_flight_list_pin, "field 'ivPin' and method 'onClick'");
        target.ivPin = Utils.castView(view, R.id.row_flight_list_pin, "field 'ivPin'", CustomImageView.class);
        pinView = view;
        // The debouncing listener suppresses rapid repeat taps before forwarding to the holder's
        // onClick, which turns a tap into a pin callback.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvRemainingCapacity = Utils.findRequiredViewAsType(source, R.id.row_flight_time_remaining_Capacity, "field 'tvRemainingCapacity'", CustomTextView.class);
        target.tvAirlineName = Utils.findRequiredViewAsType(source, R.id.row_flight_time_airline_name, "field 'tvAirlineName'", CustomTextView.class);
        target.ivAirlineImage = Utils.findRequiredViewAsType(source, R.id.row_flight_time_airline_image, "field 'ivAirlineImage'", CustomImageView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.row_flight_time_price, "field 'tvPrice'", CustomTextView.class);
        target.tvArrivalTime = Utils.findRequiredViewAsType(source, R.id.row_flight_time_arrival_time, "field 'tvArrivalTime'", CustomTextView.class);
        target.tvDepartureTime = Utils.findRequiredViewAsType(source, R.id.row_flight_time_departure_time, "field 'tvDepartureTime'", CustomTextView.class);
    }

    @Override
    public void unbind() {
        FlightListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvScheduledOrCharter = null;
        target.tvClassType = null;
        target.tvAirplaneModel = null;
        target.ivPin = null;
        target.tvRemainingCapacity = null;
        target.tvAirlineName = null;
        target.ivAirlineImage = null;
        target.tvPrice = null;
        target.tvArrivalTime = null;
        target.tvDepartureTime = null;

        // Detaching the listener stops the pin view from calling back into a holder whose fields
        // are now null.
        pinView.setOnClickListener(null);
        pinView = null;
    }
}
