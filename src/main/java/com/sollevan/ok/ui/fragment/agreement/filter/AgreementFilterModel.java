/*
 * Keeps the state of one filter screen session in plain fields: the chosen city, joint venture,
 * service group, sort value and filter settings. Cities, service groups, the user and the app id
 * are reached through singleton repositories and AppSettings. The presenter reads and writes these
 * fields as events arrive and copies them into the settings when the filter is confirmed. Settings
 * start as a fresh FilterSettings and are replaced when the screen receives saved values.
 */
package com.sollevan.ok.ui.fragment.agreement.filter;

import app.repository.CityRepository;
import app.filter.AppSettings;
import app.repository.ServiceGroupRepository;
import app.repository.UserRepository;

import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.domain.entities.City;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.agreement.JointVentureSearch;
import com.sollevan.ok.domain.entities.agreement.SLAService;
import com.sollevan.ok.utility.FilterSettings;

import java.util.ArrayList;
import java.util.List;

final class AgreementFilterModel extends BasePresenter<AgreementFilterContracts.CityWebApiCallback> implements AgreementFilterContracts.FilterModelContract {
    /**
     * Filled from the city repository the first time getCityList finds it empty; once it holds
     * cities, later saves do not refresh it.
     */
    private List<City> cityList = new ArrayList<>();
    private City chosenCity;
    private JointVentureSearch chosenJointVenture;
    /**
     * pageNumber and rowNumber stay 0, since nothing in this class changes them.
     */
    private int pageNumber = 0;
    private int rowNumber = 0;
    /**
     * Starts at 1, the unchecked sort value.
     */
    private int bestPlan = 1;
    private FilterOptions agreementFilterVisibility;
    /**
     * Replaced wholesale by setMapSharedPreferences, so a caller still holding the old reference
     * keeps editing the old object.
     */
    private FilterSettings mapSharedPreferences = new FilterSettings();
    private SLAService selectedServiceGroup;

    /**
     * Takes the city callback, which the presenter supplies as itself, and passes it to the base
     * class.
     */
    AgreementFilterModel(AgreementFilterContracts.CityWebApiCallback presenter) {
        super(presenter);
    }

    @Override
    public List<City> getCityList() {
        // An empty cache triggers a repository read on every call until a read returns cities; for
        // example, each call made before the first download is saved queries the store again.
        if (cityList.size() == 0) {
            cityList = CityRepository.getInstance().getAllCity();
        }
        return cityList;
    }

    @Override
    public void saveCitiesInDb(List<City> cityList) {
        // Passes the full downloaded list to the city repository; the cityList field is not
        // updated here, so getCityList only sees new cities if its cache was still empty.
        CityRepository.getInstance().clearOldDataAndSaveNewOnes(cityList);
    }

    @Override
    public City getChosenCity() {
        return chosenCity;
    }

    @Override
    public void setChosenCity(City chosenCity) {
        this.chosenCity = chosenCity;
    }

    @Override
    public List<City> findCity(String cityName) {
        return CityRepository.getInstance().findByCityName(cityName);
    }

    @Override
    public JointVentureSearch getChosenJointVenture() {
        return chosenJointVenture;
    }

    @Override
    public void setChosenJointVenture(JointVentureSearch chosenJointVenture) {
        this.chosenJointVenture = chosenJointVenture;
    }

    @Override
    public int getPageNumber() {
        return pageNumber;
    }

    @Override
    public User getUserInfo() {
        return UserRepository.getInstance().getUserInfo();
    }

    @Override
    public int getRowNumber() {
        return rowNumber;
    }

    @Override
    public int getBestPlan() {
        return bestPlan;
    }

    @Override
    public void setBestPlan(int bestPlan) {
        this.bestPlan = bestPlan;
    }

    @Override
    public City findCityById(String cityId) {
        return CityRepository.getInstance().findByCityId(cityId);
    }

    @Override
    public FilterSettings getMapSharedPreferences() {
        return mapSharedPreferences;
    }

    @Override
    public void setMapSharedPreferences(FilterSettings mapSharedPreferences) {
        this.mapSharedPreferences = mapSharedPreferences;
    }

    @Override
    public String getOfoghKouroshId() {
        return AppSettings.getInstance().getOfoghKouroshId();
    }

    @Override
    public void saveServiceGroupToDB(List<SLAService> list) {
        // A null or empty list is skipped, so the stored groups stay as they were and the
        // presenter's empty-store checks still hold.
        if (list != null) {
            if (list.size() > 0) {
                ServiceGroupRepository.getInstance().createAndUpdateOldItemsWithoutRemoving(list);
            }
        }
    }

    @Override
    public List<SLAService> getServiceGroup() {
        // Read from the repository on every call with no caching, unlike the city list.
        return ServiceGroupRepository.getInstance().getServiceGroup();
    }

    @Override
    public void setServiceGroup(SLAService selectedServiceGroup) {
        this.selectedServiceGroup = selectedServiceGroup;
    }

    @Override
    public SLAService getSelectedServiceGroup() {
        return selectedServiceGroup;
    }

    @Override
    public SLAService findServiceGroupById(String serviceGroupId) {
        return ServiceGroupRepository.getInstance().findServiceGroupById(serviceGroupId);
    }

    @Override
    public FilterSettings setMapSharedPreferences() {
        return mapSharedPreferences;
    }

    @Override
    public FilterOptions getAgreementFilterVisibility() {
        // Null until the presenter stores the options in viewCreated.
        return agreementFilterVisibility;
    }

    @Override
    public void setAgreementFilterVisibility(FilterOptions agreementFilterVisibility) {
        this.agreementFilterVisibility = agreementFilterVisibility;
    }
}
