/*
 * Keeps the sign-up choices in memory and forwards city lookups and saves to the CityRepository
 * singleton. Its constructor passes the web-call callback to BasePresenter, and each getter
 * returns whatever its setter last stored. Cities are loaded lazily: getCityList fills an empty
 * cache from the repository. Choosing a language and country empties that cache, so the next call
 * reloads it.
 */
package com.sollevan.ok.ui.fragment.user.signUp;

import app.repository.CityRepository;

import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.domain.entities.City;
import com.sollevan.ok.domain.entities.Education;
import com.sollevan.ok.domain.entities.webapiresponse.GetCountryAndLanguageResponse;
import com.sollevan.ok.utility.UserSession;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.answer.RequestCategories;
final class SignUpModel extends BasePresenter<SignUpContract.SignUpWebApiCallback> implements SignUpContract.SignUpDataSource {
    /**
     * Defaults to Male, so getChosenGender returns a value even if setChosenGender is never
     * called.
     */
    private RequestCategories.Profile.Gender chosenGender = RequestCategories.Profile.Gender.Male;
    /**
     * Null until setUserBirthday runs; getChosenBirthdate returns it as is.
     */
    private Calendar birthDate;
    private List<Education> educationList = new ArrayList<>();
    private List<City> cityList = new ArrayList<>();
    /**
     * This field and the next three stay null until their setters are called, unlike the education
     * and city lists, which start empty.
     */
    private List<GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean> countryAndLanguageList;
    private List<String> countryList;
    private String countryName;
    private GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean selectedLanguageAndCountry;

    SignUpModel(SignUpContract.SignUpWebApiCallback view) {
        super(view);
    }

    @Override
    public RequestCategories.Profile.Gender getChosenGender() {
        return chosenGender;
    }

    @Override
    public void setChosenGender(RequestCategories.Profile.Gender gender) {
        chosenGender = gender;
    }

    @Override
    public UserSession getSignUpSingletonUser() {
        // Returns the shared UserSession instance instead of a field of this model, so values read
        // here are the same ones seen wherever that instance is used.
        return UserSession.getInstance();
    }

    @Override
    public void setUserBirthday(Calendar date) {
        birthDate = date;
    }

    @Override
    public Calendar getChosenBirthdate() {
        return birthDate;
    }

    @Override
    public List<Education> getEducationEnum() {
        return educationList;
    }

    @Override
    public void setEducationList(List<Education> list) {
        // Appends instead of replacing, so items from earlier calls remain. A null argument makes
        // addAll throw NullPointerException.
        this.educationList.addAll(list);
    }

    @Override
    public List<City> findCity(String cityName) {
        return CityRepository.getInstance().findByCityName(cityName);
    }

    @Override
    public void saveCitiesInDb(List<City> body) {
        CityRepository.getInstance().clearOldDataAndSaveNewOnes(body);
    }

    @Override
    public List<City> getCityList() {
        // An empty cache triggers a repository read. If the repository also returns no cities,
        // every later call reads it again.
        if (cityList.size() == 0)
            cityList = CityRepository.getInstance().getAllCity();
        return cityList;
    }

    @Override
    public List<GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean> getCountryAndLanguageList() {
        return countryAndLanguageList;
    }

    @Override
    public void setCountryAndLanguageList(List<GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean> list) {
        countryAndLanguageList = list;
    }

    @Override
    public GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean getSelectedLanguageAndCountry() {
        return selectedLanguageAndCountry;
    }

    @Override
    public void setSelectedLanguageAndCountry(GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean item) {
        // Emptying the cache below makes the next getCityList reload from CityRepository, so
        // cities cached under the previous selection are not returned.
        selectedLanguageAndCountry = item;
        //reset cityList
        cityList = new ArrayList<>();
    }

    @Override
    public List<String> getCountryList() {
        return countryList;
    }

    @Override
    public void setCountryList(List<String> countryList) {
        this.countryList = countryList;
    }

    @Override
    public String getCountryName() {
        return countryName;
    }

    @Override
    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }
}
