/*
 * Keeps the paging state, the direction flag and the accumulated branches for the BranchListModel
 * contract. It also reads the provider id from AppSettings and the last device location from
 * LocationHelper. The page counter begins at 1 and moves only through addPageNumber and
 * setPageNumber. The branch list is returned by reference, so callers can append to it in place.
 */
package com.sollevan.ok.ui.fragment.agreement.branchlist;

import android.location.Location;

import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.domain.entities.agreement.JointVenture;
import com.sollevan.ok.utility.LocationHelper;

import app.filter.AppSettings;

import java.util.ArrayList;
import java.util.List;

final class BrancheOnListModel extends BasePresenter<BranchListContract.BranchListActions> implements BranchListContract.BranchListModel {

    private boolean direction;

    /**
     * Initial value 1 marks the first request; each accepted page is expected to call
     * addPageNumber.
     */
    private int pageNumber = 1;
    private boolean listReachEnd;
    private boolean gettingData = false;

    /**
     * getAllBranches exposes this same instance. addList swaps in the caller's list rather than
     * copying into it.
     */
    private List<JointVenture> allBranches = new ArrayList<>();

    BrancheOnListModel(BranchListContract.BranchListActions presenter) {
        super(presenter);
    }

    @Override
    public int getPageNumber() {
        return pageNumber;
    }

    @Override
    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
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
    public void addPageNumber() {
        pageNumber++;
    }

    @Override
    public void setGettingData(boolean gettingData) {
        this.gettingData = gettingData;
    }

    @Override
    public List<JointVenture> getAllBranches() {
        return allBranches;
    }

    @Override
    public void addList(List<JointVenture> branches) {
        allBranches = branches;
    }

    @Override
    public String getOfoghId() {
        return AppSettings.getInstance().getOfoghKouroshId();
    }

    @Override
    public Location getLastUserLocationFromMasterApplication() throws SecurityException {
        // The location client is reconnected before the last fix is read. The fix can be null, and
        // without permission the call throws SecurityException.
        LocationHelper.getInstance().getGoogleApiClient().reconnect();
        return LocationHelper.getInstance().getLastLocation();
    }

    @Override
    public boolean isIsDirection() {
        return direction;
    }

    @Override
    public void setIsDirection(boolean direction) {
        this.direction = direction;
    }

    @Override
    public int getRowNumber() {
        // Fixed page size of 50. A batch smaller than this is how the end of the list is
        // recognised, for example 12 items after page 3.
        return 50;
    }

}
