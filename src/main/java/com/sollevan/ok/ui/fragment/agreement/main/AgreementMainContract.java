package com.sollevan.ok.ui.fragment.agreement.main;

import android.os.Bundle;
import android.text.Editable;

import app.answer.AgreementEnums;
import app.ui.contract.DialogHandle;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.ViewLifecycle;

import com.sollevan.ok.domain.entities.City;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.agreement.JointVenture;
import com.sollevan.ok.domain.entities.agreement.SLAService;
import com.sollevan.ok.domain.entities.eventbus.EventBusAgreementMessageLoadingDialog;
import com.sollevan.ok.domain.entities.eventbus.EventBusShowGroupButtonMapDown;
import com.sollevan.ok.utility.FilterSettings;
import com.google.android.gms.maps.model.LatLng;

import org.json.JSONArray;

import java.util.List;

/**
 * Groups the view, events, model callback and state interfaces of the agreement main screen (the
 * joint venture list and map).
 */
final class AgreementMainContract {

    interface AgreementMainView extends FragmentActivityView {
        void setFilterVisibility(boolean isVisible);

        void setTvLatLongText(LatLng latLng);

        void addTextWatcher();

        void changeButtonBackground(AgreementEnums.RequestCategories.MapViewMode mapViewMode);

        void showVisibilityContainerFragment(int visibilityContainerFragment);

        void changVisibilityGroupButtonList(int groupButtonVisibilityList);

        int getGroupButtonVisibility();

        void showRetryDialogForGetJointVenture(String errorMessage);

        void setJointVentureListToFragments(List<JointVenture> jointVentures, boolean justBranch);

        void setJointVentureListToMapFragment(List<JointVenture> jointVentures, boolean justBranch);

        void setVisibilityMap(boolean visible);

        void goToMapFrgment();

        void clearList();

        void changeMapType(AgreementEnums.RequestCategories.MapViewMode mapViewMode);

        void setVisibilityMap(int visibility);

        void setColorFilterIcon(boolean isFilter);

        void showFragmentMainAgreement();

        void changeRetryViewVisibility(int visibility, String text);

        boolean checkAndRequestPermissions();

        void changeArButtonVisibility(int visibility);

        void showArView(List<JointVenture> jointVentures);

        void showFilterFragment();

        void addItems(List<JointVenture> jointVentures);

        void clearItems();

        void initView(User user);
    }

    /**
     * What the fragment reports to the presenter: clicks, intent values, search and paging.
     */
    interface AgreementMainEvents extends ViewLifecycle {
        void onClickMap();

        void onClickTraffic();

        void onClickSatellite();

        void onClickList();

        void buttonToolbarBackPressed();

        void onSaveInstanceState(Bundle outState);

        void viewRestored(Bundle savedInstanceState);

        void setJustBranchFromIntent(boolean justBranch);

        void setDisableGetBranchOnly(boolean disableGetBranchOnly);

        void disableGetBranchOnly(boolean disableGetBranchOnly);

        void onDestroyView();

        void onRequestPermissionsResult();

        void setSlaService(SLAService slaService);

        void onClickShowGroupButtonList(EventBusShowGroupButtonMapDown event);

        void dialogCityRetryButtonClicked();

        void dialogCityRetryCancelled();

        void buttonRetryClick();

        void onReceivedMessage(EventBusAgreementMessageLoadingDialog event);

        void onClickToolbarAR();

        void onClickFilter();

        void changeBackgroundIconFilter();

        FilterSettings getFilter();

        void setFilter(FilterSettings filterSettings);

        void onReceiveEventFilter();

        void userScrolledForNewData();

        void setCity(City city);

        void setAroundMeFromIntent(boolean aroundMe);

        void onClickItemEvent(JointVenture item);

        void setOfferName(String name);

        void setCityName(String name);

        void setCityId(String id);

        void onSearchChanged(CharSequence prefix);

        void onClickSearch(Editable search);

        void onErrorSearch(Throwable ignored);
    }

    /**
     * Answers of the map request, handed back to the presenter.
     */
    interface JointVentureMapView extends DialogHandle {
        void WebApiGetBranchWelriTiaListForMapSuccess(List<JointVenture> welriTiaList);

        void WebApiGetBranchWelriTiaListForMapErrorHappened(String error);
    }

    /**
     * The screen's state between requests: the lists, paging, filter, city and the service group
     * the list is limited to.
     */
    interface AgreementMainState extends LoggedInUserSession {
        SLAService getSlaService();

        void setSlaService(SLAService slaService);

        JSONArray getServiceListString(SLAService slaService);

        List<JointVenture> getJointVentureList();

        void saveJointVentureList(List<JointVenture> jointVentures);

        List<JointVenture> getAllJointVentureList();

        void setAllJointVentureList(List<JointVenture> jointVentures);

        void setJustBranch(boolean justBranch);

        boolean isBranch();

        void setDisableGetBranchOnly(boolean disableGetBranchOnly);

        boolean isDisableGetBranchOnly();

        FilterSettings getMapSharedPreferences();

        void setMapSharedPreferences(FilterSettings filterSettings);

        boolean isFilter();

        City getCityById(String cityId);

        String getCityId();

        void setCityId(String cityId);

        void setCity(City city);

        void setCityName(String cityName);

        boolean isAroundMe();

        void setAroundMe(boolean aroundMe);

        String getOfferName();

        void setOfferName(String offerName);

        void setPageNumber(int pageNumber);

        int getPageNumber();

        void addPagingIndex();

        int getRowNumber();

        void setListReachEnd(boolean listReachEnd);

        void setWaitForResponseServer(boolean waitForResponseServer);
    }
}
