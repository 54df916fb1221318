/*
 * Holds the in-memory state of the SLA service list screen: location, filter settings, city,
 * around-me flag, banner title and selected banner. Queries for service groups and user info go to
 * the ServiceGroupRepository and UserRepository singletons. The presenter builds it with itself as
 * the SlaPresenterBase handle, then reads and writes each value through the contract's getters and
 * setters. Fields last only as long as this instance; saving goes through the repository.
 */
package com.sollevan.ok.ui.fragment.agreement.slaservicelist;

import app.repository.ServiceGroupRepository;
import app.repository.UserRepository;

import android.location.Location;

import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.domain.entities.City;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.agreement.SLAService;
import com.sollevan.ok.domain.entities.webapiresponse.general.BanersBean;
import com.sollevan.ok.utility.FilterSettings;
import com.sollevan.ok.utility.LocationHelper;

import java.util.List;

final class SlaServiceListModel extends BasePresenter<SlaServiceListContract.SlaPresenterBase> implements SlaServiceListContract.SlaModel {

    /**
     * Package-private and null until the presenter stores a tapped banner in onBannerClick.
     */
    BanersBean selectedBanner = null;
    private Location userLocation;
    /**
     * Starts as a new FilterSettings, so isFilter and getMapSharedPreferences work before any
     * setter call. setMapSharedPreferences must not be given null, because isFilter dereferences
     * the value.
     */
    private FilterSettings mapSharedPreferences = new FilterSettings();
    private City city;
    private boolean aroundMe;
    private String bannerTitle;

    SlaServiceListModel(SlaServiceListContract.SlaPresenterBase presenterBase) {
        super(presenterBase);
    }

    @Override
    public void saveServiceGroupToDB(List<SLAService> items) {
        // A null or empty list is ignored, so the repository is only called when there are items.
        if (items != null && items.size() > 0) {
            ServiceGroupRepository.getInstance().createAndUpdateOldItemsWithoutRemoving(items);
        }
    }

    @Override
    public List<SLAService> getServiceGroup() {
        return ServiceGroupRepository.getInstance().getServiceGroup();
    }

    @Override
    public int getServiceGroupSelectedCount() {
        return ServiceGroupRepository.getInstance().getServiceGroupSelectedCount();
    }

    @Override
    public void setUserLocation(Location location) {
        this.userLocation = location;
    }

    @Override
    public String getUserCity() {
        // Gives the city id from the stored user info. This does not depend on the city chosen on
        // this screen.
        return UserRepository.getInstance().getUserInfo().getCityId();
    }

    @Override
    public User getUserInfo() {
        return UserRepository.getInstance().getUserInfo();
    }

    @Override
    public boolean isFilter() {
        return getMapSharedPreferences().isFilterSetting();
    }

    @Override
    public void clearServiceGroup() {
        // Clears the repository's check-box selections. The presenter calls this when the view is
        // created and when it is destroyed.
        ServiceGroupRepository.getInstance().clearAllCheckBox();
    }

    @Override
    public LocationHelper getUserLocationHelper() {
        // Always returns the shared LocationHelper singleton, so map and location data are shared
        // across screens.
        return LocationHelper.getInstance();
    }

    @Override
    public FilterSettings getMapSharedPreferences() {
        return mapSharedPreferences;
    }

    @Override
    public void setMapSharedPreferences(FilterSettings filterData) {
        this.mapSharedPreferences = filterData;
    }

    @Override
    public City getCity() {
        return city;
    }

    @Override
    public void setCity(City city) {
        this.city = city;
    }

    @Override
    public boolean isAroundMe() {
        return aroundMe;
    }

    @Override
    public void setAroundMe(boolean aroundMe) {
        this.aroundMe = aroundMe;
    }

    @Override
    public String getBannerTitle() {
        return bannerTitle;
    }

    @Override
    public void setBannerTitle(String bannerTitle) {
        this.bannerTitle = bannerTitle;
    }

    @Override
    public BanersBean getSelectedBanner() {
        return selectedBanner;
    }

    @Override
    public void setSelectedBanner(BanersBean cate) {
        this.selectedBanner = cate;
    }
}
