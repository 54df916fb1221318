/*
 * Connects AgreementMapFragment to the single MapView in its layout: the constructor stores it in
 * mapView and throws if the id is missing or the view is not a MapView, and unbind nulls it again,
 * throwing on a second call.
 */
package com.sollevan.ok.fragment.agreement.map;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.google.android.gms.maps.MapView;

public class AgreementMapFragment_ViewBinding<T extends AgreementMapFragment> implements Unbinder {
  protected T target;

  public AgreementMapFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapview_fr_map_container, "field 'mapView'", MapView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // This is what leaves AgreementMapFragment.mapView null after onDestroyView.
    target.mapView = null;

    this.target = null;
  }
}
