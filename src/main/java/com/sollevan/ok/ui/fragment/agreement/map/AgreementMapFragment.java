/*
 * Shows joint ventures as markers on a Google map inside a retained fragment and passes map events
 * on to its event handler. Views are bound in onViewCreated, the map is requested through initMap,
 * and onMapReady stores the map and hands it to the handler, which then drives reInitMap,
 * ShowJointVentureOnMap, the zoom methods and changeMapType. The stored map and the bound views
 * are shared state that is unset before the map is ready and after the view is destroyed, so most
 * methods check for null or catch exceptions. Each lifecycle callback is also forwarded to the
 * MapView, which needs them to render.
 */
package com.sollevan.ok.ui.fragment.agreement.map;

import com.nostra13.universalimageloader.core.ImageLoader;

import com.nostra13.universalimageloader.core.assist.FailReason;

import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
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
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.customview.CustomImageView;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.customview.HeaderView;
import com.sollevan.ok.domain.entities.agreement.JointVenture;
import com.sollevan.ok.ui.activity.map.MapActivity;
import com.sollevan.ok.ui.fragment.agreement.details.AgreementDetailsFragment;
import com.sollevan.ok.ui.fragment.agreement.filter.AgreementFilterFragment;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import app.answer.AgreementEnums;

import java.util.List;

public class AgreementMapFragment extends CustomMasterFragment<AgreementMapContract.AgreementMapEventHandler> implements AgreementMapContract.AgreementMapView, GoogleMap.OnInfoWindowClickListener, OnMapReadyCallback {

  /**
   * Bundle key for the type view string, written in newInstance and read back in onViewCreated.
   */
  private static final String TypeView = "TypeView";
  @BindView(R.id.mapview_fr_map_container) MapView mapView;
  @BindView(R.id.header_view) HeaderView headerView;
  @BindView(R.id.fragment_map_header_target) View headerTarget;
  @BindView(R.id.fragment_map_main_city) View cityTarget;
  @BindView(R.id.fragment_map_main_tv_city) CustomTextView tvCityName;
  private Unbinder mUnbinder;
  /**
   * Null until onMapReady runs; reInitMap, clearMap, changeMapType and the zoom methods return or
   * do nothing while it is null.
   */
  private GoogleMap mGoogleMap;
  /**
   * Set through setOnChooseLocationClickListener; it is wired to the city view only in
   * setHeaderVisibility.
   */
  OnChooseLocationClickListener onChooseLocationClickListener;

  @Override public AgreementMapContract.AgreementMapEventHandler getPresenterInstance() {
    // A new handler is made on each call, holding this fragment as its view.
    return new MapPresenter(this);
  }

  public static AgreementMapFragment newInstance(String typeView) {
    Bundle args = new Bundle();
    args.putString(TypeView, typeView);
    AgreementMapFragment fragment = new AgreementMapFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    return inflater.inflate(R.layout.fragment_map, container, false);
  }

  @Override
  public void onViewCreated(final View view, final Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Binding must come before any use of the views below, including headerView and mapView.
    mUnbinder = ButterKnife.bind(this, view);
    super.headerView = headerView;
    // The type view is passed on only when the argument is present, so without one the handler
    // keeps whatever value it already had.
    if (getArguments() != null && getArguments().getString(TypeView) != null) {
      getPresenter().setTypeView(getArguments().getString(TypeView));
    }
    // The handler is told the view exists before the MapView gets onCreate, and the MapView needs
    // onCreate before its other lifecycle calls.
    getPresenter().viewCreated();
    mapView.onCreate(savedInstanceState);
  }

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The fragment instance is kept across configuration changes, so its fields and handler
    // survive while the view is rebuilt.
    setRetainInstance(true);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    if (mapView != null) {
      mapView.onDestroy();
    }
    // Unbinding sets mapView to null, so the null check in onDestroy skips a second
    // mapView.onDestroy call.
    mUnbinder.unbind();
  }

  @Override
  public void initMap() {
    if (mapView != null) {
      // The map arrives later in onMapReady; if mapView is null no request is made and onMapReady
      // never runs.
      mapView.getMapAsync(this);
    }
    MapsInitializer.initialize(getActivity());
  }

  @Override
  public void onMapReady(final GoogleMap googleMap) {
    mGoogleMap = googleMap;
    getPresenter().onMapReady(mGoogleMap);
  }

  @Override
  public CustomTextView getCustomMarkerInfoLayout(Marker marker) {
    CustomTextView tvTitle = new CustomTextView(getActivity());
    // Builds a one-line, right-aligned grey label whose size is read as a pixel value from the
    // font_micro dimension.
    tvTitle.setGravity(Gravity.RIGHT);
    tvTitle.setTextColor(getResources().getColor(R.color.md_grey_800));
    tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_micro));
    tvTitle.setLines(1);
    tvTitle.setText(marker.getTitle());
    return tvTitle;
  }

  @Override public void reInitMap() {
    // Does nothing until onMapReady has stored the map.
    if (mGoogleMap == null) {
      return;
    }
    mGoogleMap.getUiSettings().setZoomControlsEnabled(true);
    mGoogleMap.getUiSettings().setRotateGesturesEnabled(false);
    mGoogleMap.getUiSettings().setMyLocationButtonEnabled(true);
    mGoogleMap.setOnInfoWindowClickListener(this);
    try {
      // The map's built-in buttons are found through their internal view ids
      if (mapView != null) {
        // Any lookup that finds no view throws here and is caught below, leaving the buttons where
        // the map placed them.
        View locationButton = (View) mapView.findViewById(Integer.parseInt("1")).getParent();
        if (locationButton != null) {
          RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) locationButton.findViewById(Integer.parseInt("2")).getLayoutParams();
          rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
          rlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
          // 10 dp converted to pixels for the current screen, for example 30 px at density 3.0.
          int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
          rlp.setMargins(margin, margin, margin, margin);
          View compassButton = ((View) mapView.findViewById(Integer.parseInt("1")).getParent()).findViewById(Integer.parseInt("1"));
          if (compassButton != null && compassButton.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            rlp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
            rlp.setMargins(margin, margin, margin, margin);
          }
        }
      }
    } catch (Exception ignored) {
      ignored.printStackTrace();
    }
  }

  @Override
  public void showMspFilterFragment() {
    AgreementFilterFragment msp = new AgreementFilterFragment();
    goToFragmentWithoutRemovingCurrent(msp, "AgreementFilterFragment", R.id.view_map_container);
  }

  @Override
  public void clearMap() {
    if (mGoogleMap != null) {
      mGoogleMap.clear();
    }
  }

  @Override
  public void ShowJointVentureOnMap(Location userLocation, List<JointVenture> jointVentures) {

    // A null list leaves the map as it is, while an empty list clears it and draws nothing.
    if (jointVentures != null) {
      try {
        mGoogleMap.clear();

        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (JointVenture ad : jointVentures) {

          LatLng latLng = new LatLng(ad.getLatitude(), ad.getLongitude());
          // Ventures whose latitude is exactly 0 get no marker and are left out of the bounds.
          if (latLng.latitude != 0) {
            builder.include(latLng);

            final Marker marker = drawMarker(latLng, ad.getName(), ad.getAddress(), 0, null, false);
            try {
              // Uses the first image of the first service category; if any part of that chain is
              // missing, the exception is swallowed and the marker keeps the default icon.
              String imgUrl = ad.getServiceCategory().get(0).getServiceCategoryImage().get(0).getUrl();
              ImageLoader.getInstance().loadImage(imgUrl, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {

                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                  // Runs when the image has loaded and replaces the marker's icon with the
                  // downloaded bitmap.
                  marker.setIcon(BitmapDescriptorFactory.fromBitmap(loadedImage));
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {

                }
              });
            } catch (Exception ignored) {

            }
          }
        }

        // LatLngBounds.Builder.build throws when no point was included, and the outer catch then
        // skips the camera move.
        if (userLocation != null) {
          LatLngBounds bounds = builder.build();
          zoomIn(userLocation.getLatitude(), userLocation.getLongitude(), bounds);
        }
      } catch (Exception ignored) {

      }
    }
  }

  @Override
  public void zoomIn(double lat, double lng, float zoom) {
    if (mGoogleMap != null) {
      LatLng latLng = new LatLng(lat, lng);
      // Jumps straight to the point at the given zoom, then runs a 3000 ms zoom animation to the
      // same level.
      mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom));
      mGoogleMap.animateCamera(CameraUpdateFactory.zoomTo(zoom), 3000, null);
    }
  }

  @Override
  public void zoomIn(double lat, double lng, LatLngBounds bounds) {
    if (mGoogleMap != null) {
      LatLng latLng = new LatLng(lat, lng);
      // Frames the bounds with 100 px padding at once, then animates to the same framing over 3000
      // ms.
      mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));
      mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100), 3000, null);
    }
  }

  @Override
  public Marker drawMarker(LatLng latLng, String title, String snippet, int resId, BitmapDescriptor bitmapDescriptor, boolean showNow) {
    try {
      MarkerOptions markerOption = new MarkerOptions();
      markerOption.position(latLng);
      markerOption.title(title);
      markerOption.snippet(snippet);

      // The descriptor check comes second, so with both given, for example resId 5 and a
      // descriptor, the descriptor is the icon that stays.
      if (resId != 0) {

        markerOption.icon(BitmapDescriptorFactory.fromBitmap(getPresenter().getBitmapFromVectorDrawable(resId)));
      }
      if (bitmapDescriptor != null) {
        markerOption.icon(bitmapDescriptor);
      }

      // With no map yet this throws, and the catch returns null instead of a marker.
      Marker currentMarker = mGoogleMap.addMarker(markerOption);
      if (showNow) {
        currentMarker.showInfoWindow();
      }
      return currentMarker;
    } catch (Exception exp) {
      exp.printStackTrace();
      return null;
    }
  }

  @Override
  public void onInfoWindowClick(Marker marker) {
    getPresenter().onInfoWindowClick(marker);
  }

  @Override
  public void showFragmentAgreementDetails(JointVenture jointVenture) {
    // Opens the details screen while the map fragment stays in place below it.
    goToFragmentWithoutRemovingCurrent(AgreementDetailsFragment.newInstance(jointVenture));
  }

  @Override
  public void zoomOnMap(LatLngBounds bounds) {
    try {
      // Animates without the instant move that zoomIn does first; a null map or unusable bounds
      // only print a stack trace.
      CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, 100);
      mGoogleMap.animateCamera(cameraUpdate);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    if (mapView != null) {
      mapView.onResume();
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    if (mapView != null) {
      mapView.onPause();
    }
  }

  @Override
  public void onLowMemory() {
    super.onLowMemory();
    if (mapView != null) {
      mapView.onLowMemory();
    }
  }

  @Override
  public void onDestroy() {
    // The MapView is destroyed before the base fragment, and the call is skipped when
    // onDestroyView has already cleared mapView.
    if (mapView != null) {
      mapView.onDestroy();
    }
    super.onDestroy();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // The map saves its camera and state into the same Bundle as the fragment.
    if (mapView != null) {
      mapView.onSaveInstanceState(outState);
    }
  }

  /**
   * Callback for taps on the city view, installed by setHeaderVisibility.
   */
  public interface OnChooseLocationClickListener {
    void onClick();
  }

  /**
   * Only stores the list through the handler; the map is not redrawn here.
   */
  public void updateItems(List<JointVenture> jointVentureList) {
    getPresenter().setJointVentureList(jointVentureList);
  }

  @Override
  public void goBack() {
    // Shows a loading dialog, starts MapActivity and finishes the current activity.
    showLoadingDialog(getString(R.string.loading), true);
    Intent intent = new Intent(getActivity(), MapActivity.class);
    getActivity().startActivity(intent);
    getActivity().finish();
  }

  @Override
  public void changeMapType(AgreementEnums.MapViewMode viewMode) {
    // The handler is told first, even when the map is not ready and no map type gets applied.
    getPresenter().setMapType();
    if (mGoogleMap == null) {
      return;
    }
    switch (viewMode) {
      case NORMAL:
        mGoogleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        mGoogleMap.setTrafficEnabled(false);
        break;
      // TRAFFIC uses hybrid imagery with the traffic layer, and the other two modes turn traffic
      // off.
      case TRAFFIC:
        mGoogleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
        mGoogleMap.setTrafficEnabled(true);
        break;
      case SATELLITE:
        mGoogleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
        mGoogleMap.setTrafficEnabled(false);
        break;
    }
  }

  public void setHeaderVisibility(boolean isVisible, View.OnClickListener listener) {
    headerTarget.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    ((CustomImageView) headerView.findViewById(R.id.header_iv_back)).setOnClickListener(listener);
    // The city tap is hooked up only if a listener was set before this call; the lambda reads the
    // field again at each tap.
    if (onChooseLocationClickListener != null) {
      cityTarget.setOnClickListener(view -> onChooseLocationClickListener.onClick());
    }
  }

  public void setTvCityNameText(String city){
    tvCityName.setText(city);
  }

  public void setOnChooseLocationClickListener(OnChooseLocationClickListener onChooseLocationClickListener) {
    this.onChooseLocationClickListener = onChooseLocationClickListener;
  }
}
