/*
 * Holds the state of the city sign-up step: the cached city list, the chosen city and the last
 * known location. City lookups and saves are forwarded to CityRepository, and user lookups to
 * UserSession.
 */
package com.sollevan.ok.ui.fragment.user.signUpCity;

import android.location.Location;

import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.domain.entities.City;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.ui.fragment.user.signUpCity.SignUpCityContract.CityModel;
import com.sollevan.ok.ui.fragment.user.signUpCity.SignUpCityContract.CityWebApiCallback;
import com.sollevan.ok.utility.UserSession;

import app.repository.CityRepository;

import java.util.ArrayList;
import java.util.List;

final class CityModelImpl extends BasePresenter<CityWebApiCallback> implements CityModel {
    /**
     * Starts empty; getCityList fills it from the repository on first use.
     */
    private List<City> cityList = new ArrayList<>();
    private City chosenCity;
    private Location userLocation;
    CityModelImpl(CityWebApiCallback callbackMethod) {
        super(callbackMethod);
    }
    @Override
    public void setChosenCity(City city) {
        this.chosenCity = city;
    }

    @Override
    public City getChoseCity() {
        return chosenCity;
    }

    @Override
    public List<City> getCityList() {
        // The repository is queried only while the cache is empty, so an empty result makes each
        // later call query it again, while a non-empty result is kept for the life of this object.
        if(cityList.size() == 0){ // copy from db
            cityList = CityRepository.getInstance().getAllCity();
        }
        return cityList;
    }

    @Override
    public List<City> findCity(String cityName) {
        // Searches go to the repository on each call and neither use nor change the cache.
        return CityRepository.getInstance().findByCityName(cityName);
    }

    @Override
    public User getSignUpSingletonUser() {
        return UserSession.getInstance().getUser();
    }

    @Override
    public void saveCitiesInDb(List<City> freshCities) {
        // Saving does not refresh cityList, so a list that is already cached stays as it was; the
        // new data is seen only if the cache was still empty.
        CityRepository.getInstance().clearOldDataAndSaveNewOnes(freshCities);
    }

    @Override
    public Location getUserLocation() {
        return userLocation;
    }

    @Override
    public void setUserLocation(Location userLocation) {
        this.userLocation = userLocation;
    }
}
