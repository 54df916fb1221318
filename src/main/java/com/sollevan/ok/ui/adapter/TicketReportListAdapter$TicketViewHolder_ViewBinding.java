/*
 * Looks up every view of a flight ticket report row by resource id, stores each one in the
 * matching field of the given TicketViewHolder, and sends clicks on four of those views to the
 * holder's single onclick method. The constructor does all the binding at once. unbind later
 * undoes it by nulling the holder's view fields and detaching the four click listeners. The four
 * clickable views are also kept in this object's own fields, because two of them have no holder
 * field and unbind needs all four to clear their listeners. unbind may be called only once per
 * binding.
 */
package com.sollevan.ok.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomImageView;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.customview.CustomTextViewBold;

public class TicketReportListAdapter$TicketViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets it to null, and that is how a second unbind call is detected.
   */
  private TicketReportListAdapter.TicketViewHolder target;

  /**
   * The four views that get click listeners in the constructor are kept only so unbind can detach
   * those listeners. showTicketDetailsView and ticketRefundView have no matching field on the
   * holder.
   */
  private View showDetailsView;

  private View ivShareView;

  private View showTicketDetailsView;

  private View ticketRefundView;

  /**
   * If an id is missing from source, the ButterKnife lookup throws IllegalStateException using the
   * description string; a view of another class fails the type cast. So the row layout must
   * contain all these ids with matching view types.
   */
  public TicketReportListAdapter$TicketViewHolder_ViewBinding(
      final TicketReportListAdapter.TicketViewHolder target, View source) {
    this.target = target;

    // Reused for each clickable view. It holds the plain view first, so a listener can be attached
    // even when the holder has no typed field for that view.
    View view;
    target.departureAirlineImage = Utils.findRequiredViewAsType(source, R.id.row_ticket_report_list_item_departure_airline_image, "field 'departureAirlineImage'", CustomImageView.class);
    target.departureAirlineName = Utils.findRequiredViewAsType(source, R.id.row_ticket_report_list_item_departure_airline_name, "field 'departureAirlineName'", CustomTextView.class);
    target.departureDate = Utils.findRequiredViewAsType(source, R.id.row_ticket_report_list_item_departure_date, "field 'departureDate'", CustomTextView.class);
    target.departureTime = Utils.findRequiredViewAsType(source, R.id.row_ticket_report_list_item_departure_time, "field 'departureTime'", CustomTextView.class);
    target.departureCode = Utils.findRequiredViewAsType(source, R.id.row_ticket_report_list_item_departure_code, "field 'departureCode'", CustomTextView.class);
    target.departureOriginCityName = Utils.findRequiredViewAsType(source, R.id.row_ticket_report_list_item_departure_origin, "field 'departureOriginCityName'", CustomTextViewBold.class);
    target.departureDestinationCityName = Utils.findRequiredViewAsType(source, R.id.row_ticket_report_list_item_departure_destination, "field 'departureDestinationCityName'", CustomTextViewBold.class);
    target.returnAirlineImage = Utils.findRequiredViewAsType(source, R.id.row_ticket_report_list_item_return_airline_image, "field 'returnAirlineImage'", CustomImageView.class);
    target.returnAirlineName = Utils.findRequiredViewAsType(source, R.id.row_ticket_report_list_item_return_airline_name, "field 'returnAirlineName'", CustomTextView.class);
    target.returnDate = Utils.findRequiredViewAsType(source, R.id.row_ticket_report_list_item_return_date, "field 'returnDate'", CustomTextView.class);
    target.returnTime = Utils.findRequiredViewAsType(source, R.id.row_ticket_report_list_item_return_time, "field 'returnTime'", CustomTextView.class);
    target.returnCode = Utils.findRequiredViewAsType(source, R.id.row_ticket_report_list_item_return_code, "field 'returnCode'", CustomTextView.class);
    target.returnOriginCityName = Utils.findRequiredViewAsType(source, R.id.row_ticket_report_list_item_return_origin, "field 'returnOriginCityName'", CustomTextViewBold.class);
    target.returnDestinationCityName = Utils.findRequiredViewAsType(source, R.id.row_ticket_report_list_item_return_destination, "field 'returnDestinationCityName'", CustomTextViewBold.class);
    target.llReturnTicker = Utils.findRequiredViewAsType(source, R.id.row_ticket_report_list_item_return_ticket, "field 'llReturnTicker'", LinearLayout.class);
    target.llTicketDetails = Utils.findRequiredViewAsType(source, R.id.row_ticket_report_list_item_ticket_details, "field 'llTicketDetails'", LinearLayout.class);
    target.rvTicketDetailsPassengers = Utils.findRequiredViewAsType(source, R.id.row_ticket_report_list_item_details_passenger, "field 'rvTicketDetailsPassengers'", RecyclerView.class);
    // Lookup in two steps: findRequiredView fetches the plain view for the listener, then castView
    // checks its type before it is stored in the holder field.
    view = Utils.findRequiredView(source, R.id.row_ticket_report_list_item_show_details, "field 'showDetails' and method 'onclick'");
    target.showDetails = Utils.castView(view, R.id.row_ticket_report_list_item_show_details, "field 'showDetails'", CustomTextView.class);
    showDetailsView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous click's
    // posted reset has run, so taps that come almost together reach onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners forward to the same onclick, which tells them apart by the clicked
        // view's id.
        target.onclick(p0);
      }
    });
    target.sumPrice = Utils.findRequiredViewAsType(source, R.id.row_ticket_report_list_item_sum_price, "field 'sumPrice'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.row_ticket_report_list_item_share, "field 'ivShare' and method 'onclick'");
    target.ivShare = Utils.castView(view, R.id.row_ticket_report_list_item_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.ivArrowPassengers = Utils.findRequiredViewAsType(source, R.id.row_ticket_report_list_item_image_arrow_passenger, "field 'ivArrowPassengers'", ImageView.class);
    // This view and the refund view have only a click binding and no holder field, so the holder
    // never holds a reference to them.
    view = Utils.findRequiredView(source, R.id.row_ticket_report_list_item_show_ticket_details, "method 'onclick'");
    showTicketDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.row_ticket_report_list_item_ticket_refund, "method 'onclick'");
    ticketRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TicketReportListAdapter.TicketViewHolder target = this.target;
    // A second call finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields means the holder no longer keeps the row's views reachable.
    target.departureAirlineImage = null;
    target.departureAirlineName = null;
    target.departureDate = null;
    target.departureTime = null;
    target.departureCode = null;
    target.departureOriginCityName = null;
    target.departureDestinationCityName = null;
    target.returnAirlineImage = null;
    target.returnAirlineName = null;
    target.returnDate = null;
    target.returnTime = null;
    target.returnCode = null;
    target.returnOriginCityName = null;
    target.returnDestinationCityName = null;
    target.llReturnTicker = null;
    target.llTicketDetails = null;
    target.rvTicketDetailsPassengers = null;
    target.showDetails = null;
    target.sumPrice = null;
    target.ivShare = null;
    target.ivArrowPassengers = null;

    // Each listener is detached before its view reference is dropped. Otherwise the view would
    // keep a listener that calls back into the holder.
    showDetailsView.setOnClickListener(null);
    showDetailsView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    showTicketDetailsView.setOnClickListener(null);
    showTicketDetailsView = null;
    ticketRefundView.setOnClickListener(null);
    ticketRefundView = null;
  }
}
