/*
 * Implemented by the host application and handed by ArView.make to the ArOverlayView it creates.
 */
package com.sollevan.arlocation;

import android.app.Activity;
import android.location.Location;
import android.view.View;

import arpoint.ARPoint;

import java.util.List;

/**
 * Supplies the points around a location, the view drawn for each point, and handles taps.
 */
public interface ArCallback {

    List<ARPoint> onRequestGetArPoints(Location currentLocation);

    void onClickItem(Activity activity, ARPoint point);

    View onRequestOverlayView(ARPoint point);
}
