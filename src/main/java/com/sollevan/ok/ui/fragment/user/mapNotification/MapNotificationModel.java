/*
 * Holds the one location the map screen shows. It is null until the presenter passes in the value
 * taken from the fragment arguments, and it is read back when the map becomes ready.
 */
package com.sollevan.ok.ui.fragment.user.mapNotification;

import com.sollevan.ok.base.BasePresenter;
import com.google.android.gms.maps.model.LatLng;

final class MapNotificationModel extends BasePresenter<MapNotificationContract.Router>
        implements MapNotificationContract.Model {


    private LatLng forianLocation;


    MapNotificationModel(MapNotificationContract.Router router) {
        super(router);
    }

    @Override
    public LatLng getForianLocation() {
        return forianLocation;
    }

    @Override
    public void setForianLocation(LatLng forianLocation) {
        this.forianLocation = forianLocation;
    }
}
