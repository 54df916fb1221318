/*
 * Connects the fragment's receipt view to its onViewClicked handler and undoes that link in
 * unbind; the constructor needs the fragment's inflated view, and unbind may run only once.
 */
package com.sollevan.ok.ui.fragment.bus.busSelectPassenger;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;

public class BusSelectPassengerFragment_ViewBinding implements Unbinder {
  private BusSelectPassengerFragment target;

  private View receiptView;

  @UiThread
  public BusSelectPassengerFragment_ViewBinding(final BusSelectPassengerFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id; the string only names the
    // handler in that error message.
    view = Utils.findRequiredView(source, R.id.fragment_bus_ticket_info_receipt, "method 'onViewClicked'");
    receiptView = view;
    // The debouncing listener ignores repeated clicks that arrive in quick succession.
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
    // A second unbind fails fast instead of clearing already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // The listener captures the fragment, so it is removed before the view field is dropped.
    receiptView.setOnClickListener(null);
    receiptView = null;
  }
}
