/*
 * Declares the contract between the branch screen's view, presenter and model, kept together in
 * one holder class. The view interface takes rendering calls (venture lists for the map and list
 * fragments, counts, city text, progress, retry and map-type state) and navigation calls. The
 * presenter interface receives lifecycle, click, search, permission, paging and event-bus
 * callbacks. The model interface holds paging, filter, city and list state, and reaches the
 * logged-in user and location helper through LoggedInUserSession. The component interface adds
 * nothing to RetryCallback and is the type BranchMainModelImpl is built with.
 */
package com.sollevan.ok.ui.fragment.agreement.branchMain;

import app.answer.RequestCategories;
import app.ui.contract.FragmentActivityView;
import app.ui.contract.LoggedInUserSession;
import app.ui.contract.RetryCallback;
import app.ui.contract.ViewLifecycle;

import android.os.Bundle;
import android.view.View;

import com.sollevan.ok.domain.entities.City;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.agreement.JointVenture;
import com.sollevan.ok.domain.entities.eventbus.EventBusAgreementMessageLoadingDialog;
import com.sollevan.ok.domain.entities.eventbus.EventBusShowGroupButtonMapDown;
import com.sollevan.ok.utility.FilterSettings;
import com.sollevan.ok.utility.LocationHelper;

import java.util.List;

/**
 * Final and holding only nested interfaces, so it acts purely as a namespace; the interfaces carry
 * no access modifier and are visible only inside this package.
 */
final class BranchMainContract {

  interface BranchMainView extends FragmentActivityView {

    void setJointVentureListToMapFragment(List<JointVenture> jointVentureList,
        boolean isNewFilter);

    void showArView(List<JointVenture> jointVentures);

    void setJointVentureListToFragments(List<JointVenture> jointVentureList, boolean isNewFilter);

    View getProgressbarTarget();

    /**
     * Takes an android.view.View visibility constant such as View.VISIBLE or View.GONE, as do the
     * other int visibility parameters in this interface.
     */
    void setProgressVisibility(int visibility);

    void setCity(String cityname);

    void changeButtonBackground(RequestCategories.MapViewMode currentMapType);

    void setFilterVisibility(boolean b);

    void setTvBranchesCount(String jointVentureCount);

    void setTvBranchesCountCity(String jointVentureCount, String cityText);

    void setTvBranchesCountCityVisibility(int visibility);

    void setColorFilterIcon(boolean isFilter);

    void setVisibilityMap(int gone);

    void showVisibilityContainerFragment(int gone);

    void goToChooseLocationFragment(boolean showCurrent);

    boolean checkAndRequestPermissions(boolean activity);

    void initView(User userInfo);

    void changeMapType(RequestCategories.MapViewMode mapViewMode);

    void goToMapFragment();

    String getCityText();

    void setSearchText(String searchText);

    void showFilterFragment();

    void changeArButtonVisibility(int visibility);

    void clearList();

    void addItems(List<JointVenture> jointVentureList);

    void changeRetryViewVisibility(int visibility, String errorMessage);

    void showFragmentMainAgreement();

    void clearItems();
  }

  /**
   * Entry points grouped by trigger: viewCreated and viewRestored at setup, the on* and onClick*
   * methods for user input, the methods taking EventBus* entities for bus messages, and
   * onSaveInstanceState and onDestroyView at teardown.
   */
  interface BranchMainPresenter extends ViewLifecycle {

    void viewRestored(Bundle savedInstanceState);

    void setJustBranchFromIntent(boolean justBranch);

    void setCityIntent(City city);

    /**
     * Overrides the ViewLifecycle declaration with the same signature, so an implementer satisfies
     * both interfaces with one method.
     */
    @Override
    void viewCreated();

    void setCityFromIntent(String cityId);

    void dialogCityRetryCancelled();

    void onReceiveEventFilter();

    void onRequestPermissionsResult();

    void checkLocation();

    void onAroundMeSelected();

    void onCityPicked(City city);

    void onNothingSelected();

    void setAroundMe(boolean aroundMe);

    void onClickToolbarAR();

    void onClickFilter();

    void onClickList();

    void onClickMap();

    void onClickTraffic();

    void onClickSatellite();

    void onSearchChanged(CharSequence charSequence);

    void onErrorSearch(Throwable throwable);

    void buttonToolbarBackPressed();

    void changeBackgroundIconFilter();

    void userScrolledForNewData();

    void onSaveInstanceState(Bundle outState);

    void setFilter(FilterSettings filterSettings);

    FilterSettings getFilter();

    void onClickItemEvent(JointVenture item);

    void onReceivedMessage(EventBusAgreementMessageLoadingDialog eventBusAgreementMessageLoadingDialog);

    void onClickShowGroupButtonList(EventBusShowGroupButtonMapDown eventBusShowGroupButtonMapDown);

    void onDestroyView();

    /**
     * The model keeps this flag through its own setDisableGetBranchOnly and
     * isDisableGetBranchOnly.
     */
    void setDisableGetBranchOnly(boolean isDisable);

    void disableGetBranchOnly(boolean isDisable);

    void buttonRetryClick();

    void onClickCity();

    void dialogCityRetryButtonClicked();
  }

  /**
   * In BranchMainModelImpl, city and around-me live in AppSettings, while the lists, page counter
   * and flags stay in instance fields.
   */
  interface BranchMainModel extends LoggedInUserSession {
    void setGetDataFromServer(boolean getDataFromServer);

    void saveJointVentureList(List<JointVenture> jointVentures);

    List<JointVenture> getJointVentureList();

    City getCityById(String cityId);

    void setJustBranch(boolean justBranch);

    String getOfoghKouroshId();

    @Override
    User getUserInfo();

    @Override
    LocationHelper getUserLocationHelper();

    boolean isBranch();

    FilterSettings getMapSharedPreferences();

    void setMapSharedPreferences(FilterSettings mapSharedPreferences);

    boolean isFilter();

    boolean isDisableGetBranchOnly();

    void setDisableGetBranchOnly(boolean b);

    /**
     * getPageNumber and getPagingIndex read the same counter in BranchMainModelImpl; it starts at
     * 1 and grows by one for each addPagingIndex.
     */
    int getPageNumber();

    void setPageNumber(int i);

    void addPagingIndex();

    int getPagingIndex();

    boolean isListReachEnd();

    void setListReachEnd(boolean b);

    boolean isWaitForResponseServer();

    void setWaitForResponseServer(boolean b);

    String getCityId();

    void setCityId(String cityId);

    City getCity();

    void setCity(City city);

    boolean getAroundMe();

    void setAroundMe(boolean aroundMe);

    /**
     * Stores the list that getSearchJointVenture later returns.
     */
    void setSearchWelriTiaList(List<JointVenture> jointVentureList);

    List<JointVenture> getSearchJointVenture();

    /**
     * Page size for paging requests; fixed at 50 in BranchMainModelImpl.
     */
    int getRowNumber();

    void clearAllJointVentureList();

    List<JointVenture> getAllJointVentureList();

    void setAllJointVentureList(List<JointVenture> jointVentureList);
  }

  /**
   * Adds no members, so any RetryCallback implementer that declares this interface can be passed
   * to BranchMainModelImpl.
   */
  interface BranchMainComponent extends RetryCallback {

  }

}
