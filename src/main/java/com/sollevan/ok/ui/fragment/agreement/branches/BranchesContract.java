/*
 * Defines the three-way split of the branches screen between a presenter that receives user and
 * map events, a view that draws the map, branch list and dialogs, and a state holder for paging,
 * markers and filter values. BranchesFragment implements the view and BranchesStore implements the
 * state. The fragment forwards taps, scrolls, text changes and map callbacks to the presenter. The
 * presenter then calls back into the view and reads and writes the state. CityListView is a
 * separate callback pair for the success or failure of a city request.
 */
package com.sollevan.ok.ui.fragment.agreement.branches;

import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import app.answer.RequestCategories;

import android.location.Location;
import android.text.Editable;

import com.sollevan.ok.domain.entities.City;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.agreement.JointVenture;
import com.sollevan.ok.utility.LocationHelper;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;

import java.util.List;

/**
 * Package-private holder that only groups the interfaces of this screen.
 */
final class BranchesContract {
    /**
     * Event sink driven by BranchesFragment; each method is called on the UI thread from a
     * listener or lifecycle hook there.
     */
    interface BranchesPresenter extends ViewLifecycle {
        void branchListScrolled();

        void buttonToolbarFilterClicked();

        void cityChoosingTextChanged(Editable s);

        void buttonCommentClicked(JointVenture jointVenture);

        void mapIsReady();

        void mapMarkerClicked(Marker marker);

        /**
         * Carries no arguments: the fragment passes the call on after its own super call, so any
         * permission check has to be repeated by the implementation.
         */
        void onRequestPermissionsResult();

        /**
         * The fragment calls this with its "jvId" argument before it calls viewCreated.
         */
        void setJointVentureIdFromIntent(String branchId);

        void userScrolledForNewData();

        void userChooseCity(City city);

        void setIsChild(boolean childInt);

        /**
         * Not ordered after mapIsReady; work that needs the map has to wait for mapIsReady.
         */
        @Override
        void viewCreated();

        void onClickDirection(JointVenture jointVenture);

        /**
         * the AR button in the toolbar is clicked
         */
        void onClickToolbarAR();
    }

    /**
     * Rendering side implemented by BranchesFragment; several methods assume the map or list has
     * already been set up.
     */
    interface BranchesView extends FragmentActivityView {
        void initBranchList();

        void addNewItemsToList(List<JointVenture> jointVentures);

        void getUserLocation();

        void setProgressBarVisibility(int visibility);

        /**
         * The fragment throws when its map is not ready yet and skips branches whose latitude and
         * longitude are both zero, so the returned list can be shorter than the input.
         */
        List<Marker> addMarkersOnMap(List<JointVenture> jointVentures) throws NullPointerException;

        void animateToNewPoint(LatLng newPoint);

        /**
         * The fragment returns RecyclerView's first completely visible position, which is -1 when
         * no item is fully shown.
         */
        int getCurrentVisibleBranchItem();

        void goToPositionInBranchList(int index);

        void showCommentFragment(String jointVentureId, String jointVentureName, RequestCategories.ContractType contractType);

        void showCityFilterDialog(List<City> cities);

        void updateCityChoosingAdapter(List<City> cities);

        void changeFilterIcon(int drawable);

        boolean checkAndRequestPermissions();

        void clearBranchList();

        void onBackClicked();

        void zoomIn(double lat, double lng, float zoom);

        void finishActivity();

        void setTitle(String name);

        /**
         * Null before the map callback arrives and again after the fragment's view is destroyed.
         */
        GoogleMap getGoogleMap();

        void initGoogleApiClient(GoogleApiClient googleApiClient);

        void changeArButtonVisibility(int visibility);

        /**
         * opens the AR view for the given branches
         *
         * @param list branches to show in the AR view
         */
        void showArView(List<JointVenture> list);
    }

    /**
     * State kept across presenter calls; BranchesStore implements it with page numbers starting at
     * 1 and a fixed row count.
     */
    interface BranchesState extends LoggedInUserSession {
        void setFirstTime(boolean bool);

        void resetPageNumber();

        void addPageNumber();

        int getPageNumber();

        int getRowNumber();

        String getJointVentureId();

        void setJointVentureId(String jointId);

        void setBranchList(List<JointVenture> list);

        List<JointVenture> getAllBranches();

        boolean isFirstTime();

        void addMarkers(List<Marker> markers);

        List<Marker> getMarkers();

        int getLastVisibleBranch();

        void setLastVisibleBranch(int index);

        /**
         * Looks up a marker by its title, which the fragment sets to the branch name; returns null
         * when nothing matches.
         */
        Marker findMarkerPosition(String title);

        Marker getLastMarker();

        void setLastMarker(Marker marker);

        /**
         * Returns the list index of the first branch with that name, or -1.
         */
        int findBranchIndexByName(String title);

        List<City> getCitiesFromDb();

        List<City> findCity(String name);

        City getFilterCity();

        void setFilterCity(City selectedCity);

        void saveAllCitiesInDb(List<City> cities);

        /**
         * BranchesStore reconnects the shared API client before it reads the cached location.
         */
        Location getLastUserLocationFromMasterApplication() throws SecurityException;

        @Override
        User getUserInfo();

        @Override
        LocationHelper getUserLocationHelper();

        void setListReachEnd(boolean bool);

        /**
         * Boxed, but BranchesStore initialises it and its setter takes a primitive, so it is never
         * null there.
         */
        Boolean isListReachEnd();

        void setGettingData(boolean bool);

        Boolean isGettingData();

        /**
         * Writes the same flag that isChild reads.
         */
        void setIsBranch(boolean bool);

        boolean isChild();

        void setLastPolyLine(Polyline polyline);

        Polyline getPolyLine();
    }

    /**
     * Result callbacks for a city request; the state holder is built around one of these.
     */
    interface CityListView extends DialogHandle {
        void webApiCitySuccessfulResult(List<City> cityList);

        void webApiCityErrorHappened(String msg);
    }
}
