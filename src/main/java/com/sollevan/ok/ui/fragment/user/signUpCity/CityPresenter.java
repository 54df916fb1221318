/*
 * Runs the city step of sign-up. When nothing is stored it loads cities from the web service into
 * local storage. The user then picks a city from a dialog, by text search, or as the nearest city
 * to the device location, and the chosen city's id is put on the session user before moving on.
 * The presenter calls the view for UI work and the model for state and storage; web requests go
 * through runTask with ObservableRequest and their results arrive in the handle methods. A city
 * must be chosen before btnNextClicked will move on.
 */
package com.sollevan.ok.ui.fragment.user.signUpCity;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.widget.Toast;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.base.ObservableRequest;
import com.sollevan.ok.data.retrofit.MasterDataApi;
import com.sollevan.ok.domain.entities.City;
import com.sollevan.ok.domain.entities.webapiresponse.CityRequest;
import com.sollevan.ok.domain.entities.webapiresponse.CityResponse;
import com.sollevan.ok.domain.entities.webapiresponse.NearCityRespons;
import com.sollevan.ok.ui.fragment.user.signUpCity.SignUpCityContract.CityModel;
import com.sollevan.ok.ui.fragment.user.signUpCity.SignUpCityContract.CityPresenterActions;
import com.sollevan.ok.ui.fragment.user.signUpCity.SignUpCityContract.CityView;
import com.sollevan.ok.ui.fragment.user.signUpCity.SignUpCityContract.CityWebApiCallback;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class CityPresenter extends BasePresenter3<CityView, CityModel> implements CityWebApiCallback, CityPresenterActions{
    private final MasterDataApi masterDataApi;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Counts text searches so that only the newest one's result is shown.
     */
    private int citySearchSeq;

    CityPresenter(CityView cityView) {
        super(cityView);
        masterDataApi = createRetrofit(MasterDataApi.class);
    }

    @Override
    public CityModel getModelInstance() {
        return new CityModelImpl(this);
    }

    @Override
    public void viewCreated() {
        // The model's getCityList first tries the repository, so a web request is made only when
        // both the cache and storage are empty.
        if(getModel().getCityList().size() <= 0){
            requestCities();
        }
        // dastres be ettelat e gps
        getView().buildGoogleApiClient();
    }

    private void requestCities() {
        runTask(new ObservableRequest<>(this , masterDataApi.getCity(new CityRequest())
                ).onResponse(this::handleCityResponse));
    }

    private void handleCityResponse(CityResponse cityResponse) {
        webApiCitySuccessfulResult(cityResponse.Data.CityInfo);
    }

    @Override
    public void userChooseCity(City city) {
        getModel().setChosenCity(city);
        getView().setCityButtonText(city.toString());
    }

    @Override
    public void btnToolbarBackPressed() {
        getView().popBackStack();
    }

    @Override
    public void btnCityClicked() {
        getView().showCityChoosingDialog(getModel().getCityList());
    }
    @Override
    public void btnCityAutoClicked(){
        // Without a stored location it asks the view to start location services and shows a
        // loading dialog; when a non-null location later arrives through setUserLocation,
        // requestNearestCityForUserLocation dismisses that dialog.
        if(getModel().getUserLocation() == null){
            getView().buildGoogleApiClient();
            getView().showLoadingDialog();
        }else {
            requestNearestCityForUserLocation();
        }
    }

    @Override
    public void btnNextClicked() {
        // With no city chosen the user sees a message and stays on this step.
        if(getModel().getChoseCity() == null){
            getView().toast(getView().getStringFromResource(R.string.enter_city));
            return;
        }
        // Only the chosen city's id goes onto the session user.
        getModel().getSignUpSingletonUser().setCityId(getModel().getChoseCity().getCityId());
        getView().goToPasswordFragment();
    }

    @Override
    public void dialogCityRetryButtonClicked() {
        requestCities();
    }

    /**
     * The list is only saved to storage and the view is not refreshed; because the cache was empty
     * when the request was made, the next getCityList call reads the saved list back.
     */
    @Override
    public void webApiCitySuccessfulResult(List<City> cityList) {
        getModel().saveCitiesInDb(cityList);
    }

    /**
     * On failure the loading dialog is closed, the message is shown as a long toast and a retry
     * dialog is offered; retry calls requestCities again, and cancel leaves the step through
     * popBackStack.
     */
    @Override
    public void webApiCityErrorHappened(String exception) {
        getView().dismissLoadingDialog();
        getView().toast(exception, Toast.LENGTH_LONG);
        getView().showRetryDialogForCity(exception);
    }

    @Override
    public void dialogCityRetryCancelled() {
        getView().popBackStack();
    }

    @Override
    public void setUserLocation(Location location) {
        // A null location stores nothing and only asks the user to check the location settings; a
        // non-null one is stored first, because requestNearestCityForUserLocation reads it back
        // from the model.
        if(location != null){
            getModel().setUserLocation(location);
            requestNearestCityForUserLocation();
        }else {
            getView().toast(getView().getStringFromResource(R.string.please_check_your_setting_location));
        }
    }

    private void requestNearestCityForUserLocation() {
        getView().dismissLoadingDialog();
        // Both callers make sure a location is stored before this runs; each coordinate is turned
        // into text by string concatenation, e.g. a longitude of 51.4 is sent as the text 51.4.
        requestNearestCity(getModel().getUserLocation().getLongitude()+"" , getModel().getUserLocation().getLatitude()+"");
    }

    /**
     * The first argument is written as Longitude and the second as Latitude, and the caller
     * passes longitude first; keep caller and body keys consistent when changing either.
     */
    private void requestNearestCity(String longitude, String latitude) {
        JSONObject bodyObj = new JSONObject();
        try {
            bodyObj.put("Longitude", longitude );
            bodyObj.put("Latitude", latitude);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        runTask(new ObservableRequest<>(this,  createRetrofit(MasterDataApi.class)
                .getNearestCity(getBody(bodyObj))
        ).onResponse(this::handleNearestCityResponse));
    }

    private void handleNearestCityResponse(NearCityRespons nearCityRespons) {
        // Setting the chosen city here lets btnNextClicked pass its check without the dialog ever
        // being opened.
        City city = nearCityRespons.Data;
        getModel().setChosenCity(city);
        getView().setCityButtonText(city.getCityName());
    }

    @Override
    public void allowingUserLocation() {

    }

    @Override
    public void cityChoosingTextChanged(Editable s) {
        // The search runs off the main thread for each text change; its result is posted to the
        // main thread, and the result of an older search is dropped.
        final String query = s.toString();
        // Example: typing a and then ab starts searches 1 and 2; if search 1 finishes last, its
        // posted check sees citySearchSeq equal to 2 and discards its list, so the adapter ends
        // with the results for ab.
        final int searchId = ++citySearchSeq;
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<City> cities = getModel().findCity(query);
                mainHandler.post(() -> {
                    if (searchId == citySearchSeq)
                        getView().updateCityChoosingAdapter(cities);
                });
            }
        }).start();
    }
}
