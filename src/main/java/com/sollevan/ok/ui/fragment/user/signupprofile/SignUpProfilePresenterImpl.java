/*
 * Holds the profile sign-up choices in memory: gender, birthday, education entries and a cached
 * city list. City search, storage and loading are passed to the CityRepository singleton, and the
 * session comes from the UserSession singleton. The view given to the constructor is held by
 * BasePresenter.
 */
package com.sollevan.ok.ui.fragment.user.signupprofile;

import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.domain.entities.City;
import com.sollevan.ok.domain.entities.Education;
import com.sollevan.ok.utility.UserSession;

import app.repository.CityRepository;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.answer.ProfileEnums;
final class SignUpProfilePresenterImpl  extends BasePresenter<SignUpProfileContract.ApiResultView> implements SignUpProfileContract.SignUpProfilePresenter {

    /**
     * Male until setChosenGender is called.
     */
    private ProfileEnums.Gender.GenderValue chosenGender = ProfileEnums.Gender.GenderValue.Male;
    /**
     * Null until setUserBirthday runs, so getChosenBirthdate returns null before a date is picked.
     */
    private Calendar birthdayCalendar;

    /**
     * getEducationEnum returns this same list object, so callers see later additions.
     */
    private List<Education> educationList = new ArrayList<>();
    private List<City> cityList = new ArrayList<>();

    SignUpProfilePresenterImpl(SignUpProfileContract.ApiResultView view) {
        super(view);
    }

    // region Contract members
    @Override
    public void setChosenGender(ProfileEnums.Gender.GenderValue gender) {
        this.chosenGender = gender;
    }

    @Override
    public ProfileEnums.Gender.GenderValue getChosenGender() {
        return this.chosenGender;
    }

    @Override
    public UserSession getSignUpSingletonUser() {
        return UserSession.getInstance();
    }

    @Override
    public void setUserBirthday(Calendar calendar) {
        this.birthdayCalendar = calendar;
    }

    @Override
    public Calendar getChosenBirthdate() {
        return this.birthdayCalendar;
    }

    @Override
    public List<Education> getEducationEnum() {
        return this.educationList;
    }

    @Override
    public void setEducationList(List<Education> educationList) {
        // Appends rather than replaces: two calls with three entries each leave six in the list.
        this.educationList.addAll(educationList);
    }

    @Override
    public List<City> findCity(String cityName) {
        return CityRepository.getInstance().findByCityName(cityName);
    }

    @Override
    public void saveCitiesInDb(List<City> cites) {
        // The cached cityList is not touched here, so getCityList keeps returning an earlier
        // non-empty list after a save.
        CityRepository.getInstance().clearOldDataAndSaveNewOnes(cites);
    }

    @Override
    public List<City> getCityList() {
        // The cache is filled only while empty; if the repository returns an empty list, the next
        // call queries it again.
        if (cityList.size() == 0 ) {
            cityList = CityRepository.getInstance().getAllCity();
        }
        return cityList;
    }

    // endregion
}
