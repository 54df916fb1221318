/*
 * Connects TrainTicketListFragment to its layout. The constructor finds each annotated view in the
 * source view, checks its type and stores it in the fragment's field. It then wires the filter and
 * sort views to onViewClicked through debouncing listeners. unbind clears those fields and
 * listeners, and each binding allows it only once.
 */
package com.sollevan.ok.ui.fragment.train.trainTicketList;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.customview.PagingRecyclerView;

public class TrainTicketListFragment_ViewBinding implements Unbinder {
  private TrainTicketListFragment target;

  /**
   * The filter and sort views are kept only so unbind can remove their listeners later.
   */
  private View filterView;

  private View sortView;

  public TrainTicketListFragment_ViewBinding(final TrainTicketListFragment target, View source) {
    this.target = target;

    View view;
    // If the id is absent or the view has another type, the lookup fails with an exception, and
    // the quoted text names the field in that error.
    target.destinationTitle = Utils.findRequiredViewAsType(source, R.id.fragment_flight_list_destination_city_name, "field 'destinationTitle'", CustomTextView.class);
    target.originTitle = Utils.findRequiredViewAsType(source, R.id.fragment_flight_list_origin_city_name, "field 'originTitle'", CustomTextView.class);
    target.returnLine = Utils.findRequiredView(source, R.id.fragment_train_ticket_list_return_line, "field 'returnLine'");
    target.returnIconTarget = Utils.findRequiredViewAsType(source, R.id.fragment_train_ticket_list_return_icon, "field 'returnIconTarget'", FrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_flight_time_recycler_view, "field 'recyclerView'", PagingRecyclerView.class);
    target.tvDepartureAndReturnDate = Utils.findRequiredViewAsType(source, R.id.fragment_train_ticket_list_departure_and_return_date, "field 'tvDepartureAndReturnDate'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_flight_list_filter, "method 'onViewClicked'");
    filterView = view;
    // DebouncingOnClickListener drops rapid repeated clicks before forwarding one to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_flight_list_sort, "method 'onViewClicked'");
    sortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    TrainTicketListFragment target = this.target;
    // A second call finds target null and throws, so callers must unbind each binding exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the other steps marks the binding as used even if a later step
    // throws.
    this.target = null;

    target.destinationTitle = null;
    target.originTitle = null;
    target.returnLine = null;
    target.returnIconTarget = null;
    target.recyclerView = null;
    target.tvDepartureAndReturnDate = null;

    // Removing the listeners ends their hold on the fragment, which the anonymous listeners
    // capture as target.
    filterView.setOnClickListener(null);
    filterView = null;
    sortView.setOnClickListener(null);
    sortView = null;
  }
}
