/*
 * Wires both flight-type buttons of the ticket-type layout to the fragment's onViewClicked and
 * undoes that wiring on unbind. The constructor looks up each button in the inflated source view
 * and keeps a reference so unbind can detach its listener. The fragment field doubles as the bound
 * flag.
 */
package com.sollevan.ok.ui.fragment.airPlane.airplaneTicketType;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;

public class AirplaneTicketTypeFragment_ViewBinding implements Unbinder {
  private AirplaneTicketTypeFragment fragment;

  private View internationalFlightView;

  private View domesticFlightView;

  public AirplaneTicketTypeFragment_ViewBinding(AirplaneTicketTypeFragment fragment, View source) {
    this.fragment = fragment;

    View view;
    // findRequiredView throws if the id is absent under source; the description string names the
    // target method in that error.
    view = Utils.findRequiredView(source, R.id.fragment_airplane_ticket_type_international_flight, "method 'onViewClicked'");
    internationalFlightView = view;
    // The debouncing listener ignores a tap that comes right after one it has just handled, so a
    // quick double tap is dispatched once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_airplane_ticket_type_domestic_flight, "method 'onViewClicked'");
    domesticFlightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // The fragment reference is nulled on the first call, so a second unbind throws instead of
    // detaching listeners again.
    if (this.fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    internationalFlightView.setOnClickListener(null);
    internationalFlightView = null;
    domesticFlightView.setOnClickListener(null);
    domesticFlightView = null;
  }
}
