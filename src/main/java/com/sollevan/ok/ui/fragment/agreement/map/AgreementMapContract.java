/*
 * Defines the contract for the joint venture map screen as four nested interfaces. The view is
 * what the fragment implements for map drawing, camera moves and navigation. The event handler
 * receives user and map events and extends ViewLifecycle. The presenter holds the screen's state
 * (user location, venture list, type view, page number) and looks up users and ventures. The
 * presenter view adds only the dialog handling from DialogHandle.
 */
package com.sollevan.ok.ui.fragment.agreement.map;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import app.answer.AgreementEnums;

import android.graphics.Bitmap;
import android.location.Location;
import android.widget.ImageView;

import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.agreement.JointVenture;
import com.sollevan.ok.domain.entities.eventbus.EventBusUserLocation;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;

import java.util.List;

final class AgreementMapContract {

  /**
   * Map operations the fragment carries out for the event handler; each touches the GoogleMap only
   * after onMapReady has supplied it.
   */
  interface AgreementMapView extends FragmentActivityView {
    void initMap();

    void reInitMap();

    /**
     * Clears the map and draws one marker per venture, then frames all drawn markers when a user
     * location is given.
     */
    void ShowJointVentureOnMap(Location userLocation, List<JointVenture> jointVenture);

    void clearMap();

    CustomTextView getCustomMarkerInfoLayout(Marker marker);

    /**
     * Returns the added marker, or null if building or adding it fails; a non-zero resId and a
     * non-null descriptor both set the icon, and the descriptor wins.
     */
    Marker drawMarker(LatLng latLng, String title, String snippet, int resId, BitmapDescriptor bitmapDescriptor, boolean showNow);

    void zoomIn(final double avgLat, final double avgLon, final float zoom);

    void zoomIn(final double avgLat, final double avgLon, LatLngBounds bounds);

    void zoomOnMap(LatLngBounds bounds);

    void showFragmentAgreementDetails(JointVenture jointVenture);

    void changeMapType(AgreementEnums.MapViewMode viewMode);

    void goBack();

    void showMspFilterFragment();
  }

  /**
   * Receives map callbacks and user actions from the fragment and decides what the view should
   * show.
   */
  interface AgreementMapEventHandler extends ViewLifecycle {

    void onMapReady(GoogleMap googleMap);

    void showJointVentureInfo(Marker marker, ImageView imageView, CustomTextView carModel);

    void onInfoWindowClick(Marker marker);

    void setUserLocation(EventBusUserLocation userLocation);

    void setJointVentureList(List<JointVenture> jointVentureList);

    void viewCreated();

    void showGroupButtonListMap();

    void onClickBack();

    void setMapType();

    void setTypeView(String typeView);

    /**
     * Declared to throw, so callers such as drawMarker must catch the failure.
     */
    Bitmap getBitmapFromVectorDrawable(int drawableId) throws Exception;
  }

  /**
   * Holds screen state between events and gives access to stored user and venture data.
   */
  interface AgreementMapPresenter extends LoggedInUserSession {

    int getPageNumber();

    Location getUserLocation();

    void setUserLocation(Location userLocation);

    User getUserInfo();

    List<JointVenture> getJointVentureByName(String name);

    JointVenture findJointVentureById(String jointVentureId);

    List<JointVenture> getJointVentureList();

    void setJointVentureList(List<JointVenture> jointVentureList);

    String getTypeView();

    void setTypeView(String typeView);
  }

  /**
   * Adds nothing beyond DialogHandle, so the presenter can only show or hide dialogs on its view.
   */
  interface AgreementMapPresenterView extends DialogHandle {

  }

}
