/*
 * Groups the four interfaces through which the city step's model, view and presenter talk to each
 * other. CityPresenter implements the action and web-callback interfaces, and CityModelImpl
 * implements CityModel.
 */
package com.sollevan.ok.ui.fragment.user.signUpCity;

import app.ui.contract.ViewLifecycle;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;

import android.location.Location;
import android.text.Editable;

import com.sollevan.ok.domain.entities.City;
import com.sollevan.ok.domain.entities.User;

import java.util.List;

final class SignUpCityContract {
    /**
     * State and storage for the step; getChoseCity returns null until a city is set, and
     * btnNextClicked relies on that.
     */
    interface CityModel extends LoggedInUserSession{
        List<City> getCityList();
        User getSignUpSingletonUser();
        void saveCitiesInDb(List<City> freshCities);
        List<City> findCity(String cityName);
        void setChosenCity(City city);
        City getChoseCity();
        void setUserLocation(Location userLocation);
        Location getUserLocation();
    }
    /**
     * UI operations the presenter calls; updateCityChoosingAdapter is called on the main thread
     * after a search finishes.
     */
    interface CityView extends FragmentActivityView{
        void setCityButtonText(String city);
        void updateCityChoosingAdapter(List<City> list);
        void showCityChoosingDialog(List<City> cityList);
        void goToPasswordFragment();
        void showRetryDialogForCity(String webException);
        void buildGoogleApiClient();
    }
    /**
     * User events forwarded to the presenter; viewCreated is declared again from ViewLifecycle.
     */
    interface CityPresenterActions extends  ViewLifecycle{
        void dialogCityRetryButtonClicked();
        void userChooseCity(City city);
        void btnToolbarBackPressed();
        void btnCityClicked();
        void cityChoosingTextChanged(Editable s);
        void btnNextClicked();
        void dialogCityRetryCancelled();
        void btnCityAutoClicked();
        void setUserLocation(Location location);
        void allowingUserLocation();
        @Override
        void viewCreated();
    }
    /**
     * Web results for the city list; the model is constructed with the presenter as this callback.
     */
    interface CityWebApiCallback extends DialogHandle {
        void webApiCitySuccessfulResult(List<City> cityList);
        void webApiCityErrorHappened(String exception);
    }
}
