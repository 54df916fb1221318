/*
 * Holds the state of the branches screen between presenter calls. This covers a page counter
 * starting at 1 with a fixed 50 rows, loading flags, the current branch list, the markers added so
 * far, the selected marker, the filter city and the last polyline. City reads and writes go to the
 * CityRepository singleton. The user location comes from the LocationHelper singleton. It extends
 * BasePresenter with a CityListView.
 */
package com.sollevan.ok.ui.fragment.agreement.branches;

import android.location.Location;

import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.domain.entities.City;
import com.sollevan.ok.domain.entities.agreement.JointVenture;
import com.sollevan.ok.utility.LocationHelper;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;

import app.repository.CityRepository;

import java.util.ArrayList;
import java.util.List;

final class BranchesStore extends BasePresenter<BranchesContract.CityListView> implements BranchesContract.BranchesState {

    /**
     * 1-based: resetPageNumber returns it to 1, and addPageNumber advances it by one after each
     * page.
     */
    private int pageNumber;
    /**
     * Boxed flags set in the constructor and only written through primitive setters, so unboxing
     * them never meets null.
     */
    private Boolean firstTime;
    private Boolean listReachEnd;
    private Boolean gettingData;
    private int lastVisibleBranch;
    /**
     * An empty string until the presenter passes an id in.
     */
    private String jointVentureId;
    /**
     * Replaced as a whole by setBranchList rather than copied, so later changes to the caller's
     * list show up here.
     */
    private List<JointVenture> branchList;
    private Marker lastMarker;
    /**
     * Only grows: addMarkers appends, and nothing in this class removes entries.
     */
    private List<Marker> markers;
    private City filterCity;
    /**
     * Read through isChild and written through setIsBranch.
     */
    private boolean isBranch;
    private Polyline polyline;

    BranchesStore(BranchesContract.CityListView view) {
        super(view);
        pageNumber = 1;
        lastVisibleBranch = 0;
        firstTime = true;
        listReachEnd = false;
        gettingData = false;
        jointVentureId = "";
        branchList = new ArrayList<>();
        markers = new ArrayList<>();
        isBranch = false;
    }

    @Override
    public void resetPageNumber() {
        pageNumber = 1;
    }

    @Override
    public void addPageNumber() {
        pageNumber++;
    }

    @Override
    public int getPageNumber() {
        return pageNumber;
    }

    @Override
    public int getRowNumber() {
        // Page size is fixed at 50 rows.
        return 50;
    }

    @Override
    public String getJointVentureId() {
        return jointVentureId;
    }

    @Override
    public void setJointVentureId(String jointVentureId) {
        this.jointVentureId = jointVentureId;
    }

    @Override
    public void setBranchList(List<JointVenture> branchList) {
        this.branchList = branchList;
    }

    @Override
    public List<JointVenture> getAllBranches() {
        return branchList;
    }

    @Override
    public boolean isFirstTime() {
        return firstTime;
    }

    @Override
    public void setFirstTime(boolean firstTime) {
        this.firstTime = firstTime;
    }

    @Override
    public void addMarkers(List<Marker> markers) {
        // Appends without checking for duplicates, so adding the same markers twice lists them
        // twice.
        this.markers.addAll(markers);
    }

    @Override
    public List<Marker> getMarkers() {
        return markers;
    }

    @Override
    public int getLastVisibleBranch() {
        return lastVisibleBranch;
    }

    @Override
    public void setLastVisibleBranch(int lastVisibleBranch) {
        this.lastVisibleBranch = lastVisibleBranch;
    }

    @Override
    public Marker findMarkerPosition(String title) {
        // Returns the first marker whose title exactly equals the given one, or null when none
        // does.
        for (Marker m : markers)
            if (m.getTitle().equals(title))
                return m;
        return null;
    }

    @Override
    public Marker getLastMarker() {
        return lastMarker;
    }

    @Override
    public void setLastMarker(Marker lastMarker) {
        this.lastMarker = lastMarker;
    }

    @Override
    public int findBranchIndexByName(String title) {
        // Linear scan that returns the first matching name; with duplicate names, later branches
        // are never found.
        for (int i = 0; i < branchList.size(); i++)
            if (branchList.get(i).getName().equals(title))
                return i;
        return -1;
    }

    @Override
    public List<City> getCitiesFromDb() {
        return CityRepository.getInstance().getAllCity();
    }

    @Override
    public List<City> findCity(String name) {
        return CityRepository.getInstance().findByCityName(name);
    }

    @Override
    public City getFilterCity() {
        return filterCity;
    }

    @Override
    public void setFilterCity(City city) {
        filterCity = city;
    }

    @Override
    public void saveAllCitiesInDb(List<City> allCity) {
        // Replaces the stored cities with this list.
        CityRepository.getInstance().clearOldDataAndSaveNewOnes(allCity);
    }

    @Override
    public Location getLastUserLocationFromMasterApplication() throws SecurityException {
        // Reconnects the shared client before reading the last known location; the read can throw
        // SecurityException.
        LocationHelper.getInstance().getGoogleApiClient().reconnect();
        return LocationHelper.getInstance().getLastLocation();
    }

    @Override
    public void setListReachEnd(boolean listReachEnd) {
        this.listReachEnd = listReachEnd;
    }

    @Override
    public Boolean isListReachEnd() {
        return listReachEnd;
    }

    @Override
    public void setGettingData(boolean gettingData) {
        this.gettingData = gettingData;
    }

    @Override
    public Boolean isGettingData() {
        return gettingData;
    }

    @Override
    public void setIsBranch(boolean bool) {
        isBranch = bool;
    }

    @Override
    public boolean isChild() {
        return isBranch;
    }

    @Override
    public void setLastPolyLine(Polyline polyline) {
        this.polyline = polyline;
    }

    @Override
    public Polyline getPolyLine() {
        return polyline;
    }
}
