/*
 * Connects the map view with its model. It stores the location from the fragment arguments in the
 * model and, when the map is ready, sets up the map before placing a marker at that location. The
 * model is created with this presenter as its router, and viewCreated does nothing.
 */
package com.sollevan.ok.ui.fragment.user.mapNotification;

import com.sollevan.ok.base.BasePresenter3;
import com.google.android.gms.maps.model.LatLng;

final class MapNotificationPresenter extends BasePresenter3<MapNotificationContract.View2,
        MapNotificationContract.Model> implements MapNotificationContract.Router, MapNotificationContract.Presenter {


    MapNotificationPresenter(MapNotificationContract.View2 view) {
        super(view);
    }

    @Override
    public MapNotificationContract.Model getModelInstance() {
        return new MapNotificationModel(this);

    }


    @Override
    public void setLocationForianFromIntent(LatLng location) {
        getModel().setForianLocation(location);

    }

    @Override
    public void onMapReady() {
        getView().reInitMap();
        getView().addMarkersOnMap(getModel().getForianLocation());
    }

    @Override
    public void viewCreated() {
    }
}
