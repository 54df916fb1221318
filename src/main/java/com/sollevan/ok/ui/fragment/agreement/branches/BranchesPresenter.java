/*
 * Presents a joint venture's branches as a paged list and as map markers, and keeps the two in
 * step. On creation, and whenever the city filter changes, resetBranchList clears the list,
 * markers and paging state. Then requestBranches picks a city id and/or the last known location,
 * and fetchBranches posts them as a JSON body; showBranches appends each returned page to the
 * model and the view. Scrolling the list moves the camera to a branch and highlights its marker,
 * and clicking a marker scrolls the list; both paths share the model's lastMarker and
 * lastVisibleBranch. The presenter also drives a city filter dialog, an AR view of the loaded
 * branches and a directions polyline from the user to a branch.
 */
package com.sollevan.ok.ui.fragment.agreement.branches;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.base.ObservableRequest;
import com.sollevan.ok.data.retrofit.MapApi;
import com.sollevan.ok.data.retrofit.MasterDataApi;
import com.sollevan.ok.domain.entities.City;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.agreement.JointVenture;
import com.sollevan.ok.domain.entities.map.Route;
import com.sollevan.ok.domain.entities.map.Steps;
import com.sollevan.ok.domain.entities.webapiresponse.BranchesResponse;
import com.sollevan.ok.domain.entities.webapiresponse.CityRequest;
import com.sollevan.ok.domain.entities.webapiresponse.CityResponse;
import com.sollevan.ok.domain.entities.webapiresponse.DirectionResults;
import com.sollevan.ok.utility.LocationHelper;
import com.sollevan.ok.utility.PolylineDecoder;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.repository.StringResources;
/**
 * Serves both as the branches presenter and as the city-list callback, so city results come back
 * through webApiCitySuccessfulResult and webApiCityErrorHappened on this same object; all screen
 * state lives in the BranchesStore returned by getModelInstance.
 */
class BranchesPresenter extends BasePresenter3<BranchesContract.BranchesView, BranchesContract.BranchesState> implements BranchesContract.CityListView, BranchesContract.BranchesPresenter {


    /**
     * Built once here and used only by the city filter request; fetchBranches creates its own
     * MasterDataApi on each call.
     */
    private final MasterDataApi masterDataApi;

    protected BranchesPresenter(BranchesContract.BranchesView view) {
        super(view);
        masterDataApi = createRetrofit(MasterDataApi.class);
    }

    @Override
    public void viewCreated() {

        // The view is set up first, so the list exists before resetBranchList clears it, and
        // paging is reset before requestBranches reads the page number.
        getView().initGoogleApiClient(getModel().getUserLocationHelper().getGoogleApiClient());
        getView().checkAndRequestPermissions();
        getView().initBranchList();
        resetBranchList();
        requestBranches();

        // Hide AR button if no magnetic field sensor exists
        try {
            // Any exception on this chain, such as a null activity, falls to the catch below,
            // which hides the AR button.
            SensorManager sensorManager = (SensorManager) getView().getFragment().getActivity().getSystemService(Context.SENSOR_SERVICE);
            boolean hasMagneticSensor = sensorManager.getSensorList(Sensor.TYPE_MAGNETIC_FIELD).size() != 0;
            if (hasMagneticSensor) {
                getView().changeArButtonVisibility(View.VISIBLE);
            } else {
                getView().changeArButtonVisibility(View.GONE);
            }
        } catch (Exception e) {
            getView().changeArButtonVisibility(View.GONE);
        }

    }

    @Override
    public void setJointVentureIdFromIntent(String welriTiaId) {
        getModel().setJointVentureId(welriTiaId);
    }

    private void requestBranches() {

        // The request is built from the filter city, the user's own city and the last location;
        // see the cases traced below.
        String jointVentureId = getModel().getJointVentureId();
        final User userInfo = getModel().getUserInfo();
        String finalCityId = "";
        Double latitude = null;
        Double longitude = null;
        Location location = null;
        try {
            // A SecurityException, for example when location permission is not granted, is
            // swallowed, so location stays null and the city-only branch below is taken.
            location = getModel().getLastUserLocationFromMasterApplication();
        } catch (SecurityException e) {
        }
        // Without a location, the filter city wins and the user's city is the fallback; e.g. no
        // filter and a user city of "12" sends CityId 12 with no coordinates. With a location, the
        // city id is sent only when a filter is set, and the coordinates are sent too.
        if (location == null) {
            if (getModel().getFilterCity() == null) {
                if (userInfo != null) {
                    finalCityId = userInfo.getCityId();
                }
            } else {
                finalCityId = getModel().getFilterCity().getCityId();
            }
        } else {
            if (getModel().getFilterCity() != null) {
                finalCityId = getModel().getFilterCity().getCityId();
            }
            latitude = location.getLatitude();
            longitude = location.getLongitude();
        }


        // The toast appears whenever no coordinates are sent, even when a city id still narrows
        // the search.
        if (latitude == null)
            mView.toast(getView().getStringFromResource(R.string.invalid_your_location));

        fetchBranches(jointVentureId, finalCityId, latitude, longitude);

    }

    private void fetchBranches(String jointVentureId, String finalCityId, Double latitude, Double longitude) {
        // Each call creates its own API instance rather than reusing masterDataApi.
        MasterDataApi api = createRetrofit(MasterDataApi.class);
        ObservableRequest<BranchesResponse> request;
        final JSONObject object = new JSONObject();
        try {
            object.put("WelriTiaId", jointVentureId);
            // Paging values are read at send time; showBranches advances the page number only
            // after a page arrives.
            object.put("PageNumber", getModel().getPageNumber());
            object.put("RowNumber", getModel().getRowNumber());
            // An empty city id and null coordinates are left out of the body entirely, not sent as
            // empty values.
            if (!TextUtils.isEmpty(finalCityId))
                object.put("CityId", finalCityId);
            if (latitude != null)
                object.put("Latitude", latitude);
            if (longitude != null)
                object.put("Longitude", longitude);
            request = new ObservableRequest<>(this, api.getJVbranchesByJVid(getBody(object)));
            // onStart marks the model as getting data and shows the progress bar; onComplete
            // clears both, including after the early return in showBranches.
            request.onResponse(response -> this.showBranches(response))
                    .onStart(this::showLoading)
                    .onComplete(this::hideLoading);
            runTask(request);

        } catch (JSONException e) {
            // On a JSON failure nothing is sent and no loading callbacks run.
            e.printStackTrace();
        }
    }


    private void showBranches(BranchesResponse mBasicResponse) {
        // Reads the page straight from Data, which is expected to be present in every response.
        List<JointVenture> branchList = mBasicResponse.Data.JVbranchesItem;

        // Only an empty first page shows the no-branch message and a zero count; this return skips
        // paging, markers and the camera move.
        if ((branchList == null || branchList.size() == 0)//if there is no data
                && getModel().getPageNumber() == 1) {//and we are at the page -1-,
            getView().toast(getView().getStringFromResource(R.string.do_not_have_branch));
            getView().setTitle(StringResources.DictionaryRepository.getString(R.string.branches_count, 0));
            return;
        }

        // A page shorter than RowNumber marks the end; e.g. RowNumber 10 with 7 items returned
        // sets listReachEnd, so branchListScrolled stops asking for more.
        if (branchList != null && branchList.size() < getModel().getRowNumber())
            getModel().setListReachEnd(true);


        // The count shown is the size of this page, not of all loaded branches.
        getView().setTitle(StringResources.DictionaryRepository.getString(R.string.branches_count, branchList.size()));
        // allBranches must stay in the same order as the list adapter, because branchListScrolled
        // and findBranchIndexByName index into it by list position.
        getModel().getAllBranches().addAll(branchList);
        getView().addNewItemsToList(branchList);

        getModel().addPageNumber();

        try {
            // A NullPointerException during marker placement is ignored, so the page is still
            // listed and paged without markers.
            List<Marker> markers = getView().addMarkersOnMap(branchList);
            getModel().addMarkers(markers);
        } catch (NullPointerException ignored) {
        }
        // Only the first page after a reset moves the camera and highlights the first marker;
        // firstTime is set back to true in resetBranchList.
        if (getModel().isFirstTime()) {
            getModel().setFirstTime(false);
            if (branchList != null && branchList.size() > 0) {
                try {
                    // Because resetBranchList cleared the markers, index 0 of the model's markers
                    // belongs to the first branch of this first page.
                    getModel().setLastMarker(getModel().getMarkers().get(0));
                    JointVenture jointVenture = branchList.get(0);
                    getView().animateToNewPoint(new LatLng(jointVenture.getLatitude(), jointVenture.getLongitude()));
                    // The first marker starts highlighted in orange, the same colour
                    // highlightMarker uses, so it is switched back to cyan once another marker is
                    // chosen.
                    getModel().getLastMarker().setIcon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_ORANGE));
                    getModel().getLastMarker().showInfoWindow();
                } catch (Exception ignored) {
                }
            }
        }
        getModel().setGettingData(false);
    }

    private void showLoading() {
        getModel().setGettingData(true);
        getView().setProgressBarVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        getModel().setGettingData(false);
        getView().setProgressBarVisibility(View.GONE);
    }

    /**
     * Clears the branch list, markers and paging state before a new list is loaded
     */
    private void resetBranchList() {
        // Must run before requestBranches: it resets the page number and firstTime flag that
        // fetchBranches and showBranches read.
        getModel().setListReachEnd(false);
        getView().clearBranchList();
        getView().setProgressBarVisibility(View.VISIBLE);
        if (getModel().getLastMarker() != null) //hide Marker InfoWindow
            getModel().getLastMarker().hideInfoWindow();
        getModel().setLastMarker(null);

        // Markers are removed from the map before the list is cleared; clearing alone would leave
        // them drawn with no reference to remove them later.
        List<Marker> markers = getModel().getMarkers();
        for (Marker marker : markers)
            marker.remove();
        markers.clear();
        getModel().getAllBranches().clear();
        getModel().resetPageNumber();
        // Starting at 0 means a scroll callback that reports item 0 is treated as no change and
        // does not move the camera again.
        getModel().setLastVisibleBranch(0);
        getModel().setFirstTime(true);
        getView().setTitle(getView().getStringFromResource(R.string.loading));
    }


    @Override
    public void mapIsReady() {
        // The location request is issued before the camera is set to its fixed starting view.
        getView().getUserLocation();
        // Set camera in center of Iran
        getView().zoomIn(32.508068, 52.232903, 1);
    }

    @Override
    public void userScrolledForNewData() {
        requestBranches();
    }

    @Override
    public void branchListScrolled() {
        int nCurrentVisibleItem = getView().getCurrentVisibleBranchItem(); // may be -1
        // Camera and marker react only when the visible item changes; a value of -1 updates
        // nothing here but still reaches the load-more check.
        if (getModel().getLastVisibleBranch() != nCurrentVisibleItem) {
            if (nCurrentVisibleItem != -1) {
                getModel().setLastVisibleBranch(nCurrentVisibleItem);
                JointVenture jointVenture = getModel().getAllBranches().get(nCurrentVisibleItem);
                getView().animateToNewPoint(new LatLng(jointVenture.getLatitude(), jointVenture.getLongitude()));

                // The marker is matched by the branch's name, so the match depends on marker
                // titles being branch names.
                Marker marker = getModel().findMarkerPosition(jointVenture.getName());// marker whose title is this branch's name
                if (marker != null)
                    highlightMarker(marker);
            }
        }

        // load more data when within five items of the end, unless the list has reached the end
        if (!getModel().isListReachEnd()) {
            // Worked example: visible item 12 plus 5 gives 17, which is at least a total of 15, so
            // the next page is requested; a visible item of -1 gives 4 and loads only if fewer
            // than 5 branches are held.
            nCurrentVisibleItem += 5;
            if (nCurrentVisibleItem >= getModel().getAllBranches().size()) {
                if (!getModel().isGettingData()) {
                    // The flag is set here, before the request's onStart runs, so rapid scroll
                    // events do not send duplicate page requests.
                    getModel().setGettingData(true);
                    userScrolledForNewData();
                }
            }
        }
    }

    /**
     * The new marker turns orange and opens its info window, then the previous one is closed and
     * set to cyan; the order matters because only one info window stays open.
     */
    private void highlightMarker(Marker marker) {
        marker.setIcon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_ORANGE));
        marker.showInfoWindow();

        if (getModel().getLastMarker() != null) {
            getModel().getLastMarker().hideInfoWindow();
            getModel().getLastMarker().setIcon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_CYAN));
        }
        getModel().setLastMarker(marker);
    }

    @Override
    public void mapMarkerClicked(Marker marker) {

        // With no last marker yet, the clicked marker is always treated as a new one.
        if (getModel().getLastMarker() == null || !marker.getTitle().equals(getModel().getLastMarker().getTitle())) {
            // first find the branch index, then highlight that marker
            int nIndex = getModel().findBranchIndexByName(marker.getTitle());
            // -1 means no loaded branch has this title, so the click changes neither highlight nor
            // list position.
            if (nIndex != -1) {
                highlightMarker(marker);
                getView().goToPositionInBranchList(nIndex);
                // Recording the index stops the scroll callback caused by goToPositionInBranchList
                // from animating and highlighting again.
                getModel().setLastVisibleBranch(nIndex);
            }
        }

    }

    @Override
    public void buttonCommentClicked(JointVenture jointVenture) {
        getView().showCommentFragment(jointVenture.getWelriTiaId(), jointVenture.getName(), app.answer.AgreementEnums.RequestCategories.ContractType.JointVenture);
    }

    @Override
    public void buttonToolbarFilterClicked() {
        // The city list is fetched each time the filter is pressed; the response goes through
        // webApiCitySuccessfulResult, which caches the cities and then opens the dialog.
        runTask(new ObservableRequest<>(this, masterDataApi.getCity(new CityRequest(200))).onResponse(response -> onCitiesLoaded(response)));
    }

    private void onCitiesLoaded(CityResponse response){
        webApiCitySuccessfulResult(response.Data.CityInfo);
    }

    @Override
    public void userChooseCity(City city) {
        // A city with a null id stands for showing all branches: the filter is cleared and the
        // plain filter icon is restored.
        if (city.getCityId() == null) {// User choose SHOW ALL
            getModel().setFilterCity(null);
            getView().changeFilterIcon(R.drawable.vector_icon_filter);
            resetBranchList();
            requestBranches();
            return;
        }
        getModel().setFilterCity(city);
        getView().changeFilterIcon(R.drawable.vector_icon_filter_full);
        // The list is reset before the request so the new city starts at the first page with the
        // camera move re-enabled.
        resetBranchList();
        requestBranches();
    }

    @Override
    public void cityChoosingTextChanged(final Editable text) {
        // Every text change starts its own thread; both the city lookup and the adapter update run
        // on that thread.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                List<City> cities = getModel().findCity(text.toString());
                getView().updateCityChoosingAdapter(cities);
            }
        });
        thread.start();
    }


    @Override
    public void setIsChild(boolean isChild) {
        getModel().setIsBranch(isChild);
    }

    @Override
    public void onRequestPermissionsResult() {
        // Reconnecting after the permission result lets the client pick up a location that was
        // refused before.
        getModel().getUserLocationHelper().getGoogleApiClient().reconnect();
    }

    @Override
    public void webApiCityErrorHappened(String err) {
        getView().dismissLoadingDialog();
        getView().toast(err, Toast.LENGTH_SHORT);
    }

    @Override
    public void webApiCitySuccessfulResult(List<City> cities) {
        // The fetched cities are saved first so that findCity, used by cityChoosingTextChanged,
        // can search them.
        getModel().saveAllCitiesInDb(cities);
        getView().showCityFilterDialog(cities);
    }

    @Override
    public void onClickDirection(JointVenture branch) {
        // Returns without drawing when there is no location helper, no last location or no branch.
        LocationHelper userLocation = getModel().getUserLocationHelper();
        android.location.Location lastLocation = null;
        if (userLocation != null) {
            lastLocation = userLocation.getLastLocation();
        }
        if (lastLocation == null)
            return;

        LatLng latLngFromLocation = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());

        if (branch == null) return;

        getDirection(latLngFromLocation, new LatLng(branch.getLatitude(), branch.getLongitude()));
    }


    public void getDirection(LatLng latLngFrom, LatLng latLngTo) {
        // Coordinates are joined as "lat,lng", e.g. "35.7,51.4", the form passed to getJson.
        String latlngFrom = latLngFrom.latitude + "," + latLngFrom.longitude;
        String latlngTo = latLngTo.latitude + "," + latLngTo.longitude;

        // A separate Retrofit client is built with the maps host as base URL, apart from the app's
        // own API.
        MapApi request = createRetrofit(MapApi.class, "http://maps.googleapis.com/");
        ObservableRequest<DirectionResults> directionsRequest = new ObservableRequest<>(this, request.getJson(latlngFrom, latlngTo));

        directionsRequest.onResponse(content -> drawDirectionRoute(latLngFrom, latLngTo, content));
        runTask(directionsRequest);
    }

    @Override
    public void onClickToolbarAR() {
        List<JointVenture> jointVentures = getModel().getAllBranches();
        getView().showArView(jointVentures);
    }

    @Override
    public BranchesContract.BranchesState getModelInstance() {
        return new BranchesStore(this);
    }

    private void drawDirectionRoute(LatLng latLngFrom, LatLng latLngTo, DirectionResults results) {
        // The previous route is removed first, so at most one route is drawn.
        if (getModel().getPolyLine() != null)
            getModel().getPolyLine().remove();

        GoogleMap mGoogleMap = getView().getGoogleMap();
        if (results.getRoutes().size() > 0) {
            List<LatLng> points = new ArrayList<>();
            // Only the first route and its first leg are used; if there are none, no new polyline
            // is drawn.
            Route route = results.getRoutes().get(0);
            if (route.getLegs().size() > 0) {
                List<Steps> steps = route.getLegs().get(0).getSteps();
                for (int i = 0; i < steps.size(); i++) {
                    Steps step = steps.get(i);
                    com.sollevan.ok.domain.entities.map.Location currentLoc = step.getStart_location();
                    // Each step adds its start point, its decoded polyline points and its end
                    // point, so points shared by adjacent steps can appear twice.
                    points.add(new LatLng(currentLoc.getLat(), currentLoc.getLng()));
                    points.addAll(PolylineDecoder.decodePoly(step.getPolyline().getPoints()));
                    com.sollevan.ok.domain.entities.map.Location endLoc = step.getEnd_location();
                    points.add(new LatLng(endLoc.getLat(), endLoc.getLng()));

                }
            }
            int color;
            // The theme-aware getColor overload exists only from API level M, so older devices use
            // the single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                color = getView().getFragment().getResources().getColor(R.color.md_indigo_300, getView().getFragment().getActivity().getTheme());
            } else {
                color = getView().getFragment().getResources().getColor(R.color.md_indigo_300);
            }

            if (points.size() > 0) {
                PolylineOptions polylineOptions = new PolylineOptions()
                        .width(3)
                        .color(color);
                for (int nPoint = 0; nPoint < points.size(); nPoint++)
                    polylineOptions.add(points.get(nPoint));
                // The added polyline is kept in the model so the next call can remove it.
                getModel().setLastPolyLine(mGoogleMap.addPolyline(polylineOptions));
            }
        }
    }
}
