/*
 * Holds the city picker's state for its presenter: the city returned by the city list, whether to
 * open that list at once, and whether the location settings screen was opened. It has no logic
 * beyond getters and setters.
 */
package com.sollevan.ok.ui.fragment.agreement.beforSelectCity;

import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.domain.entities.City;

final class CityPickerModelImpl extends BasePresenter<CityPickerContract.CityPickerPresenterContract> implements CityPickerContract.CityPickerModel {

    /**
     * Null until setCityFromIntent stores a result; onCityPicked passes it on as it is.
     */
    private City selectedCity;
    private boolean goToCityList = false;
    /**
     * Stays false until the presenter marks a settings visit; onResumed resets it after each
     * resume.
     */
    private boolean locationSettingClicked;

    CityPickerModelImpl(CityPickerContract.CityPickerPresenterContract presenter) {
        super(presenter);
    }

    @Override
    public City getCity() {
        return selectedCity;
    }

    @Override
    public void setCity(City city) {
        selectedCity = city;
    }

    @Override
    public boolean isGoToCityList() {
        return goToCityList;
    }

    @Override
    public void setGoToCityList(boolean isGotToListCity) {
        goToCityList = isGotToListCity;
    }

    @Override
    public boolean getLocationSettingClicked() {
        return locationSettingClicked;
    }

    @Override
    public void setLocationSettingClicked(boolean clicked) {
        locationSettingClicked = clicked;
    }

}
