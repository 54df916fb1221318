/*
 * Holds the city list screen's state as plain fields with getters and setters and does no work of
 * its own. It extends BasePresenter with the actions interface as its view.
 */
package com.sollevan.ok.ui.fragment.agreement.cityList;

import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.domain.entities.City;
import com.sollevan.ok.domain.entities.webapiresponse.CityResponse;

import java.util.List;

final class CityListModelImpl extends BasePresenter<CityListContract.CityListActions> implements CityListContract.CityListModel {
    /**
     * Null until setCities is called.
     */
    private List<City> cities;
    /**
     * Null until setCityResponse is called; kept apart from cities.
     */
    private CityResponse cityResponse;
    /**
     * Both flags start false and change only through their setters.
     */
    private boolean returning;
    private boolean enableAroundMe;

    CityListModelImpl(CityListContract.CityListActions baseView) {
        super(baseView);
    }

    @Override
    public final List<City> getCities() {
        return cities;
    }

    @Override
    public final void setCities(List<City> cities) {
        this.cities = cities;
    }

    @Override
    public final boolean isReturning() {
        return returning;
    }

    @Override
    public final void setReturning(boolean isReturning) {
        this.returning = isReturning;
    }

    @Override
    public final CityResponse getCityResponse() {
        return cityResponse;
    }

    @Override
    public final void setCityResponse(CityResponse cityResponse) {
        this.cityResponse = cityResponse;
    }

    @Override
    public final void setAroundMe(boolean isEnable) {
        this.enableAroundMe = isEnable;
    }

    @Override
    public final boolean isEnableAroundMe() {
        return enableAroundMe;
    }


}
