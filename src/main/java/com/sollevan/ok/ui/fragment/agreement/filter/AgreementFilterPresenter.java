/*
 * Drives the agreement filter screen. On creation it loads any saved FilterSettings from the
 * fragment arguments, refreshes the city list, fetches service groups when none are stored, and
 * renders each section's label and visibility. User events then update the model's chosen city,
 * joint venture, service group and sort, and server requests run through runTask with private
 * callbacks handling the replies. Confirming copies the visible choices into the settings and
 * posts them as a sticky EventBus event before leaving; going back posts the current settings
 * without the sticky flag.
 */
package com.sollevan.ok.ui.fragment.agreement.filter;

import app.filter.AppSettings;

import android.text.Editable;
import android.view.View;
import android.widget.Toast;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.base.ObservableRequest;
import com.sollevan.ok.data.retrofit.AgreementApi;
import com.sollevan.ok.data.retrofit.MasterDataApi;
import com.sollevan.ok.domain.entities.City;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.agreement.JointVentureSearch;
import com.sollevan.ok.domain.entities.agreement.SLAService;
import com.sollevan.ok.domain.entities.eventbus.EventBusMapFilter;
import com.sollevan.ok.domain.entities.webapiresponse.CityRequest;
import com.sollevan.ok.domain.entities.webapiresponse.CityResponse;
import com.sollevan.ok.domain.entities.webapiresponse.GetCountryAndLanguageResponse;
import com.sollevan.ok.domain.entities.webapiresponse.JointVentureSearchResponse;
import com.sollevan.ok.domain.entities.webapiresponse.SLAServiceGroupResponse;
import com.sollevan.ok.ui.fragment.agreement.filter.AgreementFilterContracts.FilterSection;
import com.sollevan.ok.utility.FilterSettings;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class AgreementFilterPresenter extends BasePresenter3<AgreementFilterContracts.FilterView, AgreementFilterContracts.FilterModelContract>
        implements AgreementFilterContracts.CityWebApiCallback,
        AgreementFilterContracts.FilterPresenterContract {
    /**
     * Argument key under which the caller passes a parcelable FilterSettings.
     */
    public static final String FILTER_VALUES = "FILTER_VALUES";

    private final MasterDataApi masterDataApi;
    /**
     * Set when the user taps the service group button while none are stored, so that fetched
     * groups open the chooser when they arrive.
     */
    private boolean serviceGroupAsked;

    AgreementFilterPresenter(AgreementFilterContracts.FilterView view) {
        super(view);
        // Built once and reused for both the city request and the joint-venture account search.
        masterDataApi = createRetrofit(MasterDataApi.class);
    }

    @Override
    public AgreementFilterContracts.FilterModelContract getModelInstance() {
        // Each call builds a new model that points back to this presenter as its city callback.
        return new AgreementFilterModel(this);
    }

    @Override
    public void viewCreated(FilterOptions options) {
        // Saved settings from the caller replace the model's fresh defaults before anything below
        // reads them.
        if (getView().getFragment().getArguments().containsKey(FILTER_VALUES)) {
            FilterSettings configs = getView().getFragment().getArguments().getParcelable(FILTER_VALUES);
            getModel().setMapSharedPreferences(configs);
        }

        // A stored city id becomes the chosen city, built from the saved id and name, so
        // confirming without touching the city keeps it and the joint-venture search has a city to
        // send.
        if (getModel().getMapSharedPreferences().getCityId().length() > 0) {
            City city = new City();
            city.setCityId(getModel().getMapSharedPreferences().getCityId());
            city.setCityName(getModel().getMapSharedPreferences().getCityName());
            getModel().setChosenCity(city);
            getView().setTextView(FilterSection.CITY, city.getCityName().trim());
        }
        getModel().setAgreementFilterVisibility(options);
        // Cities are fetched each time the screen is created; the response only refreshes the
        // local store.
        loadCities();
        if (getModel().getServiceGroup().size() == 0) {
            String ofoghKouroshId = getModel().getOfoghKouroshId();
            // Groups are fetched only when the store is empty, with a null city id.
            getSLAServiceGroupFromServer(true, ofoghKouroshId, null);
        }
        getView().initView();
        getView().initSeekBar();
        // The city label is reset to the plain resource text here; the isShowCity block below
        // writes the stored city's name back when its id is found locally.
        getView().setTextView(FilterSection.CITY, getView().getStringFromResource(R.string.city));
        FilterSettings mapSharedPreferences = getModel().getMapSharedPreferences();

        if (options.isShowVote()) {
            // Pins move only for a stored range whose upper index is nonzero and above the lower
            // one; for example, from 2 to 7 sets pins 2 and 7, while from 0 to 0 leaves the bar's
            // defaults.
            if (mapSharedPreferences.getToVote() != 0 && mapSharedPreferences.getToVote() > mapSharedPreferences.getFromVote()) {
                getView().getRangeBar().setRangePinsByIndices(mapSharedPreferences.getFromVote(), mapSharedPreferences.getToVote());
            }
        } else {
            getView().changeVoteTargetVisibility(false);
        }

        if (getModel().getAgreementFilterVisibility().isShowJointVentureList()) {
            getView().setTextView(FilterSection.JOINTVENTURE, getView().getStringFromResource(R.string.ok_branches));
        }

        // A saved venture name wins; otherwise the label falls back to the branches text when the
        // venture list is shown, else to the agreement text.
        if (mapSharedPreferences.getJointVentureName().length() > 0) {
            getView().setTextView(FilterSection.JOINTVENTURE, mapSharedPreferences.getJointVentureName());
        } else {
            if (getModel().getAgreementFilterVisibility().isShowJointVentureList()) {
                getView().setTextView(FilterSection.JOINTVENTURE, getView().getStringFromResource(R.string.ok_branches));
            } else {
                getView().setTextView(FilterSection.JOINTVENTURE, getView().getStringFromResource(R.string.agreement));
            }
        }

        if (options.isShowCity()) {
            if (mapSharedPreferences.getCityId().length() > 0) {
                City city = getModel().findCityById(mapSharedPreferences.getCityId());
                // A city id with no local record leaves the reset city label.
                if (city != null) getView().setTextView(FilterSection.CITY, city.getCityName());
            }
        } else {
            getView().changeCityTargetVisibility(false);
        }

        if (options.isShowGroup()) {
            if (mapSharedPreferences.getServiceGroup().length() > 0) {
                SLAService serviceGroup = getModel().findServiceGroupById(mapSharedPreferences.getServiceGroup());
                // A group id with no local record leaves the label as it is.
                if (serviceGroup != null) {
                    getView().setTextView(FilterSection.SERVICE_GROUP, serviceGroup.getServiceGroupName());
                    // Stored as the selected group, so confirming without a new choice keeps it.
                    getModel().setServiceGroup(serviceGroup);
                }
            }
        } else {
            getView().changeGroupTargetVisibility(false);

        }

        if (options.isShowSort()) {
            // Sort 1 leaves best plan unchecked, and any other stored value, such as 2, checks it;
            // the model's bestPlan is not set here and stays 1 until changeBestPlan runs.
            getView().setBestPlan(mapSharedPreferences.getSort() != 1);
        } else {
            getView().changeSortTargetVisibility(false);
        }

        getView().setRadiusSeekBar(mapSharedPreferences.getRadius());
    }

    private void loadCities() {
        GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean selectedLanguageAndCountry = AppSettings.get("SELECTED_LANGUAGE_COUNTRY", GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean.class, true);
        // The country code comes from the stored language and country selection and falls back to
        // 200 when none is stored.
        int countryId =  selectedLanguageAndCountry != null ? selectedLanguageAndCountry.getCountryCode(): 200;
        // The response goes to onCitiesLoaded, which saves the cities through
        // webApiCitySuccessfulResult.
        runTask(new ObservableRequest<>(this, masterDataApi.getCity(new CityRequest(false, countryId))).onResponse(this::onCitiesLoaded));

    }

    private void onCitiesLoaded(CityResponse response) {
        webApiCitySuccessfulResult(response.Data.CityInfo);
    }

    @Override
    public void buttonToolbarBackClicked() {
        getView().popBackStack();
        // Back pops first and then posts the current settings, including any from the arguments or
        // a clear, as a plain event; confirm posts a sticky event and pops afterwards.
        EventBus.getDefault().post(new EventBusMapFilter(getView().getFragment(), getModel().getMapSharedPreferences()));

    }

    @Override
    public void userChooseACity(City city) {
        // Changing the city drops any joint venture from the label, the model and the saved
        // settings, because the venture search sends the chosen city's id.
        getView().setTextView(FilterSection.JOINTVENTURE, "");
        getModel().setChosenJointVenture(null);
        getModel().getMapSharedPreferences().setJointVentureId("");
        getModel().getMapSharedPreferences().setJointVentureName("");
        getModel().setChosenCity(city);
        getView().setTextView(FilterSection.CITY, city.getCityName().trim());
    }

    @Override
    public void buttonCityClicked() {
        // Shows the cached list, which may be empty until the city download has been saved and
        // read back.
        getView().showCityChoosingDialog(getModel().getCityList());
    }

    //#region City Web-Api Presenter
    @Override
    public void webApiCitySuccessfulResult(List<City> cities) {
        getModel().saveCitiesInDb(cities);
    }

    @Override
    public void webApiCityErrorHappened(String errorMessage) {
        // On a city error the loading dialog closes, the message appears as a long toast and a
        // retry dialog is offered; retry reloads the cities and cancel leaves the screen.
        getView().dismissLoadingDialog();
        getView().toast(errorMessage, Toast.LENGTH_LONG);
        getView().showRetryDialogForCity(errorMessage);
    }

    //#endregion City region
    //#region Retry dialog presenter

    /**
     * when city page is opened, the app create a request to get all cities.
     * on some error happened app creates a retry dialog. if user approve it then this method will be called
     */
    @Override
    public void dialogCityRetryButtonClicked() {
        loadCities();
    }


    @Override
    public void dialogCityRetryCancelled() {
        getView().popBackStack();
    }

    //#endregion Retry dialog presenters

    //#region Search Bar for city presenter
    @Override
    public void cityChoosingTextChanged(final Editable editable) {
        // The name search against the repository runs on a new thread so typing does not wait on
        // it; the adapter update is called from that same thread.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                List<City> list = getModel().findCity(editable.toString());
                getView().updateCityChoosingAdapter(list);
            }
        });
        thread.start();

    }
    //#endregion Search Bar for city region

    //#region JointVenture Block

    @Override
    public void userChooseJointVenture(JointVentureSearch accountBean) {
        getView().setTextView(FilterSection.JOINTVENTURE, accountBean.getAccountName());
        getModel().setChosenJointVenture(accountBean);
    }

    @Override
    public void JointVentureChoosingTextChanged(String s) {
        // Searching needs a chosen city, whose id goes into the request; without one the user is
        // asked to pick a city.
        if (getModel().getChosenCity() != null) {
            JSONArray jsonArrayForChosenTypes = new JSONArray();
            User userInfo = getModel().getUserInfo();

            City city = getModel().getChosenCity();
            jsonArrayForChosenTypes.put(getModel().getOfoghKouroshId());
            String accountId = getModel().getOfoghKouroshId();
            boolean withBranch = true;
            String contactId = userInfo == null ? "" : userInfo.getContactId();
            boolean WithTransaction = false;
            String cityId = city.getCityId();
            JSONObject requestObj = new JSONObject();
            try {
                // AccountId is sent only when the stored id is non-empty, ContactId is empty when
                // no user is stored, and the typed text is the AccountName filter.
                if (accountId.length() > 0)
                    requestObj.put("AccountId", accountId);
                requestObj.put("AccountName", s);
                requestObj.put("WithBranch", withBranch);
                requestObj.put("ContactId", contactId);
                requestObj.put("WithTransaction", WithTransaction);
                requestObj.put("CityId", cityId);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            runTask(new ObservableRequest<>(this, masterDataApi.getAccountListByName(getBody(requestObj))).onResponse(this::onJointVenturesLoaded));

            // The bar is shown after the request is queued and hidden again by
            // onJointVenturesLoaded.
            getView().changeVisibilityProgressDialogBarChooser(View.VISIBLE);
        } else {
            getView().toast(getView().getStringFromResource(R.string.choose_your_city));
        }
    }

    private void onJointVenturesLoaded(JointVentureSearchResponse response) {
        List<JointVentureSearch> itemList = response.Data.AccountList;

        getView().resetJointVentureAdapter(itemList);
        getView().changeVisibilityProgressDialogBarChooser(View.GONE);
    }

    @Override
    public void buttonWelriTiaClicked() {
        if (getModel().getChosenCity() != null) {
            // Opening the chooser runs an empty-name search for the chosen city and shows only the
            // current choice, or nothing, until that result replaces the list.
            JointVentureChoosingTextChanged("");
            JointVentureSearch chosenJointVenture = getModel().getChosenJointVenture();
            List<JointVentureSearch> itemList = new ArrayList<>();
            if (chosenJointVenture != null) {
                itemList.add(chosenJointVenture);
            }
            getView().showJointVentureChoosing(itemList);
        } else {
            getView().toast(getView().getStringFromResource(R.string.choose_your_city));
        }
    }

    //#endregion JointVenture block

    @Override
    public void onProgressChanged(int progress) {
        // Only the radius text follows the seek bar here; confirm reads the value from the view
        // again.
        getView().setRadiusTextBox(progress);
    }

    @Override
    public void buttonOkFilterClicked() {
        // Edits the model's settings object in place, so the posted object is the same one the
        // model keeps.
        FilterSettings mapSharedPreferences = getModel().getMapSharedPreferences();
        if (getView().getRangeBar() != null) {
            if (getView().isVisibleVoteTarget()) {
                mapSharedPreferences.setFromVote(getView().getRangeBar().getLeftIndex());
                mapSharedPreferences.setToVote(getView().getRangeBar().getRightIndex());
            }
        }
        if (getModel().getChosenJointVenture() != null) {
            if (getView().isVisibleJointVenture()) {
                mapSharedPreferences.setJointVentureId(getModel().getChosenJointVenture().getAccountId());
                mapSharedPreferences.setJointVentureName(getModel().getChosenJointVenture().getAccountName());
            }
        }
        if (getModel().getChosenCity() != null) {
            if (getView().isVisibleCityTarget()) {
                mapSharedPreferences.setCityId(getModel().getChosenCity().getCityId());
                mapSharedPreferences.setCityName(getModel().getChosenCity().getCityName());
            }
        }
        if (getModel().getSelectedServiceGroup() != null) {
            if (getView().isVisibleGroupTarget()) {
                mapSharedPreferences.setServiceGroup(getModel().getSelectedServiceGroup().getServiceGroupId());
            }
        }
        // Sort and radius are written on every confirm, whether or not their rows are visible.
        mapSharedPreferences.setSort(getModel().getBestPlan());
        mapSharedPreferences.setRadius(getView().getRadius());
        // Posted sticky, so a subscriber that registers after this screen closes still receives
        // the last confirmed settings.
        EventBus.getDefault().postSticky(new EventBusMapFilter(getView().getFragment(), mapSharedPreferences));
        getView().popBackStack();

    }

    @Override
    public void buttonClearClicked() {
        // Clearing empties the settings and all choices and resets the views to defaults: vote
        // range 0 to 10, default labels, best plan off and radius 0. Nothing is posted until
        // confirm or back.
        getModel().getMapSharedPreferences().removeFilter();
        getModel().setServiceGroup(null);
        getModel().setChosenCity(null);
        getModel().setChosenJointVenture(null);
        getView().getRangeBar().setRangePinsByIndices(0, 10);
        getView().setTextView(FilterSection.JOINTVENTURE, getView().getStringFromResource(R.string.ok_branches));
        getView().setTextView(FilterSection.CITY, getView().getStringFromResource(R.string.city));
        getView().setTextView(FilterSection.SERVICE_GROUP, getView().getStringFromResource(R.string.servic_group));
        getView().setBestPlan(false);
        getView().setRadiusSeekBar(0);

        getView().toast(getView().getStringFromResource(R.string.filter_remove));
    }

    @Override
    public void changeBestPlan(boolean check) {
        // Maps the checkbox to the sort codes kept in the settings: checked gives 2, unchecked
        // gives 1.
        if (check) {
            getModel().setBestPlan(2);
        } else {
            getModel().setBestPlan(1);
        }
    }

    @Override
    public void selectServiceGroup(SLAService serviceGroup) {
        getModel().setServiceGroup(serviceGroup);
        getView().setTextView(FilterSection.SERVICE_GROUP, serviceGroup.getServiceGroupName());
    }

    @Override
    public void buttonServiceGroupClick() {
        // Stored groups open the chooser at once; otherwise the flag is set and a fetch starts,
        // and onServiceGroupsLoaded opens the chooser if groups arrive.
        if (getModel().getServiceGroup().size() > 0) {
            getView().showServiceGroupChoosing(getModel().getServiceGroup());
        } else {
            serviceGroupAsked = true;
            String ofoghKouroshId = getModel().getOfoghKouroshId();
            getSLAServiceGroupFromServer(true, ofoghKouroshId, null);
        }
    }

    @Override
    public void onDestroyView() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void viewCreated() {

    }

//    #region webApiService

    public void getSLAServiceGroupFromServer(Boolean bySla, String accountId, String cityId) {
        // A null cityId leaves the CityId key out of the request, because the JSONObject put call
        // removes a mapping when given a null value.
        JSONObject requestObj = new JSONObject();
        try {
            requestObj.put("BySla", bySla);
            requestObj.put("CityId", cityId);
            JSONArray jsonArrayForChosenTypes = new JSONArray();
            jsonArrayForChosenTypes.put(accountId);
        } catch (Exception ignored) {
        }

        // Unlike the city and account requests, this builds a new AgreementApi client for each
        // call.
        AgreementApi agreementApi = createRetrofit(AgreementApi.class);
        runTask(new ObservableRequest<>(this, agreementApi.getListSLAServiceGroup(getBody(requestObj))).onResponse(this::onServiceGroupsLoaded));
    }

    private void onServiceGroupsLoaded(SLAServiceGroupResponse response) {
        List<SLAService> serviceGroupList = response.Data.SlaServiceGroupList;
        // The response is saved; the chooser is shown when the user asked for it and groups are
        // stored locally, not after the fetch that opening the screen starts.
        getModel().saveServiceGroupToDB(serviceGroupList);
        if (serviceGroupAsked && getModel().getServiceGroup().size() > 0) {
            getView().showServiceGroupChoosing(getModel().getServiceGroup());
        }
    }

    //#endregion webApiService
}
