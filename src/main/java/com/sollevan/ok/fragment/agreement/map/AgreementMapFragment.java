/*
 * Shows agreements on a map inside a fragment and serves as the view side of
 * AgreementMapPresenter. onViewCreated binds the views, then creates and starts the presenter. The
 * presenter receives the stored GoogleMap from a(GoogleMap) and each marker passed to b(Marker),
 * and this class offers it map operations such as initMap, clearMap, moveCamera, addMarker and
 * setupMyLocationButton. Most of those operations check googleMap for null first; setMapType does
 * not. The fragment's lifecycle callbacks each call into mapView whenever it is bound.
 */
package com.sollevan.ok.fragment.agreement.map;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sollevan.ok.R;
import com.sollevan.ok.activity.agreementDetails.AgreementDetailsActivity;
import com.sollevan.ok.base.BaseFragment;
import com.sollevan.ok.constants.DiamondConstants;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.model.agreement.JointVenture;
import com.sollevan.ok.model.eventbus.EventBusShowGroupButtonMapDown;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.a_2;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class AgreementMapFragment extends BaseFragment implements AgreementMapContract.AgreementMapView, GoogleMap.c_3, OnMapReadyCallback {
    /**
     * Returned by ButterKnife.bind in each onViewCreated and used once in onDestroyView.
     */
    private Unbinder unbinder;

    /**
     * Set by the binding in onViewCreated and nulled by unbind in onDestroyView, which is why the
     * later callbacks test it for null.
     */
    @BindView(R.id.mapview_fr_map_container)
    MapView mapView;
    /**
     * Null until a(GoogleMap) runs; the guarded map operations skip their work while it is null.
     */
    private GoogleMap googleMap;
    private AgreementMapContract.AgreementMapPresenterContract presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_map, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding comes first so that mapView is already set when presenter.start() runs and when
        // the mapView call below uses it.
        unbinder = ButterKnife.bind(this, view);
        presenter = new AgreementMapPresenter(this);
        presenter.start();
        mapView.a(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mapView != null)
            mapView.c();
        // Must stay after the mapView call above, because unbinding sets mapView to null.
        unbinder.unbind();
    }

    @Override
    public void initMap() {
        // With no view bound, the mapView step is skipped but MapsInitializer still runs with the
        // activity.
        if (mapView != null)
            mapView.a(this);
        MapsInitializer.a(getActivity());
    }

    @Override
    public void a(GoogleMap googleMap) {
        // The field is set before the presenter is told, so any presenter call back into this view
        // already finds googleMap non-null.
        this.googleMap = googleMap;
        presenter.onMapReady(this.googleMap);
    }

    @Override
    public CustomTextView createInfoView(Marker marker) {
        // Builds a one-line, right-aligned grey label in the activity's context, with its text
        // taken from the marker.
        CustomTextView tv = new CustomTextView(getActivity());
        tv.setGravity(Gravity.RIGHT);
        tv.setTextColor(getResources().getColor(R.color.md_grey_800));
        // getDimension returns pixels, so it is passed as a pixel size.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_micro));
        tv.setLines(1);
        tv.setText(marker.b());
        return tv;
    }

    @Override
    public void setupMyLocationButton() {
        // Does nothing until a map has been stored.
        if (googleMap != null) {
            googleMap.b().a(true);
            googleMap.b().c(false);
            googleMap.b().b(true);
            googleMap.a(this);
            // Finds the view with id 2 among the siblings of the view with id 1 inside mapView; if
            // either lookup finds nothing, the call chain throws a NullPointerException, and this
            // method does not catch it.
            View myLocationButton = ((View) mapView.findViewById(Integer.parseInt("1")).getParent()).findViewById(Integer.parseInt("2"));
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) myLocationButton.getLayoutParams();
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            // position on top right
            int marginInDp = 10;
            // applyDimension converts the dp value into pixels for the current density, for
            // example 10 at density 1.0 and 30 at density 3.0.
            int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, marginInDp, getResources().getDisplayMetrics());
            layoutParams.setMargins(margin, margin, margin, margin);
            View zoomControls = ((View) mapView.findViewById(Integer.parseInt("1")).getParent()).findViewById(Integer.parseInt("1"));
            if (zoomControls != null && zoomControls.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
                layoutParams.setMargins(margin, margin, margin, margin);
            }
        }
    }

    @Override
    public void clearMap() {
        if (googleMap != null)
            googleMap.a();
    }

    @Override
    public void moveCamera(double lat, double lon, float zoom) {
        // Without a stored map, no camera call is made; otherwise lat and lon become one LatLng
        // that the first two updates share.
        if (googleMap != null) {
            LatLng latLng = new LatLng(lat, lon);
            googleMap.a(CameraUpdateFactory.a(latLng));
            googleMap.a(CameraUpdateFactory.a(latLng, zoom));
            googleMap.b(CameraUpdateFactory.a());
            googleMap.a(CameraUpdateFactory.a(zoom), 3000, null);
        }
    }

    @Override
    public Marker addMarker(LatLng position, String title, String snippet, int image, a_2 infoWindow, boolean showInfo) {
        // Stays null if anything below throws, including the googleMap call when no map is stored,
        // so callers can get a null Marker.
        Marker marker = null;
        try {
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.a(position);
            markerOptions.a(title);
            markerOptions.b(snippet);
            // An image of 0 means no custom icon is set; otherwise the presenter's getMarkerIcon
            // result goes through BitmapDescriptorFactory.a into the options.
            if (image != 0)
                markerOptions.a(BitmapDescriptorFactory.a(presenter.getMarkerIcon(image)));
            if (infoWindow != null)
                markerOptions.a(infoWindow);
            marker = googleMap.a(markerOptions);
            // marker.d() runs only when showInfo is set, and only after the marker has been added.
            if (showInfo) marker.d();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return marker;
    }


    @Override
    public void b(Marker marker) {
            // Hands the marker straight to the presenter; the fragment keeps no record of the
            // selection.
            presenter.onMarkerSelected(marker);
    }

    @Override
    public void openAgreementDetails(JointVenture jointVenture) {
        // The EventBusShowGroupButtonMapDown event carrying View.GONE goes to EventBus before the
        // details activity is started.
        EventBus.a().e(new EventBusShowGroupButtonMapDown(View.GONE));
        Intent intent = new Intent(getActivity(), AgreementDetailsActivity.class);
        // The joint venture's id goes under the key "id", and this screen always sends "isChild"
        // as true.
        intent.putExtra("id", jointVenture.getWelriTiaId());
        intent.putExtra("isChild", true);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null)
            mapView.a();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mapView != null)
            mapView.b();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mapView != null)
            mapView.d();
    }

    @Override
    public void onDestroy() {
        // mapView is called before super.onDestroy; it is already null here when onDestroyView has
        // unbound the views.
        if (mapView != null)
            mapView.c();
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Runs after super, so the fragment's own state is saved first; skipped when no view is
        // bound.
        if (mapView != null)
            mapView.b(outState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance keeps presenter and googleMap across configuration changes, while
        // the views and bindings are rebuilt in each onViewCreated.
        setRetainInstance(true);
    }

    public void showJointVentures(List<JointVenture> list) {
        // Forwards the list unchanged to the presenter.
        presenter.setJointVentures(list);
    }


    public void setMapType(DiamondConstants.MapType mapType) {
        // The presenter is told before the map changes. googleMap is not checked here, so this
        // must run only after a map has been stored, and a null mapType throws in the switch.
        presenter.onMapTypeChanged();
        // map type values: 1 = normal, 2 = satellite, 4 = hybrid
        switch (mapType) {
            case NORMAL:
                googleMap.a(1);
                googleMap.a(false);
                break;
            case SATELLITE:

                googleMap.a(2);
                googleMap.a(false);
                break;
            case TRAFFIC:

                // TRAFFIC pairs the value 4 with googleMap.a(true), while the other two cases pass
                // false.
                googleMap.a(4);
                googleMap.a(true);
                break;
        }
    }
}
