/*
 * Connects the fragment's @BindView fields and its onClick handler to views in the inflated
 * layout, and undoes that on unbind. The constructor looks up each required view and fails at once
 * if one is missing or of the wrong type. It keeps the two clickable views so unbind can detach
 * their listeners.
 */
package com.sollevan.ok.ui.fragment.airPlane.flightListFilter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomImageView;
import com.jaygoo.widget.RangeSeekBar;

public class FlightListFilterFragment_ViewBinding implements Unbinder {
  private FlightListFilterFragment target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View viewApply;

  private View viewClear;

  @UiThread
  public FlightListFilterFragment_ViewBinding(final FlightListFilterFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with a message naming the field when the id is absent or the
    // view has another type.
    target.tvMaxDate = Utils.findRequiredViewAsType(source, R.id.fragment_flight_list_filter_max_date, "field 'tvMaxDate'", TextView.class);
    target.tvMinDate = Utils.findRequiredViewAsType(source, R.id.fragment_flight_list_filter_min_date, "field 'tvMinDate'", TextView.class);
    target.tvMinPrice = Utils.findRequiredViewAsType(source, R.id.fragment_flight_list_filter_min_price, "field 'tvMinPrice'", TextView.class);
    target.tvMaxPrice = Utils.findRequiredViewAsType(source, R.id.fragment_flight_list_filter_max_price, "field 'tvMaxPrice'", TextView.class);
    target.rsbDate = Utils.findRequiredViewAsType(source, R.id.fragment_flight_list_filter_seek_bar_date, "field 'rsbDate'", RangeSeekBar.class);
    target.rsbPrice = Utils.findRequiredViewAsType(source, R.id.fragment_flight_list_filter_seek_bar_price, "field 'rsbPrice'", RangeSeekBar.class);
    target.llBuyType = Utils.findRequiredViewAsType(source, R.id.fragment_flight_list_filter_ll_buy_type, "field 'llBuyType'", LinearLayout.class);
    target.llFlightClass = Utils.findRequiredViewAsType(source, R.id.fragment_flight_list_filter_flight_class, "field 'llFlightClass'", LinearLayout.class);
    target.llAirCraft = Utils.findRequiredViewAsType(source, R.id.fragment_flight_list_filter_air_craft, "field 'llAirCraft'", LinearLayout.class);
    target.llAirLine = Utils.findRequiredViewAsType(source, R.id.fragment_flight_list_filter_air_line, "field 'llAirLine'", LinearLayout.class);
    // The clear view backs both a field and the click handler, so it is looked up once and then
    // cast to CustomImageView.
    view = Utils.findRequiredView(source, R.id.fragment_flight_list_filter_clear, "field 'ivRemoveFilters' and method 'onClick'");
    target.ivRemoveFilters = Utils.castView(view, R.id.fragment_flight_list_filter_clear, "field 'ivRemoveFilters'", CustomImageView.class);
    viewClear = view;
    // The debouncing listener drops clicks on debounced views that arrive before the main thread
    // has finished handling the current one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The apply button has no field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.fragment_flight_list_filter_apply, "method 'onClick'");
    viewApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FlightListFilterFragment target = this.target;
    // A second unbind fails here, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the fragment drop its view references.
    target.tvMaxDate = null;
    target.tvMinDate = null;
    target.tvMinPrice = null;
    target.tvMaxPrice = null;
    target.rsbDate = null;
    target.rsbPrice = null;
    target.llBuyType = null;
    target.llFlightClass = null;
    target.llAirCraft = null;
    target.llAirLine = null;
    target.ivRemoveFilters = null;

    // Removing the listeners stops the views from keeping the fragment reachable through their
    // click callbacks.
    viewClear.setOnClickListener(null);
    viewClear = null;
    viewApply.setOnClickListener(null);
    viewApply = null;
  }
}
