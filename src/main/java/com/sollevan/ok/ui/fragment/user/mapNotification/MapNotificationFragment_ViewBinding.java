/*
 * Binds the fragment's mapView field to the view with id map_notification, and fails at bind time
 * if that view is missing or is not a MapView. unbind clears the field and the target, so a second
 * unbind throws IllegalStateException.
 */
package com.sollevan.ok.ui.fragment.user.mapNotification;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.google.android.gms.maps.MapView;

public class MapNotificationFragment_ViewBinding implements Unbinder {
  private MapNotificationFragment target;

  public MapNotificationFragment_ViewBinding(MapNotificationFragment target, View source) {
    this.target = target;

    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_notification, "field 'mapView'", MapView.class);
  }

  @Override
  public void unbind() {
    MapNotificationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
  }
}
