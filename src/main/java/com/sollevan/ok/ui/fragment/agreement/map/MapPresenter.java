/*
 * Drives a map of joint ventures. When the map is ready, it installs an info window adapter that
 * takes its contents from the view, zooms to fixed coordinates and reinitialises the map. A list
 * passed to setJointVentureList is stored in the model and redrawn as markers, with a user marker
 * drawn first when the model holds a location. The updating flag blocks nested redraws, and
 * mapTypePending lets setMapType redraw only before the first redraw. Clicking an info window
 * posts a request keyed by the marker snippet and opens the first returned venture, while sticky
 * EventBus events tell other screens about loading and button state.
 */
package com.sollevan.ok.ui.fragment.agreement.map;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatDrawableManager;
import androidx.core.graphics.drawable.DrawableCompat;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.base.MasterApplication;
import com.sollevan.ok.base.ObservableRequest;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.data.retrofit.MasterDataApi;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.agreement.JointVenture;
import com.sollevan.ok.domain.entities.eventbus.EventBusAgreementMessageLoadingDialog;
import com.sollevan.ok.domain.entities.eventbus.EventBusShowGroupButtonMapDown;
import com.sollevan.ok.domain.entities.eventbus.EventBusUserLocation;
import com.sollevan.ok.domain.entities.webapiresponse.JointVentureResponse;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import app.answer.AgreementEnums;

final class MapPresenter extends BasePresenter3<AgreementMapContract.AgreementMapView, AgreementMapContract
        .AgreementMapPresenter> implements AgreementMapContract.AgreementMapPresenterView,
        AgreementMapContract.AgreementMapEventHandler {

    /**
     * Holds the last list given to setJointVentureList. redrawMarkers copies it into the model and
     * iterates it, so a redraw before any list arrives sees null and draws nothing.
     */
    List<JointVenture> jointVentures;
    /**
     * True only while redrawMarkers runs; a nested call returns at once, and the flag is reset at
     * the end whether or not markers were drawn.
     */
    private boolean updating = false;
    /**
     * Starts true and is cleared by the first redrawMarkers call, even when that call then returns
     * early because updating is set.
     */
    private boolean mapTypePending = true;

    MapPresenter(AgreementMapContract.AgreementMapView mView) {
        super(mView);
    }

    @Override
    public AgreementMapContract.AgreementMapPresenter getModelInstance() {
        // The model gets this presenter as its callback target, the same object the view talks to.
        return new AgreementMapPresenterImpl(this);
    }

    @Override
    public void viewCreated() {
        getView().initMap();
        // Compares the contents of the type view string, so an equal string from any source
        // switches the map type.
        if ("NORMAL".equals(mModel.getTypeView())) {
            mView.changeMapType(AgreementEnums.MapViewMode.NORMAL);
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The adapter is installed only for a non-null map, but the zoom and reinit below run in
        // both cases.
        if (googleMap != null) {
            googleMap.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
                @Override
                public View getInfoWindow(Marker marker) {
                    // Returning null here makes the Maps library keep its default window frame and
                    // ask getInfoContents for the inner view.
                    return null;
                }

                @Override
                public View getInfoContents(Marker marker) {
                    return getView().getCustomMarkerInfoLayout(marker);
                }
            });
        }
        // Gives an initial camera at zoom 11 before any venture list arrives; setUserLocation and
        // redrawMarkers later re-center on the first venture.
        getView().zoomIn(32.508068, 52.232903, 11);
        getView().reInitMap();
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        getView().showLoadingDialog();
        User userInfo = getModel().getUserInfo();
        // With no user an empty mobile is sent; the snippet is read as the venture id, the same
        // way showJointVentureInfo looks ventures up.
        getJointVentureDetails(userInfo == null ? "" : userInfo.getPrimaryMobile(), marker.getSnippet());
    }

    /**
     * A JSONException while building the body is only printed, so the request still goes out with
     * whatever keys were already put.
     */
    public void getJointVentureDetails(String primaryMobile, String welriTiaId) {
        MasterDataApi api = createRetrofit(MasterDataApi.class);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("PrimaryMobile", primaryMobile);
            jsonObject.put("WelriTiaId", welriTiaId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The response handler reads data.Data.WelriTiaInfo directly, so a response with null
        // Data throws inside the callback.
        runTask(new ObservableRequest<>(MapPresenter.this, api.welriTiaList(getBody(jsonObject))).onResponse(response -> handleJointVentureDetails(response)));
    }

    private void handleJointVentureDetails(JointVentureResponse data) {
        WebApiWelriTiaDetailsSuccessFulResult(data.Data.WelriTiaInfo);
    }

    @Override
    public void onClickBack() {
        getView().goBack();
    }

    @Override
    public void showGroupButtonListMap() {
        // A sticky post keeps this VISIBLE state as the last event of its type, so subscribers
        // that register later also receive it.
        EventBus.getDefault().postSticky(new EventBusShowGroupButtonMapDown(View.VISIBLE));
    }

    @Override
    public void setMapType() {
        // Runs the redraw only if no redraw has happened yet, because redrawMarkers clears
        // mapTypePending on every call.
        if (mapTypePending) redrawMarkers();
    }

    @Override
    public void showJointVentureInfo(Marker marker, ImageView imtFindUpdate, CustomTextView txtFindingInfo) {

        String welriTiaId = marker.getSnippet();

        JointVenture jointVenture = getModel().findJointVentureById(welriTiaId);
        // An id not found in the model leaves both views unchanged.
        if (jointVenture != null) {
            // The address is shown unless it is missing or equals the text "null", which hides
            // the text view.
            if (jointVenture.getAddress() != null && !jointVenture.getAddress().matches("null")) {
                txtFindingInfo.setText(jointVenture.getAddress() + "");
            } else {
                txtFindingInfo.setVisibility(View.GONE);

            }
        }
    }

    @Override
    public void setUserLocation(EventBusUserLocation eventBusUserLocation) {
        // The location is stored before zooming so that the next redraw can draw the user marker.
        getModel().setUserLocation(eventBusUserLocation.getLastLocation());
        // Zooms to the first venture only when the model's list holds at least one; a null list
        // throws here.
        if (!getModel().getJointVentureList().isEmpty()) {
            JointVenture jointVenture = getModel().getJointVentureList().get(0);
            getView().zoomIn(jointVenture.getLatitude(), jointVenture.getLongitude(), 11);
        }
    }

    @Override
    public void setJointVentureList(List<JointVenture> jointVentures) {
        // The sticky loading event is posted before the redraw, and redrawMarkers posts GONE
        // when it finishes.
        EventBus.getDefault().postSticky(new EventBusAgreementMessageLoadingDialog(View.VISIBLE));
        this.jointVentures = jointVentures;
        redrawMarkers();
    }

    // Redraws the user and joint venture markers; the updating flag prevents re-entry.
    private void redrawMarkers() {
        // This is cleared before the re-entry check, so even a blocked call stops setMapType from
        // redrawing later.
        mapTypePending = false;
        if (updating) return;
        updating = true;
        // The model's list is replaced even with null or an empty list, so findJointVentureById
        // and setUserLocation always see the newest list.
        getModel().setJointVentureList(jointVentures);
        if (jointVentures != null) {
            // For an empty list clearMap is skipped, so existing markers stay on the map.
            if (jointVentures.size() > 0) {
                getView().clearMap();
                getView().reInitMap();
                User userInfo = getModel().getUserInfo();
                // The user marker needs a stored location; without a logged-in user its title
                // falls back to a resource string and its image name to "0".
                if (getModel().getUserLocation() != null) {
                    String title = userInfo == null ? getView().getStringFromResource(R.string.your_location) : userInfo.getFirstname() + " " + userInfo.getLastname();
                    String imageFullName = userInfo == null ? "0" : userInfo.getContactId();
                    getView().drawMarker(new LatLng(getModel().getUserLocation().getLatitude(), getModel().getUserLocation().getLongitude()), title, imageFullName, R.drawable.ic_vector_user_location, null, false);
                    JointVenture jointVenture = getModel().getJointVentureList().get(0);
                    getView().zoomIn(jointVenture.getLatitude(), jointVenture.getLongitude(), 11);
                }
                // doInBackground does nothing, and onPreExecute runs inside execute() on the
                // calling thread. All venture markers are therefore drawn before the GONE event
                // below, while onPostExecute moves the camera in a later main-thread turn.
                new AsyncTask<Void, Void, Void>() {
                    private LatLngBounds.Builder boundsBuilder;
                    @Override
                    protected Void doInBackground(Void... voids) {
                        return null;
                    }

                    @Override
                    protected void onPreExecute() {
                        super.onPreExecute();
                        getView().showLoadingDialog();
                        // Every venture position is included, so the built bounds span all venture
                        // markers. For example, points at latitudes 30 and 35 give bounds covering
                        // both.
                        boundsBuilder = new LatLngBounds.Builder();
                        for (JointVenture jointVenture : jointVentures) {
                            LatLng latLng = new LatLng(jointVenture.getLatitude(), jointVenture.getLongitude());
                            boundsBuilder.include(latLng);
                            getView().drawMarker(latLng, jointVenture.getName(), jointVenture.getWelriTiaId(), 0, null, false);
                        }
                    }

                    @Override
                    protected void onPostExecute(Void aVoid) {
                        super.onPostExecute(aVoid);
                        // An exception in the lookup or zoom is printed, and the
                        // dismissLoadingDialog call after it is then skipped.
                        try {
                            JointVenture jointVenture = getModel().getJointVentureList().get(0);
                            getView().zoomIn(jointVenture.getLatitude(), jointVenture.getLongitude(), boundsBuilder.build());
                            getView().dismissLoadingDialog();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }.execute();

            }
        }
        // Posted whether or not anything was drawn, ending the loading state that
        // setJointVentureList announced.
        EventBus.getDefault().postSticky(new EventBusAgreementMessageLoadingDialog(View.GONE));
        updating = false;
    }

    @Override
    public Bitmap getBitmapFromVectorDrawable(int drawableRes) throws Exception {
        // Renders a drawable resource into an ARGB_8888 bitmap of its intrinsic size; below API 21
        // the drawable is wrapped and mutated through DrawableCompat first.
        Drawable drawable = AppCompatDrawableManager.get().getDrawable(MasterApplication.getInstance(), drawableRes);
        if (Build.VERSION.SDK_INT < 21) {
            drawable = DrawableCompat.wrap(drawable).mutate();
        }
        // A drawable without an intrinsic size reports -1, which createBitmap rejects with an
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Bounds equal to the canvas make the drawable fill the whole bitmap.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        return bitmap;
    }

    /**
     * Only the first venture of a non-empty list opens the details screen, and the map's button
     * group is then hidden through a sticky GONE event; a null or empty list does nothing.
     */
    public void WebApiWelriTiaDetailsSuccessFulResult(List<JointVenture> jointVentures) {
        if (jointVentures != null) {
            if (jointVentures.size() > 0) {
                getView().showFragmentAgreementDetails(jointVentures.get(0));
                EventBus.getDefault().postSticky(new EventBusShowGroupButtonMapDown(View.GONE));

            }
        }
    }

    @Override
    public void setTypeView(String typeView) {
        // viewCreated reads this from the model, so it affects the map type only if set before
        // viewCreated runs.
        getModel().setTypeView(typeView);
    }

}
