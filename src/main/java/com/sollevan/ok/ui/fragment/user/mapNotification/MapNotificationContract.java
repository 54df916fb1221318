/*
 * Declares the four roles of the map screen that shows one notification's location. The view sets
 * up the map and drops a marker. The presenter receives the location and the map-ready signal, and
 * the model holds that single location. The router adds nothing to its dialog-handling base.
 */
package com.sollevan.ok.ui.fragment.user.mapNotification;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.maps.model.LatLng;

final class MapNotificationContract {


    interface View2 extends FragmentActivityView {

        void initGoogleApiClient(GoogleApiClient mGoogleApiClient);


        void addMarkersOnMap(LatLng latLng) throws NullPointerException;


        void reInitMap();
    }

    interface Presenter extends ViewLifecycle {

        void setLocationForianFromIntent(LatLng location);

        void onMapReady();

        @Override
        void viewCreated();
    }

    interface Model extends LoggedInUserSession {


        LatLng getForianLocation();

        void setForianLocation(LatLng forianLocation);


    }

    interface Router extends DialogHandle {


    }
}
