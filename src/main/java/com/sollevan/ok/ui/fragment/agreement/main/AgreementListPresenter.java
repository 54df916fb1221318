/*
 * Loads a paged list of joint ventures from a web API and shows it in list, map and AR views, and
 * drives the screen's header, map mode, filter icon, retry view and search. Each load reads the
 * last device location, falling back to the selected city's coordinates, along with the stored
 * filter settings and the user's mobile number, then builds a JSON body and sends it through
 * `runTask`. Responses go into the model, which also holds the paging index, an end-of-list flag
 * and the SLA service. View actions and EventBus events call back into this presenter, and most of
 * them end by calling `loadJointVentures` again. The current list is kept in `ObjectCache` across
 * instance-state saves and removed when the view is destroyed.
 */
package com.sollevan.ok.ui.fragment.agreement.main;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.base.ObservableRequest;
import com.sollevan.ok.data.retrofit.AgreementApi;
import com.sollevan.ok.domain.entities.City;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.agreement.JointVenture;
import com.sollevan.ok.domain.entities.agreement.SLAService;
import com.sollevan.ok.domain.entities.eventbus.EventBusAgreementMessageLoadingDialog;
import com.sollevan.ok.domain.entities.eventbus.EventBusShowGroupButtonMapDown;
import com.sollevan.ok.domain.entities.webapiresponse.MapWelriTiaResponse;
import com.sollevan.ok.utility.AnalyticsTracker;
import com.sollevan.ok.utility.FilterSettings;
import com.sollevan.ok.utility.ObjectCache;
import com.google.android.gms.maps.model.LatLng;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.answer.AgreementEnums;
import app.repository.StringResources;
/**
 * Acts as the view's event handler and also receives map-list callbacks. All state lives in the
 * model instance from `getModelInstance`, reached through `getModel()` or `mModel`.
 */
final class AgreementListPresenter
        extends BasePresenter3<AgreementMainContract.AgreementMainView, AgreementMainContract.AgreementMainState>
        implements
        AgreementMainContract.JointVentureMapView,
        AgreementMainContract.AgreementMainEvents {

    public static final String IS_BRANCH = "isBranch";
    /**
     * Key under which `onSaveInstanceState` puts the current list into `ObjectCache`;
     * `onDestroyView` clears the same key.
     */
    public static final String JV_LIST = "jvList";

    AgreementListPresenter(AgreementMainContract.AgreementMainView view) {
        super(view);
    }

    @Override
    public AgreementMainContract.AgreementMainState getModelInstance() {
        // The model gets a reference back to this presenter.
        return new AgreementMainPresenter(this);
    }

    @Override
    public void viewCreated() {
        // Shows the loading dialog and sends the first page request right away, with no name
        // filter.
        loadJointVentures(null);
        getView().changeButtonBackground(AgreementEnums.RequestCategories.MapViewMode.LIST);
        getView().checkAndRequestPermissions();
        checkIfDeviceHasMagneticSensor();
        if (mModel.getSlaService() != null) {
            // If the `CITY_NAME` argument is absent, concatenation inserts the text "null", and
            // the `replace` removes that suffix, so "Dental - null" becomes "Dental".
            getView().setHeaderLabel(
                    (mModel.getSlaService().getServiceGroupName() + " - " +
                            getView().getFragment().getArguments().getString("CITY_NAME")).replace(" - null", ""));
        } else {
            mView.setHeaderLabel(getView().getStringFromResource(R.string.nearbyme));
        }
    }

    @Override
    public void onClickMap() {
        // The map, traffic and satellite handlers differ only in the mode passed. Each hides the
        // list container and shows the map; `onClickList` does the reverse.
        getView().changeMapType(AgreementEnums.RequestCategories.MapViewMode.NORMAL);
        getView().changeButtonBackground(AgreementEnums.RequestCategories.MapViewMode.NORMAL);
        getView().showVisibilityContainerFragment(View.GONE);
        getView().setVisibilityMap(View.VISIBLE);
    }

    @Override
    public void onClickTraffic() {
        getView().changeMapType(AgreementEnums.RequestCategories.MapViewMode.TRAFFIC);
        getView().changeButtonBackground(AgreementEnums.RequestCategories.MapViewMode.TRAFFIC);
        getView().showVisibilityContainerFragment(View.GONE);
        getView().setVisibilityMap(View.VISIBLE);
    }

    @Override
    public void onClickSatellite() {
        getView().changeMapType(AgreementEnums.RequestCategories.MapViewMode.SATELLITE);
        getView().changeButtonBackground(AgreementEnums.RequestCategories.MapViewMode.SATELLITE);
        getView().showVisibilityContainerFragment(View.GONE);
        getView().setVisibilityMap(View.VISIBLE);
    }

    @Override
    public void buttonToolbarBackPressed() {
        getView().showFragmentMainAgreement();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only the list is kept, and it goes into the process-wide `ObjectCache` rather than
        // `outState`.
        ObjectCache.getInstance().saveItem(getModel().getJointVentureList(), JV_LIST);
    }

    @Override
    public void viewRestored(Bundle savedInstanceState) {
    }

    @Override
    public void setJustBranchFromIntent(boolean justBranch) {
        getModel().setJustBranch(justBranch);
    }


    @Override
    public void setDisableGetBranchOnly(boolean disableGetBranchOnly) {
        getModel().setDisableGetBranchOnly(disableGetBranchOnly);
    }

    @Override
    public void onDestroyView() {
        ObjectCache.getInstance().clearValue(JV_LIST);
    }

    /**
     * The AR button is shown only when at least one magnetic-field sensor is reported. Any
     * exception hides it as well, for example from a fragment with no activity.
     */
    private void checkIfDeviceHasMagneticSensor() {
        try {
            SensorManager sensorManager;
            sensorManager = (SensorManager) getView().getFragment().getActivity().getSystemService(Context.SENSOR_SERVICE);
            if (sensorManager.getSensorList(Sensor.TYPE_MAGNETIC_FIELD).size() == 0) {
                getView().changeArButtonVisibility(View.GONE);
            } else {
                getView().changeArButtonVisibility(View.VISIBLE);
            }

        } catch (Exception ex) {
            getView().changeArButtonVisibility(View.GONE);
        }
    }

    @Override
    public void onRequestPermissionsResult() {
        // Reconnecting the Google API client after the permission result lets later
        // `getLastLocation` calls return a fix.
        getModel().getUserLocationHelper().getGoogleApiClient().reconnect();
    }

    @Override
    public void setSlaService(SLAService slaService) {
        mModel.setSlaService(slaService);
    }

    @Override
    public void onClickList() {
        getView().changeMapType(AgreementEnums.RequestCategories.MapViewMode.LIST);
        getView().changeButtonBackground(AgreementEnums.RequestCategories.MapViewMode.LIST);
        getView().showVisibilityContainerFragment(View.VISIBLE);
        getView().setVisibilityMap(View.GONE);
    }

    @Override
    public void onClickShowGroupButtonList(EventBusShowGroupButtonMapDown event) {
        getView().setVisibilityMap(event.getVisibility());
    }

    /**
     * Builds one page request. The page number comes from the model, so callers reset it to 1
     * first when they want a fresh list. The name is sent as a server-side filter when it is
     * non-empty.
     */
    private void loadJointVentures(String jointVentureName) {

        getView().showLoadingDialog();

        Location location = null;
        User user = getModel().getUserInfo();
        City city = null;

        try {
            // A location failure is only logged, and `location` stays null so the city fallback
            // below applies.
            location = getModel().getUserLocationHelper().getLastLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }

        FilterSettings filterSettings = getModel().getMapSharedPreferences();

        // Coordinates stay 0 when there is neither a location nor a known city. The request then
        // omits them, because zero values are skipped.
        double latitude = 0;
        double longitude = 0;

        String currentCityId = mModel.getCityId();

        String number = "";
        if (user != null) {
            number = user.getPrimaryMobile();
        }

        // The filter stores kilometres and the request uses metres, so a radius of 5 is sent as
        // 5000.
        int radius = filterSettings.getRadius() * 1000;

        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
        } else if (currentCityId != null && currentCityId.length() > 0 && getModel().getCityById(currentCityId) != null) {
            city = getModel().getCityById(currentCityId);
            latitude = city.getLatitude();
            longitude = city.getLongitude();
        }

        // The request always uses false here; only `disableGetBranchOnly` comes from the model.
        boolean getBranchOnly = false;
        boolean disableGetBranchOnly = getModel().isDisableGetBranchOnly();


        JSONArray serviceList = null;
        if (mModel.getSlaService() != null) {
            serviceList = getModel().getServiceListString(mModel.getSlaService());
        }

        String jointVentureId = filterSettings.getJointVentureId();
        // a selected joint venture is also sent as the branch id
        String filterJointVenture = filterSettings.getJointVentureId().length() > 0 ? filterSettings.getJointVentureId() : null;

        requestJointVentures(number, jointVentureId, serviceList, currentCityId, radius, latitude,
                longitude, filterSettings.getToVote(), filterSettings.getFromVote(), filterSettings.getSort(), null, getBranchOnly
                , disableGetBranchOnly, filterJointVenture, jointVentureName);


        // Shows the coordinates actually used, including the 0,0 fallback.
        mView.setTvLatLongText(new LatLng(latitude, longitude));

    }

    /**
     * Fields are added only when they carry information, so the server applies its own defaults
     * for empty strings, zero numbers and a `ToVote` of 10.
     */
    private void requestJointVentures(String number, String jointVentureId, JSONArray serviceList, String currentCityId,
                                      int radius, double latitude, double longitude, int toVote,
                                      int fromVote, int sort, String klass, boolean getBranchOnly, boolean disableGetBranchOnly, String filterJointVenture, String jointVentureName) {

        JSONObject jsonObject = new JSONObject();

        try {

            // `AroundMe`, paging, `Sort` and both branch flags are sent on every request.
            jsonObject.put("AroundMe", mModel.isAroundMe());
            jsonObject.put("PageNumber", getModel().getPageNumber());
            jsonObject.put("RowNumber", getModel().getRowNumber());

            if (jointVentureId != null && jointVentureId.length() > 0) {
                jsonObject.put("WelriTiaId", jointVentureId);
            }

            if (jointVentureName != null && jointVentureName.length() > 0) {
                jsonObject.put("WelriTiaName", jointVentureName);
            }

            if (filterJointVenture != null && filterJointVenture.length() > 0) {
                jsonObject.put("BranchId", filterJointVenture);
            }

            if (serviceList != null && serviceList.length() > 0) {
                jsonObject.put("ServiceGroupId", serviceList);
            }

            if (currentCityId != null && currentCityId.length() > 0) {
                jsonObject.put("CityId", currentCityId);
            }

            if (radius != 0) {
                jsonObject.put("Radius", radius);
            }

            // An exact 0 is treated as "no coordinate", the same as the fallback above.
            if (latitude != 0) {
                jsonObject.put("Latitude", latitude);
            }

            if (longitude != 0) {
                jsonObject.put("Longitude", longitude);
            }

            // With the vote range at 0 to 10, neither bound is sent.
            if (fromVote != 0) {
                jsonObject.put("FromVote", fromVote);
            }

            if (toVote != 10) {
                jsonObject.put("ToVote", toVote);
            }

            // An empty number is still sent; only null is left out.
            if (number != null) {
                jsonObject.put("PrimaryMobile", number);
            }

            jsonObject.put("Sort", sort);

            // The array is always built, but it is attached only when `klass` is non-empty.
            // `loadJointVentures` passes null, so `JVIdException` is not sent from there.
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(klass);


            if (klass != null && klass.length() > 0) {
                jsonObject.put("JVIdException", jsonArray);
            }

            jsonObject.put("GetBranchOnly", getBranchOnly);
            jsonObject.put("DisableGetBranchOnly", disableGetBranchOnly);

        } catch (JSONException e) {
            // A JSON error is only logged, and the request still goes out with whatever fields
            // were added before the failure.
            e.printStackTrace();
        }

        AgreementApi api = createRetrofit(AgreementApi.class, 20, 20, 20);
        // `runTask` drives the call through `ObservableRequest`, and a successful body reaches
        // `onJointVentureResponse`.
        runTask(new ObservableRequest<>(this, api.getWelriTiaList(getBody(jsonObject)))
                .onResponse(this::onJointVentureResponse));
    }

    /**
     * Handles one returned page: stores it, advances paging, and passes it to the list fragments.
     */
    private void onJointVentureResponse(MapWelriTiaResponse response) {
        List<JointVenture> jointVentureList = response.Data.WelriTiaList;
        getModel().saveJointVentureList(jointVentureList);
        // The accumulated list is updated only when both the new page and the stored list are
        // non-empty.
        if (jointVentureList != null && jointVentureList.size() > 0 && getModel().getJointVentureList() != null && getModel().getJointVentureList().size() > 0) {
            getModel().setAllJointVentureList(jointVentureList);
        }
        getView().dismissLoadingDialog();
        getModel().addPagingIndex();
        getModel().setWaitForResponseServer(false);
        // A short page marks the end. With a row number of 20, a page of 12 sets the flag. A null
        // list does not set it.
        if (jointVentureList != null && jointVentureList.size() < getModel().getRowNumber()) {
            getModel().setListReachEnd(true);
        }
        // The page goes to the fragments even when it is null or empty.
        getView().setJointVentureListToFragments(jointVentureList, getModel().isBranch());
    }

    @Override
    public void WebApiGetBranchWelriTiaListForMapSuccess(List<JointVenture> welriTiaList) {
        // In branch mode the header shows the count, so 7 items give the `branches_count` text for
        // 7. Otherwise it shows the generic label. A null list leaves the header as it was but is
        // still passed to the map.
        if (welriTiaList != null) {
            int countBranch = welriTiaList.size();
            if (getModel().isBranch()) {
                getView().setHeaderLabel(StringResources.DictionaryRepository.getString(R.string.branches_count, countBranch));
            } else {
                getView().setHeaderLabel(getView().getStringFromResource(R.string.agreement));
            }
        }
        getView().setJointVentureListToMapFragment(welriTiaList, getModel().isBranch());
    }

    @Override
    public void WebApiGetBranchWelriTiaListForMapErrorHappened(String error) {
        // Hides the dialog before showing the retry view with the server's error text.
        getView().dismissLoadingDialog();
        getView().changeRetryViewVisibility(View.VISIBLE, error);
    }

    @Override
    public void dialogCityRetryButtonClicked() {
        loadJointVentures(null);
    }

    @Override
    public void dialogCityRetryCancelled() {
        getView().dismissLoadingDialog();
    }

    @Override
    public void buttonRetryClick() {
        // Hides the retry view first, then repeats the same request without a name filter.
        getView().changeRetryViewVisibility(View.INVISIBLE, "");
        loadJointVentures(null);
    }

    @Override
    public void onReceivedMessage(EventBusAgreementMessageLoadingDialog event) {
        // `VISIBLE` only resets the header. `GONE` dismisses the dialog and shows a branch count
        // when in branch mode. Other visibility values only remove the event.
        switch (event.getVisibility()) {
            case View.VISIBLE:
                getView().setHeaderLabel(getView().getStringFromResource(R.string.agreement));
                break;

            case View.GONE:
                getView().dismissLoadingDialog();
                if (getModel().isBranch()) {
                    getView().setHeaderLabel(StringResources.DictionaryRepository.getString(R.string.branches_count, getModel().getJointVentureList().size()));
                } else {
                    getView().setHeaderLabel(getView().getStringFromResource(R.string.agreement));
                }
                break;
        }
        // Removing the sticky event stops EventBus from delivering it again on the next
        // registration.
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Override
    public void onClickToolbarAR() {
        List<JointVenture> jointVentureList = getModel().getJointVentureList();
        // The AR view gets the list currently stored in the model.
        getView().showArView(jointVentureList);
    }

    @Override
    public void onClickFilter() {
        getView().showFilterFragment();
    }

    @Override
    public void changeBackgroundIconFilter() {
        // The icon colour reflects the model's `isFilter` state.
        getView().setColorFilterIcon(getModel().isFilter());
    }

    @Override
    public void disableGetBranchOnly(boolean disableGetBranchOnly) {
        getModel().setDisableGetBranchOnly(disableGetBranchOnly);

    }

    @Override
    public FilterSettings getFilter() {
        return getModel().getMapSharedPreferences();
    }

    @Override
    public void setFilter(FilterSettings filterSettings) {
        getModel().setMapSharedPreferences(filterSettings);
    }

    @Override
    public void onReceiveEventFilter() {
        // A filter change restarts paging at page 1 and clears the view before reloading, so old
        // pages are not mixed with new ones.
        mModel.setPageNumber(1);
        mView.clearList();
        loadJointVentures(null);
    }

    /**
     * Loads the next page only while the server's total, read from the first item's
     * `getWelriTiaCount`, exceeds the accumulated count. For example, a total of 45 with 40 loaded
     * requests more, and 40 of 40 does not.
     */
    @Override
    public void userScrolledForNewData() {
        if (getModel().getJointVentureList() != null) {
            int jointVentureCount = getModel().getJointVentureList().get(0).getWelriTiaCount();
            int jointVentureListCount = getModel().getAllJointVentureList().size();
            if (jointVentureCount > jointVentureListCount) {
                loadJointVentures(null);
            }
        }
    }

    @Override
    public void setCity(City city) {
        mModel.setCity(city);
    }

    @Override
    public void setAroundMeFromIntent(boolean aroundMe) {
        mModel.setAroundMe(aroundMe);
    }

    @Override
    public void onClickItemEvent(JointVenture item) {

        // The offer name comes from the model and the item name from the tapped item. The item
        // name is also used to build the user attribute that gets incremented.
        Map<String, String> properties = new HashMap<>();
        properties.put("Offer_Name", mModel.getOfferName());
        properties.put("Center_Name", item.getName());
        //Send event
        AnalyticsTracker.send("OK_Offer_Item_Selected|ufrpy|1", properties, null);
        AnalyticsTracker.saveIncrementUserAttribute("آیتم_پیشنهادی:" + item.getName());
    }

    @Override
    public void setOfferName(String name) {
        mModel.setOfferName(name);
    }

    @Override
    public void setCityName(String name) {
        mModel.setCityName(name);
    }

    @Override
    public void setCityId(String id) {
        getModel().setCityId(id);
    }

    @Override
    public void onSearchChanged(CharSequence prefix) {
        // Filters the already loaded list locally and sends nothing to the server. The match is a
        // case-insensitive substring, so "cen" matches "Central". Filtering runs on the io
        // scheduler, and the results are applied on the main thread.
        Observable.fromIterable(mModel
                .getJointVentureList())
                .filter(sp -> sp.getName().toLowerCase().contains(prefix.toString().toLowerCase()))
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showSearchResults, this::onSearchError);
    }

    /**
     * Replaces the visible items with the matches, so an empty result leaves the list empty.
     */
    private void showSearchResults(List<JointVenture> result) throws Exception {
        mView.clearItems();
        mView.addItems(result);
    }

    /**
     * On a filtering error the list is emptied rather than left stale.
     */
    private void onSearchError(Throwable e) throws Exception {
        mView.clearItems();
    }

    @Override
    public void onClickSearch(Editable search) {

        // Both branches reset paging and clear the view before reloading. An empty search text is
        // sent as "", which the request omits, so it acts like the null branch.
        if (search != null) {
            mModel.setPageNumber(1);
            mView.clearList();
            loadJointVentures(search.toString());
        } else {
            mModel.setPageNumber(1);
            mView.clearList();
            loadJointVentures(null);
        }

    }

    @Override
    public void onErrorSearch(Throwable ignored) {

    }
}
