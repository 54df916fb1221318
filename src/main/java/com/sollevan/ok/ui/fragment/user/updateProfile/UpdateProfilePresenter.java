/*
 * Keeps the profile screen's in-memory choices and reaches local storage for cities and the user.
 * The chosen city, birthday, image and file-size limit stay in fields until overwritten. The city
 * list is loaded lazily and then served from its cache. User data is read from UserRepository on
 * every call instead of being cached.
 */
package com.sollevan.ok.ui.fragment.user.updateProfile;

import app.repository.UserRepository;

import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.domain.entities.City;
import com.sollevan.ok.domain.entities.Education;
import com.sollevan.ok.domain.entities.User;

import app.repository.CityRepository;

import app.answer.RequestCategories;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

final class UpdateProfilePresenter extends BasePresenter<UpdateProfileContract.WebApiCallbacks> implements UpdateProfileContract.ProfileDataProvider {

   UpdateProfilePresenter(UpdateProfileContract.WebApiCallbacks view) {
        super(view);
    }

    /**
     * Cache for getCityList. An empty list means it has not been loaded yet.
     */
    private List<City> cityList =new ArrayList<>();
    private City chosenCity;
    /**
     * Birthday, chosen image and chosen city stay null until their setters run.
     */
    private Calendar userBirthday;
    private String chosenImageBase64;
    /**
     * Stays 0 until setMaxFileSize is called.
     */
    private int maxFileSize;
    private List<Education> educationList=new ArrayList<>();

    @Override
    public final List<City> getCityList() {
        // Load cities from the local store only when nothing is cached yet
        if (cityList.size()==0){
            // If the repository returns an empty list, the next call queries it again. Once
            // non-empty, this list is reused even after saveCitiesInDb stores new cities.
            cityList=CityRepository.getInstance().getAllCity();
        }
        return cityList;
    }

    @Override
    public final void setUserBirthday(Calendar calendar) {
        userBirthday=calendar;
    }

    @Override
    public final City getChosenCity() {
        return chosenCity;
    }

    @Override
    public final void setChosenCity(City city) {
        chosenCity=city;
    }

    @Override
    public final Calendar getChosenBirthday() {


        return userBirthday;
    }

    @Override
    public final List<City> findCity(String chosenCity){
        return  CityRepository.getInstance().findByCityName(chosenCity);
    }

    @Override
    public final void saveCitiesInDb(List<City> list) {
        CityRepository.getInstance().clearOldDataAndSaveNewOnes(list);
    }

    @Override
    public final int geUserGender() {
        // Each call goes back to UserRepository, so a saved user is seen right away.
        return  UserRepository.getInstance().getUserInfo().getGenderCode();
    }

    @Override
    public final Boolean getUserMaritalStatus() {
        return UserRepository.getInstance().getUserInfo().getMarriageStatus();
    }

    @Override
    public final User getUserInfo() {
        return UserRepository.getInstance().getUserInfo();
    }

    @Override
    public final City findCityById(String needId) {

        return CityRepository.getInstance().findByCityId(needId);
    }
    @Override
    public final List<RequestCategories.Gender> getGenderList() {
       // Arrays.asList gives a fixed-size list, so add or remove on it throws
       // UnsupportedOperationException.
       return Arrays.asList(RequestCategories.Gender.values());
    }

    @Override
    public final List<RequestCategories.MaritalStatus> getMaritalStatusList() {
        return Arrays.asList(RequestCategories.MaritalStatus.values());
    }

    @Override
    public final void setChosenImageUser(String chosenImageBase64) {
        this.chosenImageBase64= chosenImageBase64;
    }

    @Override
    public final String getChosenImageBase64() {
       return chosenImageBase64;
    }

    @Override
    public final int getMaxFileSize() {
        return maxFileSize;
    }

    @Override
    public final void setMaxFileSize(int maxFileSize) {
        this.maxFileSize=maxFileSize;
    }

    @Override
    public final List<Education> getEducationEnum() {
        // Returns the held list itself, not a copy, so changes by the caller affect later calls.
        return educationList;
    }

    @Override
    public final void setEducationList(List<Education> educationList) {
        this.educationList= educationList;
    }

    @Override
    public final void saveUserInfoDB(User user) {
        UserRepository.getInstance().insertNewContactAndRemoveOldOnes(user);
    }
}
