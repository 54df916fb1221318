/*
 * Finds the fragment's RecyclerView by id in the given root view and assigns it to recyclerView.
 * unbind() clears that field and throws if called a second time.
 */
package com.sollevan.ok.ui.fragment.airPlane.flightListPin;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollevan.ok.R;

public class FlightListPinFragment_ViewBinding implements Unbinder {
  private FlightListPinFragment target;

  public FlightListPinFragment_ViewBinding(FlightListPinFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.flight_list_pin_fragment_recycler_pins, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlightListPinFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
