/*
 * Connects the ticket-info fragment's apply view to its onViewClicked handler and removes that
 * link in unbind; the constructor needs the inflated view, and unbind may run only once.
 */
package com.sollevan.ok.ui.fragment.bus.busTicketInfo;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;

public class BusTicketInfoFragment_ViewBinding implements Unbinder {
  private BusTicketInfoFragment target;

  private View applyView;

  @UiThread
  public BusTicketInfoFragment_ViewBinding(final BusTicketInfoFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id; the string only names the handler in the error message.
    view = Utils.findRequiredView(source, R.id.fragment_bus_ticket_info_apply, "method 'onViewClicked'");
    applyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // The anonymous listener holds the fragment, so it is detached before the field is cleared.
    applyView.setOnClickListener(null);
    applyView = null;
  }
}
