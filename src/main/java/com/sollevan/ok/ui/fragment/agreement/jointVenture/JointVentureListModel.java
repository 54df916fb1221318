/*
 * Holds the list screen's state for the presenter: the joint venture list, the last user location,
 * the justBranch flag and the service group string. Each getter returns the value last stored,
 * with no copying or validation. The logged-in user is read fresh from the UserRepository
 * singleton on each call.
 */
package com.sollevan.ok.ui.fragment.agreement.jointVenture;

import app.repository.UserRepository;

import android.location.Location;

import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.agreement.JointVenture;

import java.util.ArrayList;
import java.util.List;

final class JointVentureListModel extends BasePresenter<JointVentureListContract.JointVentureWebApiView> implements JointVentureListContract.JointVentureModelContract {

    private Location          userLocation;
    /**
     * Starts empty rather than null, but setJointVentureList can replace it with null, which the
     * presenter checks for.
     */
    private List<JointVenture> jointVentureList = new ArrayList<>();
    private boolean           justBranch;
    private String            serviceGroupList;

    JointVentureListModel(JointVentureListContract.JointVentureWebApiView presenter) {
        super(presenter);
    }


    @Override
    public final void setServiceGroupList( String serviceGroupList ) {
        this.serviceGroupList = serviceGroupList;
    }

    @Override
    public final String getServiceList() {
        return serviceGroupList;
    }

    @Override
    public final User getUserInfo() {
        // Not cached; each call returns what the repository holds at that moment.
        return UserRepository.getInstance().getUserInfo();
    }

    @Override
    public final Location getUserLocation () {
        return userLocation;
    }

    @Override
    public final void setUserLocation( Location userLocation ) {
        this.userLocation = userLocation;
    }

    @Override
    public final List<JointVenture> getJointVentureList() {
        return jointVentureList;
    }

    @Override
    public final void setJointVentureList( List<JointVenture> jointVentureList ) {
        // Keeps the caller's list object itself, so rating updates in the presenter change items
        // inside this same list.
        this.jointVentureList = jointVentureList;
    }

    @Override
    public final boolean isJustBranch() {
        return justBranch;
    }

    @Override
    public final void setJustBranch(boolean justBranch) {
        this.justBranch = justBranch;
    }
}
