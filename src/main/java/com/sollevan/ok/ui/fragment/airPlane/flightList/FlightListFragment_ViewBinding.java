/*
 * Binds the views and click handlers of FlightListFragment to its layout, and undoes that binding.
 * The constructor looks up each required view by id, stores it in the fragment's matching field,
 * and wires six views to debounced click listeners. Five of them call onViewClicked and the close
 * view calls onClick. The binding keeps those six views so unbind can detach their listeners.
 * unbind also nulls the fragment's view fields and may be called only once.
 */
package com.sollevan.ok.ui.fragment.airPlane.flightList;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomLinearLayout;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.customview.FlightHeaderProgress;
import com.sollevan.ok.customview.NoResultComponent;
import com.sollevan.ok.customview.PagingRecyclerView;

public class FlightListFragment_ViewBinding implements Unbinder {

  /**
   * Set to null by unbind; that null is how a second unbind call is detected.
   */
  private FlightListFragment target;
  /**
   * This field and the five below exist only so unbind can remove the listeners that the
   * constructor attached.
   */
  private View viewFilter;
  private View viewPins;
  private View viewSortLl;
  private View viewGoToNextDate;
  private View viewGoToBeforeDate;
  private View viewClose;

  @UiThread
  public FlightListFragment_ViewBinding(FlightListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has the wrong
    // type. The description string names the field in that error message.
    target.recyclerView =
        Utils.findRequiredViewAsType(source, R.id.fragment_flight_time_recycler_view, "field" +
            " 'recyclerView'", PagingRecyclerView.class);
    target.tvDestination =
        Utils.findRequiredViewAsType(source, R.id.fragment_flight_list_destination, "field" +
            " 'tvDestination'", CustomTextView.class);
    target.tvOrigin =
        Utils.findRequiredViewAsType(source, R.id.fragment_flight_list_origin, "field 'tvOrigin'",
            CustomTextView.class);
    target.tvDestCityName =
        Utils.findRequiredViewAsType(source, R.id.fragment_flight_list_destination_city_name,
            "field 'tvDestCityName'", CustomTextView.class);
    target.tvOriginCityName =
        Utils.findRequiredViewAsType(source, R.id.fragment_flight_list_origin_city_name, "field" +
            " 'tvOriginCityName'", CustomTextView.class);
    target.tvDepartureAndReturnDate =
        Utils.findRequiredViewAsType(source, R.id.fragment_flight_list_departure_and_return_date,
            "field 'tvDepartureAndReturnDate'", CustomTextView.class);
    target.tvDepartureAndReturnTitle =
        Utils.findRequiredViewAsType(source, R.id.fragment_flight_list_departure_and_return_title,
            "field 'tvDepartureAndReturnTitle'", CustomTextView.class);
    target.flightHeaderProgress =
        Utils.findRequiredViewAsType(source, R.id.layout_header_progress_root, "field " +
            "'flightHeaderProgress'", FlightHeaderProgress.class);
    target.noResult =
        Utils.findRequiredViewAsType(source, R.id.fragment_flight_list_no_result, "field " +
            "'noResult'", NoResultComponent.class);
    target.tvPinCount =
        Utils.findRequiredViewAsType(source, R.id.fragment_flight_list_pin_count, "field " +
            "'tvPinCount'", CustomTextView.class);
    target.ticketType =
        Utils.findRequiredViewAsType(source, R.id.fragment_flight_list_ticket_type, "field " +
            "'ticketType'", CustomTextView.class);
    target.llDepartureFlight =
        Utils.findRequiredViewAsType(source, R.id.fragment_flight_list_lyt_departure_flight,
            "field 'llDepartureFlight'", CustomLinearLayout.class);
    target.tvDepartureFlight =
        Utils.findRequiredViewAsType(source, R.id.fragment_flight_list_txt_departure_flight,
            "field 'tvDepartureFlight'", CustomTextView.class);
    target.ivActiveFilter =
        Utils.findRequiredViewAsType(source, R.id.fragment_flight_list_active_filter, "field " +
            "'ivActiveFilter'", ImageView.class);
    // Only the view is looked up, with no field assignment, because this id is used purely as a
    // click source.
    view =
        Utils.findRequiredView(source, R.id.fragment_flight_list_filter, "method 'onViewClicked'");
    viewFilter = view;
    // DebouncingOnClickListener drops clicks that arrive just after one was handled, so a rapid
    // double tap reaches onViewClicked once. The listener hands over the clicked view, which
    // onViewClicked switches on by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view =
        Utils.findRequiredView(source, R.id.fragment_flight_list_pins, "method 'onViewClicked'");
    viewPins = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view =
        Utils.findRequiredView(source, R.id.fragment_flight_list_sort_ll, "method 'onViewClicked'");
    viewSortLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_flight_list_go_to_next_date, "method " +
        "'onViewClicked'");
    viewGoToNextDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_flight_list_go_to_before_date, "method " +
        "'onViewClicked'");
    viewGoToBeforeDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The close view goes to onClick rather than onViewClicked, matching the separate @OnClick
    // method in the fragment.
    view = Utils.findRequiredView(source, R.id.fragment_flight_list_close, "method 'onClick'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper public void unbind() {
    FlightListFragment target = this.target;
    // Calling unbind twice throws here, before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Cleared first, so a later call fails the check above instead of reaching the already-nulled
    // fields.
    this.target = null;

    // After this, any fragment code that uses these fields, such as an adapter callback or the
    // delayed showCases, sees null views.
    target.recyclerView = null;
    target.tvDestination = null;
    target.tvOrigin = null;
    target.tvDestCityName = null;
    target.tvOriginCityName = null;
    target.tvDepartureAndReturnDate = null;
    target.tvDepartureAndReturnTitle = null;
    target.flightHeaderProgress = null;
    target.noResult = null;
    target.tvPinCount = null;
    target.ticketType = null;
    target.llDepartureFlight = null;
    target.tvDepartureFlight = null;
    target.ivActiveFilter = null;

    // Detaching the listeners stops these views, if they are still alive, from calling into a
    // fragment whose bindings are gone.
    viewFilter.setOnClickListener(null);
    viewFilter = null;
    viewPins.setOnClickListener(null);
    viewPins = null;
    viewSortLl.setOnClickListener(null);
    viewSortLl = null;
    viewGoToNextDate.setOnClickListener(null);
    viewGoToNextDate = null;
    viewGoToBeforeDate.setOnClickListener(null);
    viewGoToBeforeDate = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
