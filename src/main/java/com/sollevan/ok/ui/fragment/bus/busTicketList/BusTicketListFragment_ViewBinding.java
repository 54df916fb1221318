package com.sollevan.ok.ui.fragment.bus.busTicketList;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.PagingRecyclerView;

/**
 * Binds the list fragment's PagingRecyclerView field and routes filter clicks to onViewClicked,
 * passing the clicked view; unbind releases both and may run only once.
 */
public class BusTicketListFragment_ViewBinding implements Unbinder {
  private BusTicketListFragment target;

  private View filterView;

  @UiThread
  public BusTicketListFragment_ViewBinding(final BusTicketListFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a PagingRecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_bus_time_recycler_view, "field 'recyclerView'", PagingRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fragment_bus_list_filter, "method 'onViewClicked'");
    filterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is forwarded so the fragment can switch on its id.
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets this.target be cleared first while the fragment's recyclerView field can
    // still be nulled.
    BusTicketListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // The listener holds the fragment, so it is removed before the field is dropped.
    filterView.setOnClickListener(null);
    filterView = null;
  }
}
