/*
 * Connects the fragment's view fields to the views in its inflated layout and clears them again on
 * unbind.
 */
package com.sollevan.ok.ui.fragment.agreement.map;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.customview.HeaderView;
import com.google.android.gms.maps.MapView;

public class AgreementMapFragment_ViewBinding implements Unbinder {
  private AgreementMapFragment target;

  public AgreementMapFragment_ViewBinding(AgreementMapFragment target, View source) {
    this.target = target;

    // Each field is looked up by id in the source view with a required lookup, so a missing or
    // wrongly typed view fails here rather than later.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapview_fr_map_container, "field 'mapView'", MapView.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.headerTarget = Utils.findRequiredView(source, R.id.fragment_map_header_target, "field 'headerTarget'");
    target.cityTarget = Utils.findRequiredView(source, R.id.fragment_map_main_city, "field 'cityTarget'");
    target.tvCityName = Utils.findRequiredViewAsType(source, R.id.fragment_map_main_tv_city, "field 'tvCityName'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    AgreementMapFragment target = this.target;
    // A second unbind call throws, since the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields to null is what lets the fragment's null checks on mapView skip work
    // once its view is gone.
    target.mapView = null;
    target.headerView = null;
    target.headerTarget = null;
    target.cityTarget = null;
    target.tvCityName = null;
  }
}
