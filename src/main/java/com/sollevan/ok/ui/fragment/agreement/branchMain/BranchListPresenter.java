/*
 * Shows the branches (JointVenture items) that match the user's city or position and saved filter
 * settings, as a paged list and, on request, on a map. A reload resets the page, sets the city
 * label and fetches the whole result once through getNewWelriTiaByFilterFromServer.
 * onWelriTiaResponse caches that result in the model, and loadBranches then shows a growing prefix
 * of the cache as the user scrolls, so paging after the first fetch happens on the device. Search
 * filters the same cache by name on a background thread and stores the matches as a separate
 * search list, which paging uses while it is not empty. City, around-me mode, page number and both
 * lists all live in the model, which every step reads.
 */
package com.sollevan.ok.ui.fragment.agreement.branchMain;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;

import io.reactivex.Observable;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BasePresenter2;
import com.sollevan.ok.base.ObservableRequest;
import com.sollevan.ok.data.retrofit.AgreementApi;
import com.sollevan.ok.domain.entities.City;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.agreement.JointVenture;
import com.sollevan.ok.domain.entities.eventbus.EventBusAgreementMessageLoadingDialog;
import com.sollevan.ok.domain.entities.eventbus.EventBusShowGroupButtonMapDown;
import com.sollevan.ok.domain.entities.webapiresponse.MapWelriTiaResponse;
import com.sollevan.ok.utility.AnalyticsTracker;
import com.sollevan.ok.utility.CurrencyFormatter;
import com.sollevan.ok.utility.FilterSettings;

import app.answer.AgreementEnums;
import app.filter.AppSettings;
import app.repository.DictionaryRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements both the component and the presenter side of the contract, so the model made in
 * getModelInstance can call back into this presenter.
 */
final class BranchListPresenter extends BasePresenter2<BranchMainContract.BranchMainView, BranchMainContract.BranchMainModel> implements BranchMainContract.BranchMainComponent, BranchMainContract.BranchMainPresenter {
    /**
     * Written on every loadBranchesFromServer call: the city id when a city is chosen and
     * around-me is off, otherwise null. onClickMap uses its own local variable instead.
     */
    private String cityId;
    /**
     * Holds the running search subscription, so that each new search text can dispose the previous
     * one before its results overwrite the newer ones.
     */
    private Disposable searchDisposable;

    BranchListPresenter(BranchMainContract.BranchMainView view) {
        super(view);
    }

    @Override
    public BranchMainContract.BranchMainModel getModelInstance() {
        // The model receives this presenter at construction, which is why the presenter also
        // implements the component interface.
        return new BranchMainModelImpl(this);
    }

    @Override
    public void viewRestored(Bundle savedInstanceState) {
    }

    @Override
    public void onDestroyView() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    /**
     * Starts a fresh result set: page 1, a new label, an empty list and a new server request. The
     * label depends on two model values. A city with around-me off shows the city's name. No city
     * with around-me off shows the "all city" string. Around-me on shows the around-me string,
     * even if a city is still set.
     */
    private void reloadBranches() {
        mModel.setPageNumber(1);
        if (getModel().getCity() != null && !getModel().getAroundMe()) {
            getView().setCity(getModel().getCity().getCityName());
        } else if (getModel().getCity() == null && !getModel().getAroundMe()) {
            getView().setCity(getView().getStringFromResource(R.string.all_city));
        } else {
            getView().setCity(getView().getStringFromResource(R.string.branches_around_me));
        }
        // The old rows are cleared before the fetch starts, so results from the previous city
        // never stay visible under the new label.
        getView().clearItems();
        getView().setFilterVisibility(true);

        loadBranchesFromServer();

        getView().changeButtonBackground(AgreementEnums.MapViewMode.LIST);
        // The AR button only makes sense for nearby results, so outside around-me mode it is
        // always hidden.
        if (mModel.getAroundMe()) {
            updateArButton();
        } else {
            getView().changeArButtonVisibility(View.GONE);
        }
    }

    /**
     * Shows the AR button only when the device lists at least one magnetic-field sensor. Any
     * exception while reaching the activity or sensor service hides it instead of failing.
     */
    private void updateArButton() {
        try {
            SensorManager mgr = (SensorManager) getView().getFragment().getActivity().getSystemService(Context.SENSOR_SERVICE);
            if (mgr.getSensorList(Sensor.TYPE_MAGNETIC_FIELD).size() == 0) {
                getView().changeArButtonVisibility(View.GONE);
            } else {
                getView().changeArButtonVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            getView().changeArButtonVisibility(View.GONE);
        }
    }

    /**
     * Builds the same filter as loadBranchesFromServer but sends it to the map endpoint, with no
     * row or page values, so the map receives its own list rather than the paged cache. Here
     * cityId is a local variable, so the field is left unchanged.
     */
    @Override
    public void onClickMap() {
        User user = getModel().getUserInfo();
        FilterSettings setting = getModel().getMapSharedPreferences();
        String cityId = null;
        if (getModel().getCity() != null && !getModel().getAroundMe())
            cityId = getModel().getCity().getCityId();
        String primaryMobile = "";
        if (user != null) {
            primaryMobile = user.getPrimaryMobile();
        }
        // The saved radius is multiplied by 1000 before sending. A setting of 5 becomes 5000, and
        // a setting of 0 stays 0, so the builder leaves Radius out.
        int radius = setting.getRadius() * 1000;
        boolean disableGetBranchOnly = getModel().isDisableGetBranchOnly();
        String ofoghCouroshId = getModel().getOfoghKouroshId();
        String jointventureId = null;
        // An empty saved joint-venture id becomes null, so the request builder leaves BranchId
        // out. A non-empty id is passed in the branchId parameter.
        if (setting.getJointVentureId().length() > 0) {
            jointventureId = setting.getJointVentureId();
        }
        Location lastLocation;
        double latitude = 0, longitude = 0;
        // Latitude and longitude stay 0 when there is no last location or reading it throws. The
        // builder then leaves both keys out instead of sending a position of 0,0.
        try {
            lastLocation = getModel().getUserLocationHelper().getLastLocation();
            if (lastLocation != null) {
                latitude = lastLocation.getLatitude();
                longitude = lastLocation.getLongitude();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        getBranchWelriTiaListForMap(primaryMobile, ofoghCouroshId, null, cityId, radius, latitude, longitude, setting.getToVote(), setting.getFromVote(), setting.getSort(), null, true, disableGetBranchOnly, jointventureId);
    }

    /**
     * Traffic, satellite and list modes each set the map type and the button highlight together.
     * The first two hide the list container and show the map, while list mode does the reverse.
     */
    @Override
    public void onClickTraffic() {
        getView().changeMapType(AgreementEnums.MapViewMode.TRAFFIC);
        getView().changeButtonBackground(AgreementEnums.MapViewMode.TRAFFIC);
        getView().showVisibilityContainerFragment(View.GONE);
        getView().setVisibilityMap(View.VISIBLE);
    }

    @Override
    public void onClickSatellite() {
        getView().changeMapType(AgreementEnums.MapViewMode.SATELLITE);
        getView().changeButtonBackground(AgreementEnums.MapViewMode.SATELLITE);
        getView().showVisibilityContainerFragment(View.GONE);
        getView().setVisibilityMap(View.VISIBLE);
    }

    @Override
    public void onClickList() {
        getView().changeMapType(AgreementEnums.MapViewMode.LIST);
        getView().changeButtonBackground(AgreementEnums.MapViewMode.LIST);
        getView().showVisibilityContainerFragment(View.VISIBLE);
        getView().setVisibilityMap(View.GONE);
    }

    @Override
    public void buttonToolbarBackPressed() {
        getView().showFragmentMainAgreement();
    }

    @Override
    public void onClickShowGroupButtonList(EventBusShowGroupButtonMapDown event) {
        getView().setVisibilityMap(event.getVisibility());
    }

    /**
     * Called when the list is scrolled to its end. The total comes from the first cached item's
     * getWelriTiaCount. More rows are loaded only while fewer than that are shown: with a total of
     * 45 and 40 shown it loads, but with 45 shown it does not. A non-empty search list means a
     * search is active, so paging then continues through the matches rather than the full list.
     */
    @Override
    public void userScrolledForNewData() {
        if (getModel().getJointVentureList() != null) {
            int totalCount = getModel().getJointVentureList().get(0).getWelriTiaCount();
            if (totalCount > getModel().getAllJointVentureList().size()) {
                if (getModel().getSearchJointVenture().size() > 0) {
                    loadBranches(true);
                } else {
                    loadBranches(false);
                }
            }
        }
    }

    @Override
    public void setCityIntent(City city) {
        getModel().setCity(city);
    }

    @Override
    public void setCityFromIntent(String cityId) {
        getModel().setCityId(cityId);
    }

    /**
     * The first load runs only when permission is granted and a location provider is on. Otherwise
     * the label is just set from a city already in the model, and checkLocation handles sending
     * the user to the city chooser.
     */
    @Override
    public void viewCreated() {
        getModel().setPageNumber(1);
        if (isLocationAvailable()) {
            reloadBranches();
        }

        if (mModel.getCity()!=null)
            mView.setCity(mModel.getCity().getCityName());

        // The overall branch count shown here comes from the app's base settings, not from any
        // fetched list.
        getView().setTvBranchesCount(String.valueOf(AppSettings.getInstance().getBaseSetting().getData().getBranchCount()));
    }

    /**
     * Reconnects the location client once the permission dialog returns, so the next fetch can
     * read a last location.
     */
    @Override
    public void onRequestPermissionsResult() {
        getModel().getUserLocationHelper().getGoogleApiClient().reconnect();
    }

    @Override
    public void setJustBranchFromIntent(boolean justBranch) {
        getModel().setJustBranch(justBranch);
    }

    /**
     * Both this method and disableGetBranchOnly write the same model flag, which each fetch sends
     * as DisableGetBranchOnly.
     */
    @Override
    public void setDisableGetBranchOnly(boolean disable) {
        getModel().setDisableGetBranchOnly(disable);
    }

    @Override
    public void disableGetBranchOnly(boolean disable) {
        getModel().setDisableGetBranchOnly(disable);
    }

    // True when the location permission is granted and the GPS or network provider is enabled.
    private boolean isLocationAvailable() {
        LocationManager locationManager = (LocationManager) mView.getActivity().getSystemService(Context.LOCATION_SERVICE);
        boolean gpsManager = false;
        // isProviderEnabled exceptions are ignored and that provider counts as disabled, so one
        // failing provider does not hide the other.
        try {
            gpsManager = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ignore) {
        }
        boolean networkManager = false;
        try {
            networkManager = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ignore) {
        }
        // checkAndRequestPermissions is on the left of &&, so it is called on every check, even
        // when both providers are off.
        if (getView().checkAndRequestPermissions(false) && (gpsManager || networkManager)) {
            return true;
        }
        return false;
    }

    /**
     * Shows the first rowNumber × pageNumber items of the chosen list by dropping the rest from
     * its end. For example, with 45 items, rowNumber 20 and page 2, skip is 45 − 40 = 5 and 40
     * items are shown. On page 3, skip is −15, which is clamped to 0, so all 45 are shown. No
     * scheduler is set, so this runs at once on the calling thread.
     */
    private void loadBranches(boolean isSearchList) {
        // The model's list is copied into a new ArrayList, so the stream works on a snapshot that
        // later writes to the model cannot change.
        List<JointVenture> allJointVentures = (List<JointVenture>) new ArrayList<>(getModel().getJointVentureList()).clone();
        if (isSearchList)
            allJointVentures = (List<JointVenture>) new ArrayList<>(getModel().getSearchJointVenture()).clone();
        int skip = allJointVentures.size() - (getModel().getRowNumber() * getModel().getPageNumber());
        if (skip <= 0)
            skip = 0;
        Observable<JointVenture> JointVentureObservable = Observable.fromIterable(allJointVentures).skipLast(skip);
        JointVentureObservable.toList().subscribe(new SingleObserver<List<JointVenture>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The subscription is registered with the model, which collects disposables for
                // this screen.
                mModel.addDispose(d);
            }

            @Override
            public void onSuccess(List<JointVenture> jointVentureList) {
                // The view's rows are replaced, not appended to, because each pass emits the whole
                // prefix from the first item.
                getView().clearItems();
                getView().addItems(jointVentureList);
                // The shown prefix is stored as the "all" list, and userScrolledForNewData
                // compares its size against the server total.
                getModel().setAllJointVentureList(jointVentureList);
                getModel().addPagingIndex();
                getModel().setWaitForResponseServer(false);
                // Fewer rows than one page means nothing more is left. With rowNumber 20, a pass
                // that yields 12 items marks the end of the list.
                if (jointVentureList.size() < getModel().getRowNumber()) {
                    getModel().setListReachEnd(true);
                }
            }

            @Override
            public void onError(Throwable e) {
                getView().clearItems();
            }
        });
    }

    /**
     * Collects the request inputs from the model, the saved filter and the last known location,
     * then asks for row number 2000 and the model's current page. Callers reset the page to 1
     * first when they want a fresh list.
     */
    private void loadBranchesFromServer() {
        User user = getModel().getUserInfo();
        FilterSettings setting = getModel().getMapSharedPreferences();
        // Reset before the check, so an around-me or all-cities request never carries a city id
        // from an earlier one.
        cityId = null;
        if (getModel().getCity() != null && !getModel().getAroundMe())
            cityId = getModel().getCity().getCityId();
        String primaryMobile = "";
        if (user != null) {
            primaryMobile = user.getPrimaryMobile();
        }
        int radius = setting.getRadius() * 1000;
        boolean disableGetBranchOnly = getModel().isDisableGetBranchOnly();
        String ofoghCouroshId = getModel().getOfoghKouroshId();
        String jointventureId = null;
        if (setting.getJointVentureId().length() > 0) {
            jointventureId = setting.getJointVentureId();
        }
        Location lastLocation;
        double latitude = 0, longitude = 0;
        try {
            lastLocation = getModel().getUserLocationHelper().getLastLocation();
            if (lastLocation != null) {
                latitude = lastLocation.getLatitude();
                longitude = lastLocation.getLongitude();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        getNewWelriTiaByFilterFromServer(
                primaryMobile,
                ofoghCouroshId,
                null,
                cityId,
                radius,
                latitude,
                longitude,
                setting.getToVote(),
                setting.getFromVote(),
                setting.getSort(),
                null,
                true,
                disableGetBranchOnly,
                jointventureId,
                2000,
                getModel().getPageNumber()
        );
    }

    /**
     * Sends the list request and hands the response to onWelriTiaResponse. Optional keys are left
     * out whenever they hold their default: latitude or longitude of 0, a null or empty id, radius
     * 0, fromVote 0 and toVote 10. RowNumber, PageNumber, Sort, GetBranchOnly,
     * DisableGetBranchOnly and AroundMe are always sent.
     */
    public void getNewWelriTiaByFilterFromServer(
            String primaryMobile, String welriTiaId, JSONArray serviceGroupId, String cityId, int radius,
            double latitude, double longitude, int toVote, int fromVote, int sort, String jvIdException,
            boolean getBranchOnly, boolean disableGetBranchOnly, String branchId, int rowNumber, int pageNumber) {

        AgreementApi api = createRetrofit(AgreementApi.class);
        JSONObject jboData = new JSONObject();
        try {
            if (latitude != 0)
                jboData.put("Latitude", latitude);
            if (longitude != 0)
                jboData.put("Longitude", longitude);
            jboData.put("RowNumber", rowNumber);
            jboData.put("PageNumber", pageNumber);
            if (welriTiaId != null && welriTiaId.length() > 0)
                jboData.put("WelriTiaId", welriTiaId);
            if (branchId != null && branchId.length() > 0) {
                jboData.put("BranchId", branchId);
            }
            if (serviceGroupId != null && serviceGroupId.length() > 0)
                jboData.put("ServiceGroupId", serviceGroupId);
            if (cityId != null && cityId.length() > 0)
                jboData.put("CityId", cityId);
            if (radius != 0)
                jboData.put("Radius", radius);
            if (fromVote != 0)
                jboData.put("FromVote", fromVote);
            if (toVote != 10)
                jboData.put("ToVote", toVote);
            // Only null is left out, so the empty string that callers pass when there is no user
            // is still sent as PrimaryMobile.
            if (primaryMobile != null) {
                jboData.put("PrimaryMobile", primaryMobile);
            }
            jboData.put("Sort", sort);

            // The excluded id is wrapped in a one-element array, and the key is attached only when
            // that id is non-empty.
            JSONArray ar = new JSONArray();
            ar.put(jvIdException);
            if (jvIdException != null && jvIdException.length() > 0)
                jboData.put("JVIdException", ar);
            jboData.put("GetBranchOnly", getBranchOnly);
            jboData.put("DisableGetBranchOnly", disableGetBranchOnly);
            jboData.put("AroundMe", mModel.getAroundMe());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        runTask(new ObservableRequest<>(this, api.getBranchWelriTiaList(getBody(jboData))).onResponse(this::onWelriTiaResponse));
    }

    /**
     * Caches the full response list in the model before anything reads it, because loadBranches
     * and the search both work from that cache. In around-me mode the label takes the first item's
     * city name, but only when that name is present and not empty.
     */
    private void onWelriTiaResponse(MapWelriTiaResponse response) {
        List<JointVenture> list = response.Data.WelriTiaList2;
        getModel().saveJointVentureList(list);
        if (list != null && list.size() > 0 && mModel.getAroundMe() && list.get(0).getCityName() != null && !list.get(0).getCityName().isEmpty())
            mView.setCity(list.get(0).getCityName());

        // The city label is updated above before getCityText is read here, so the count line names
        // the city that was just set. A null list hides the count line.
        if (list != null) {
            mView.setTvBranchesCountCityVisibility(View.VISIBLE);
            mView.setTvBranchesCountCity(String.valueOf(list.size()), mView.getCityText());
        } else {
            mView.setTvBranchesCountCityVisibility(View.GONE);
        }
        mView.setSearchText(mView.getStringFromResource(R.string.search_in_branchs));
        // Shows the first page from the new cache and resets the search hint. Any earlier search
        // list is left in the model.
        loadBranches(false);
    }

    /**
     * Builds the same optional keys as the list request, without row or page values, and sends
     * them to the map endpoint. The result goes to showMapBranches rather than to the list cache.
     */
    public void getBranchWelriTiaListForMap(
            String primaryMobile, String welriTiaId, JSONArray serviceGroupId, String cityId, int radius,
            double latitude, double longitude, int toVote, int fromVote, int sort, String jvIdException,
            boolean getBranchOnly, boolean disableGetBranchOnly, String branchId) {

        JSONObject jboData = new JSONObject();
        try {
            if (welriTiaId != null && welriTiaId.length() > 0)
                jboData.put("WelriTiaId", welriTiaId);
            if (branchId != null && branchId.length() > 0) {
                jboData.put("BranchId", branchId);
            }
            if (serviceGroupId != null && serviceGroupId.length() > 0)
                jboData.put("ServiceGroupId", serviceGroupId);
            if (cityId != null && cityId.length() > 0)
                jboData.put("CityId", cityId);
            if (radius != 0)
                jboData.put("Radius", radius);
            if (latitude != 0)
                jboData.put("Latitude", latitude);
            if (longitude != 0)
                jboData.put("Longitude", longitude);
            if (fromVote != 0)
                jboData.put("FromVote", fromVote);
            if (toVote != 10)
                jboData.put("ToVote", toVote);
            if (primaryMobile != null) {
                jboData.put("PrimaryMobile", primaryMobile);
            }
            jboData.put("Sort", sort);

            JSONArray ar = new JSONArray();
            ar.put(jvIdException);
            if (jvIdException != null && jvIdException.length() > 0)
                jboData.put("JVIdException", ar);
            jboData.put("GetBranchOnly", getBranchOnly);
            jboData.put("DisableGetBranchOnly", disableGetBranchOnly);
            jboData.put("AroundMe", mModel.getAroundMe());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AgreementApi api = createRetrofit(AgreementApi.class);
        runTask(new ObservableRequest<>(this, api.getBranchWelriTiaListForMap(getBody(jboData))).onResponse(this::showMapBranches));
    }

    /**
     * Passes the map list, together with the model's branch flag, to the map fragment and makes
     * the map visible.
     */
    private void showMapBranches(MapWelriTiaResponse response) {
        List<JointVenture> list = response.Data.WelriTiaListForMap;
        getView().setJointVentureListToMapFragment(list, getModel().isBranch());
        getView().setVisibilityMap(View.VISIBLE);
    }

    @Override
    public void onReceiveEventFilter() {
        // A changed filter invalidates both the paging and the cache, so this goes back to page 1,
        // clears the list and fetches again.
        getModel().setPageNumber(1);
        getView().clearList();
        loadBranchesFromServer();
    }

    @Override
    public void onSearchChanged(CharSequence searchText) {
        // Emptied first, so the size check in userScrolledForNewData starts from zero for the new
        // text.
        getModel().clearAllJointVentureList();

        if (searchText.length() == 0) {
            // The old matches go too, or scroll paging would bring them back.
            getModel().setSearchWelriTiaList(new ArrayList<>());
            getModel().setPageNumber(1);
            loadBranches(false);
            getView().setViewVisibility(getView().getProgressbarTarget(), false);
            return;
        }

        // The text is lowercased and passed through the digit converter, then each cached name is
        // lowercased and checked for containing it. Filtering runs on the io scheduler and the
        // results are delivered on the main thread. Only the search text goes through the
        // converter, not the names.
        getView().setProgressVisibility(View.VISIBLE);
        if (searchDisposable != null) {
            searchDisposable.dispose();
        }
        searchDisposable = Observable.fromIterable((List<JointVenture>) new ArrayList<>(getModel().getJointVentureList()).clone()).filter(jointVenture ->
                jointVenture.getName().toLowerCase().contains(CurrencyFormatter.convertDigitPersianAndArabicToEnglishNumber(searchText.toString().toLowerCase())))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .toList()
                .doOnSubscribe(disposable -> showSearchProgress(disposable))
                .subscribe(
                        jointVentures -> onSearchResults(jointVentures),
                        throwable -> onSearchError(throwable)
                );
    }

    /**
     * Runs on subscription, so the spinner appears before filtering starts.
     */
    private void showSearchProgress(Disposable disposable) throws Exception {
        getView().setViewVisibility(getView().getProgressbarTarget(), true);
    }

    /**
     * A failed search falls back to the empty-text path, which clears the matches and shows the
     * unfiltered list again, and then hides both progress indicators.
     */
    private void onSearchError(Throwable throwable) throws Exception {
        onSearchChanged("");
        getView().setViewVisibility(getView().getProgressbarTarget(), false);
        getView().setProgressVisibility(View.INVISIBLE);
    }


    /**
     * Stores the matches as the search list, so that loadBranches(true) and later scroll paging
     * page through them with the model's current page number.
     */
    private void onSearchResults(List<JointVenture> jointVentures) throws Exception {
        getModel().setSearchWelriTiaList(jointVentures);
        loadBranches(true);
        getView().setViewVisibility(getView().getProgressbarTarget(), false);
        getView().setProgressVisibility(View.INVISIBLE);
    }


    @Override
    public void onErrorSearch(Throwable throwable) {
        throwable.getMessage();
    }

    @Override
    public void dialogCityRetryButtonClicked() {
        loadBranchesFromServer();
    }

    @Override
    public void dialogCityRetryCancelled() {
        getView().dismissLoadingDialog();
    }

    /**
     * Hides the retry view and repeats the fetch with the city, filter and page already in the
     * model.
     */
    @Override
    public void buttonRetryClick() {
        getView().changeRetryViewVisibility(View.INVISIBLE, "");
        loadBranchesFromServer();
    }

    /**
     * The header count uses the size of the whole cached list, not the shown prefix. The sticky
     * event is removed after handling, so subscribers that register later do not receive it again.
     */
    @Override
    public void onReceivedMessage(EventBusAgreementMessageLoadingDialog event) {
        getView().dismissLoadingDialog();
        getView().setHeaderLabel(DictionaryRepository.getString(R.string.branches_count, getModel().getJointVentureList().size()));
        EventBus.getDefault().removeStickyEvent(event);
    }

    /**
     * The AR view gets the whole cached list, not just the rows shown on screen.
     */
    @Override
    public void onClickToolbarAR() {
        List<JointVenture> list = getModel().getJointVentureList();
        getView().showArView(list);
    }

    @Override
    public void onClickFilter() {
        getView().showFilterFragment();
    }

    @Override
    public void changeBackgroundIconFilter() {
        // The icon colour follows the model's filter flag, so it has to be refreshed after the
        // filter settings change.
        getView().setColorFilterIcon(getModel().isFilter());
    }

    @Override
    public FilterSettings getFilter() {
        return getModel().getMapSharedPreferences();
    }

    @Override
    public void setFilter(FilterSettings settings) {
        getModel().setMapSharedPreferences(settings);
    }

    /**
     * Sends the selection event twice: first with no parameters, then with the branch name under
     * Branch_Name.
     */
    @Override
    public void onClickItemEvent(JointVenture venture) {
        // Analytics
        AnalyticsTracker.send("OK_Branches_Selected|nyupn|0");
        Map<String, String> map = new HashMap<>();
        map.put("Branch_Name", venture.getName());
        AnalyticsTracker.send("OK_Branches_Selected|nyupn|0", map, null);
    }

    @Override
    public void onClickCity() {
        mView.goToChooseLocationFragment(true);
    }

    @Override
    public void checkLocation() {
        // The chooser opens with false only when location is unavailable and the fragment is
        // visible. A tap on the city label opens it with true instead.
        if (!isLocationAvailable() && getView().getFragment().isVisible()) {
            if (mView != null) {
                mView.goToChooseLocationFragment(false);
            }
        }
    }

    @Override
    public void setAroundMe(boolean aroundMe) {
        getModel().setAroundMe(aroundMe);
    }

    @Override
    public void onCityPicked(City city) {
        // Around-me is cleared and the city is set before reloadBranches, because it reads both
        // to choose the label and the CityId.
        getModel().setAroundMe(false);
        mModel.setCity(city);
        reloadBranches();
    }

    /**
     * The city is cleared, so reloadBranches picks the around-me label and loadBranchesFromServer
     * sends no CityId, leaving the position and radius to set the results.
     */
    @Override
    public void onAroundMeSelected() {
        getModel().setAroundMe(true);
        getModel().setCity(null);
        reloadBranches();
    }

    @Override
    public void onNothingSelected() {

    }
}
