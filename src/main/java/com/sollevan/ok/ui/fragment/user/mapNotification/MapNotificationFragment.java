/*
 * Shows a single location on an embedded map. The location travels from the fragment arguments set
 * by newInstance into the presenter and its model during onViewCreated. Once the map loads
 * asynchronously, onMapReady stores the map and tells the presenter, which calls reInitMap and
 * then addMarkersOnMap with the stored location. The fragment forwards each lifecycle event to the
 * MapView and keeps the MapView's saved state in a nested bundle, so it survives recreation.
 */
package com.sollevan.ok.ui.fragment.user.mapNotification;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public class MapNotificationFragment extends CustomMasterFragment<MapNotificationContract.Presenter> implements
        MapNotificationContract.View2, OnMapReadyCallback {

    //bundle keys

    public static final String LOCATION = "location";
    /**
     * Key of the nested bundle that holds the MapView's own state; onSaveInstanceState writes it
     * and onViewCreated reads it.
     */
    private static final String KEY_MAP_SAVED_STATE = "map_view_state";
    Unbinder unbinder;
    private GoogleApiClient mGoogleApiClient;
    /**
     * Stays null until onMapReady runs; reInitMap and addMarkersOnMap do nothing while it is null.
     */
    private GoogleMap mGoogleMap;
    private Unbinder mUnbinder;
    @BindView(R.id.map_notification)
    MapView mapView;


    /**
     * Stores the LatLng as a Parcelable under LOCATION; onViewCreated reads it back and hands it
     * to the presenter.
     */
    public static MapNotificationFragment newInstance(LatLng latLng) {
        Bundle args = new Bundle();
        args.putParcelable(LOCATION, latLng);
        MapNotificationFragment fragment = new MapNotificationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public MapNotificationContract.Presenter getPresenterInstance() {
        return new MapNotificationPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_map_notification, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mUnbinder = ButterKnife.bind(this, view);
        // The location must reach the model before getMapAsync is called, because onMapReady reads
        // it from the model when placing the marker.
        if (getArguments() != null)
            getPresenter().setLocationForianFromIntent(getArguments().getParcelable(LOCATION));

        try {
            // Only the nested map bundle goes to the MapView, not the whole fragment state; it is
            // null on a first start.
            Bundle mapViewSavedInstanceState =
                    (savedInstanceState != null) ? savedInstanceState.getBundle(KEY_MAP_SAVED_STATE) : null;
            mapView.onCreate(mapViewSavedInstanceState);
            mapView.getMapAsync(this);
            MapsInitializer.initialize(getActivity());

        } catch (Exception e) {
            // If any step above throws, the MapView is created again with the fragment's full
            // saved state as a fallback.
            mapView.onCreate(savedInstanceState);
        }
        getPresenter().viewCreated();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance survives configuration changes while its view is rebuilt, so fields such as
        // mGoogleMap outlive the view.
        setRetainInstance(true);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mapView.onDestroy must run before unbinding, because unbind sets mapView to null.
        mapView.onDestroy();
        mUnbinder.unbind();
    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Assigned before the presenter is told, because the presenter at once calls reInitMap and
        // addMarkersOnMap, which both skip their work when mGoogleMap is null.
        mGoogleMap = googleMap;
        getPresenter().onMapReady();

    }

    @Override
    public void initGoogleApiClient(GoogleApiClient mGoogleApiClient) {
        this.mGoogleApiClient = mGoogleApiClient;
    }

    @Override
    public void addMarkersOnMap(LatLng latLng) throws NullPointerException {
        if (mGoogleMap != null) {

            mGoogleMap.addMarker(new MarkerOptions()
                    .position(latLng)
                    .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_CYAN)));
            // Animates the camera to the marker at zoom level 13.
            mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 13));


        }
    }

    @Override
    public void reInitMap() {
        if (mGoogleMap != null) {

            // Turns on zoom controls and the my-location button and turns off rotation, then moves
            // a built-in control to the top-right corner with a 10 dp margin.
            mGoogleMap.getUiSettings().setZoomControlsEnabled(true);
            mGoogleMap.getUiSettings().setRotateGesturesEnabled(false);
            mGoogleMap.getUiSettings().setMyLocationButtonEnabled(true);
            // the map's built-in controls are looked up by their internal view ids
            RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) ((View) mapView
                    .findViewById(Integer.parseInt("1")).getParent())
                    .findViewById(Integer.parseInt("2"))
                    .getLayoutParams();
            rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            rlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            // Converts 10 dp to pixels for the current density; at a density of 2.0 this gives 20
            // px, and the int cast drops any fraction.
            final int margSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources()
                    .getDisplayMetrics());
            rlp.setMargins(margSize, margSize, margSize, margSize);
            View locationButton = ((View) mapView.findViewById(Integer.parseInt("1")).getParent())
                    .findViewById(Integer.parseInt("1"));
            if (locationButton != null && locationButton.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                rlp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                rlp.setMargins(margSize, margSize, margSize, margSize);
            }
        }
    }

    @Override
    public void onResume() {
        // The MapView is forwarded each event after super in onStart and onResume, and before
        // super in onPause and onStop, so the map starts last and stops first.
        super.onResume();
        MapsInitializer.initialize(getContext());
        mapView.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        mapView.onStart();
    }

    @Override
    public void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        mapView.onStop();
        super.onStop();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // mapView is null once the view has been unbound while the retained fragment lives on.
        if (mapView != null)
            mapView.onLowMemory();
    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        Bundle mapViewSaveState = new Bundle();
        // The MapView writes into a bundle of its own, stored under KEY_MAP_SAVED_STATE, so
        // onViewCreated can pass exactly that bundle back to mapView.onCreate.
        mapView.onSaveInstanceState(mapViewSaveState);
        outState.putBundle(KEY_MAP_SAVED_STATE, mapViewSaveState);
    }
}
