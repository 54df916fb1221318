/*
 * Binds the sixteen child views of one flight row to the fields of a
 * FlightListPinAdapter.ViewHolder, and later clears them. The constructor looks up each view by id
 * inside the row's root view and assigns it to the matching holder field. unbind() drops the
 * holder reference and nulls every field so the holder stops pointing at the row's views. The
 * holder must be bound before the adapter writes to any field, and unbind() may run at most once
 * per binding.
 */
package com.sollevan.ok.ui.fragment.airPlane.flightListPin;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomImageView;
import com.sollevan.ok.customview.CustomTextView;

public class FlightListPinAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled in; set to null by unbind(), which is how a second unbind() call is
   * detected.
   */
  private FlightListPinAdapter.ViewHolder target;

  /**
   * source is the inflated row layout, and every id is looked up inside it. If a view is missing
   * or has another type, findRequiredViewAsType throws, and the quoted field text names the field
   * in the error message.
   */
  public FlightListPinAdapter$ViewHolder_ViewBinding(FlightListPinAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvScheduledOrCharter = Utils.findRequiredViewAsType(source, R.id.row_flight_list_pin_scheduled_or_charter, "field 'tvScheduledOrCharter'", CustomTextView.class);
    target.tvClassType = Utils.findRequiredViewAsType(source, R.id.row_flight_list_pin_class_type, "field 'tvClassType'", CustomTextView.class);
    target.tvAirplaneModel = Utils.findRequiredViewAsType(source, R.id.row_flight_list_pin_airplane_model, "field 'tvAirplaneModel'", CustomTextView.class);
    target.tvRemainingCapacity = Utils.findRequiredViewAsType(source, R.id.row_flight_list_pin_remaining_Capacity, "field 'tvRemainingCapacity'", CustomTextView.class);
    target.tvAirlineName = Utils.findRequiredViewAsType(source, R.id.row_flight_list_pin_airline_name, "field 'tvAirlineName'", CustomTextView.class);
    target.ivAirlineImage = Utils.findRequiredViewAsType(source, R.id.row_flight_list_pin_airline_image, "field 'ivAirlineImage'", CustomImageView.class);
    target.tvNumberFlight = Utils.findRequiredViewAsType(source, R.id.row_flight_list_pin_number_flight, "field 'tvNumberFlight'", CustomTextView.class);
    // The ids are wired exactly as written: the departure field uses the clock_to view and the
    // arrival field uses the clock_from view.
    target.tvDepartureTime = Utils.findRequiredViewAsType(source, R.id.row_flight_list_pin_clock_to, "field 'tvDepartureTime'", CustomTextView.class);
    target.tvArrivalTime = Utils.findRequiredViewAsType(source, R.id.row_flight_list_pin_clock_from, "field 'tvArrivalTime'", CustomTextView.class);
    target.tvFromCity = Utils.findRequiredViewAsType(source, R.id.row_flight_list_pin_from_city, "field 'tvFromCity'", CustomTextView.class);
    target.tvToCity = Utils.findRequiredViewAsType(source, R.id.row_flight_list_pin_to_city, "field 'tvToCity'", CustomTextView.class);
    target.tvFromAirport = Utils.findRequiredViewAsType(source, R.id.row_flight_list_pin_from_airport, "field 'tvFromAirport'", CustomTextView.class);
    target.tvToAirport = Utils.findRequiredViewAsType(source, R.id.row_flight_list_pin_to_airport, "field 'tvToAirport'", CustomTextView.class);
    target.tvAdultPrice = Utils.findRequiredViewAsType(source, R.id.row_flight_list_pin_adult_price, "field 'tvAdultPrice'", CustomTextView.class);
    target.tvChildPrice = Utils.findRequiredViewAsType(source, R.id.row_flight_list_pin_child_price, "field 'tvChildPrice'", CustomTextView.class);
    target.tvInfantPrice = Utils.findRequiredViewAsType(source, R.id.row_flight_list_pin_infant_price, "field 'tvInfantPrice'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The reference is copied to a local so this.target can be cleared before the fields are
    // nulled.
    FlightListPinAdapter.ViewHolder target = this.target;
    // A second unbind() call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the holder's hold on the row views; any later access through the
    // holder throws NullPointerException.
    target.tvScheduledOrCharter = null;
    target.tvClassType = null;
    target.tvAirplaneModel = null;
    target.tvRemainingCapacity = null;
    target.tvAirlineName = null;
    target.ivAirlineImage = null;
    target.tvNumberFlight = null;
    target.tvDepartureTime = null;
    target.tvArrivalTime = null;
    target.tvFromCity = null;
    target.tvToCity = null;
    target.tvFromAirport = null;
    target.tvToAirport = null;
    target.tvAdultPrice = null;
    target.tvChildPrice = null;
    target.tvInfantPrice = null;
  }
}
