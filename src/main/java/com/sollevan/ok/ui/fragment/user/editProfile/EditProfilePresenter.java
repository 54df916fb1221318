/*
 * Keeps the edit-profile screen's working state in memory between calls: the chosen city,
 * birthday, Base64 image, maximum file size, education and job lists, and country and language
 * data, mostly through plain setters and getters. Stored data comes from the CityRepository and
 * UserRepository singletons, and user details such as gender and marital status are read from the
 * repository on every call rather than kept here. Only the city list is cached, and it is loaded
 * lazily on first read. The listener given to the constructor is handed to BasePresenter.
 */
package com.sollevan.ok.ui.fragment.user.editProfile;

import app.repository.CityRepository;
import app.answer.UserEnums;
import app.repository.UserRepository;

import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.domain.entities.City;
import com.sollevan.ok.domain.entities.Education;
import com.sollevan.ok.domain.entities.Job;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.webapiresponse.GetCountryAndLanguageResponse;
import com.sollevan.ok.utility.UserSession;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

final class EditProfilePresenter
        extends BasePresenter<EditProfileContracts.EditProfileWebApiListener>
        implements EditProfileContracts.EditProfilePresenterContract {

    /**
     * Starts empty, not null, so the size check in getCityList works before any load;
     * educationList starts empty the same way, while jobList stays null until setJobList is
     * called.
     */
    private List<City> cityList = new ArrayList<>();
    private List<Education> educationList = new ArrayList<>();
    private List<Job> jobList;
    private String chosenImageBase64;
    private City chosenCity;
    private Calendar chosenBirthday;
    /**
     * Zero until setMaxFileSize is called.
     */
    private int maxFileSize;
    private GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean userLanguageAndCountry;
    private List<GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean> countryAndLanguageList;
    private List<String> countryNameList;
    private String userCountry;
    private String userLanguage;

    EditProfilePresenter(EditProfileContracts.EditProfileWebApiListener view) {
        super(view);
    }

    // Cities are loaded from the local database on first access
    @Override
    public List<City> getCityList() {
        // If the repository returns an empty list, cityList stays empty and the next call queries
        // again; once it is non-empty it is returned as it is, even after saveCitiesInDb stores a
        // different list.
        if (cityList.size() == 0)
            cityList = CityRepository.getInstance().getAllCity();
        return cityList;
    }

    @Override
    public void setUserBirthday(Calendar date) {
        chosenBirthday = date;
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
    public Calendar getChosenBirthday() {
        return chosenBirthday;
    }

    @Override
    public List<City> findCity(String searchedText) {
        // Searches the repository on each call and does not look at the cached cityList.
        return CityRepository.getInstance().findByCityName(searchedText);
    }

    @Override
    public void saveCitiesInDb(List<City> cities) {
        CityRepository.getInstance().clearOldDataAndSaveNewOnes(cities);
    }

    @Override
    public int geUserGender() {
        // Reads the user from UserRepository again on each call, so a user saved through
        // saveUserInfoDB is reflected here.
        return UserRepository.getInstance().getUserInfo().getGenderCode();
    }

    @Override
    public Boolean getUserMaritalStatus() {
        return UserRepository.getInstance().getUserInfo().getMarriageStatus();
    }

    @Override
    public User getUserInfo() {
        return UserRepository.getInstance().getUserInfo();
    }

    @Override
    public City findCityById(String cityCode) {
        return CityRepository.getInstance().findByCityId(cityCode);
    }

    @Override
    public List<UserEnums.Gender> getGenderList() {
        // Arrays.asList gives a fixed-size list in enum declaration order; add or remove on it
        // throws UnsupportedOperationException, so a caller that needs a growable list must copy
        // it first.
        return Arrays.asList(UserEnums.Gender.values());
    }

    @Override
    public List<UserEnums.MaritalStatus> getMaritalStatusList() {
        return Arrays.asList(UserEnums.MaritalStatus.values());
    }

    @Override
    public void setChosenImageUser(String imageBase64) {
        chosenImageBase64 = imageBase64;
    }

    @Override
    public String getChosenImageBase64() {
        return chosenImageBase64;
    }

    @Override
    public int getMaxFileSize() {
        return maxFileSize;
    }

    @Override
    public void setMaxFileSize(int maxFileSize) {
        this.maxFileSize = maxFileSize;
    }

    @Override
    public List<Education> getEducationEnum() {
        return educationList;
    }

    @Override
    public List<Job> getJobList() {
        return jobList;
    }

    @Override
    public void setEducationList(List<Education> educationList) {
        this.educationList = educationList;
    }

    @Override
    public void setJobList(List<Job> jobList) {
        this.jobList = jobList;
    }

    @Override
    public void saveUserInfoDB(User user) {
        UserRepository.getInstance().insertNewContactAndRemoveOldOnes(user);
    }

    @Override
    public UserSession getSignUpSingletonUser() {
        return UserSession.getInstance();
    }

    @Override
    public Job getJob() {
        return null;
    }

    @Override
    public List<GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean> getCountryAndLanguageList() {
        return countryAndLanguageList;
    }

    @Override
    public void setCountryAndLanguageList(List<GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean> countryAndLanguageList) {
        this.countryAndLanguageList = countryAndLanguageList;
    }

    @Override
    public GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean getUserLanguageAndCountry() {
        return userLanguageAndCountry;
    }

    @Override
    public void setUserLanguageAndCountry(GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean userLanguageAndCountry) {
        this.userLanguageAndCountry = userLanguageAndCountry;
    }

    @Override
    public List<String> getCountryNameList() {
        return countryNameList;
    }

    public void setCountryNameList(List<String> countryNameList) {
        this.countryNameList = countryNameList;
    }

    @Override
    public void setUserLanguage(String language) {
        this.userLanguage = language;
    }

    @Override
    public String getUserCountry() {
        return userCountry;
    }

    /**
     * Stores the country as a plain string, separate from userLanguageAndCountry; setting one does
     * not change the other.
     */
    @Override
    public void setUserCountry(String country) {
        this.userCountry = country;
    }

}
