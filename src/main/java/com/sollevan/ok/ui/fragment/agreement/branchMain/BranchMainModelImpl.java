/*
 * Keeps the branch screen's working state in instance fields: the current and accumulated venture
 * lists, search results, the paging counter, filter settings and several flags. City, around-me
 * and the value from getOfoghKouroshId go through the AppSettings singleton instead. City lookups
 * by id go through CityRepository. Those values are therefore shared beyond this object. The
 * component passed to the constructor is handed on to BasePresenter.
 */
package com.sollevan.ok.ui.fragment.agreement.branchMain;

import app.repository.CityRepository;
import app.filter.AppSettings;
import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.domain.entities.City;
import com.sollevan.ok.domain.entities.agreement.JointVenture;
import com.sollevan.ok.utility.FilterSettings;

import java.util.ArrayList;
import java.util.List;

final class BranchMainModelImpl extends BasePresenter<BranchMainContract.BranchMainComponent>
    implements BranchMainContract.BranchMainModel {

  /**
   * saveJointVentureList replaces this by reference, so it holds whatever list the caller passed,
   * not a copy.
   */
  List<JointVenture> jointVentureList = new ArrayList<>();

  /**
   * Grows across pages: two calls to setAllJointVentureList with 50 items each leave 100 entries
   * until clearAllJointVentureList empties it.
   */
  List<JointVenture> allJointVentureList = new ArrayList<>();

  /**
   * Replaced wholesale by setSearchWelriTiaList; a caller's later changes to its list show
   * here.
   */
  private List<JointVenture> searchJointVentureList = new ArrayList<>();

  /**
   * Starts at 1. addPagingIndex increments it, and both getPageNumber and getPagingIndex return
   * it, so after two increments both report 3.
   */
  private int pageNumber = 1;

  /**
   * Must not be null, because isFilter calls isFilterSetting on it; setMapSharedPreferences stores
   * the given instance as is.
   */
  private FilterSettings mapSharedPreferences = new FilterSettings();

  private boolean disableGetBranchOnly;

  private boolean listReachEnd;

  private boolean waitForResponseServer;

  private String cityId;

  private boolean justBranch;

  /**
   * Page size, fixed at 50 and reported through getRowNumber.
   */
  private final int rowNumber = 50;

  private boolean getDataFromServer;

  public BranchMainModelImpl(BranchMainContract.BranchMainComponent mainView) {
    super(mainView);
  }

  @Override public void setGetDataFromServer(boolean getDataFromServer) {
    this.getDataFromServer = getDataFromServer;
  }

  @Override
  public void saveJointVentureList(List<JointVenture> jointVentures) {
    jointVentureList = jointVentures;
  }

  @Override
  public List<JointVenture> getJointVentureList() {
    return jointVentureList;
  }

  @Override public List<JointVenture> getAllJointVentureList() {
    return allJointVentureList;
  }

  // Appends to the accumulated list instead of replacing it.
  @Override public void setAllJointVentureList(List<JointVenture> jointVentureList) {
    allJointVentureList.addAll(jointVentureList);
  }

  @Override public void clearAllJointVentureList() {
    allJointVentureList.clear();
  }

  /**
   * Queries CityRepository on every call; nothing is cached here, so the result for an unknown id
   * is whatever the repository returns.
   */
  @Override public City getCityById(String cityId) {
    return CityRepository.getInstance().findByCityId(cityId);
  }

  @Override public void setJustBranch(boolean justBranch) {
    this.justBranch = justBranch;
  }

  @Override public String getOfoghKouroshId() {
    return AppSettings.getInstance().getOfoghKouroshId();
  }

  @Override
  public boolean isBranch() {
    return justBranch;
  }

  @Override
  public FilterSettings getMapSharedPreferences() {
    return mapSharedPreferences;
  }

  @Override
  public void setMapSharedPreferences(FilterSettings mapSharedPreferences) {
    this.mapSharedPreferences = mapSharedPreferences;
  }

  @Override public boolean isFilter() {
    return mapSharedPreferences.isFilterSetting();
  }

  @Override public boolean isDisableGetBranchOnly() {
    return disableGetBranchOnly;
  }

  @Override
  public void setDisableGetBranchOnly(boolean disableGetBranchOnly) {
    this.disableGetBranchOnly = disableGetBranchOnly;
  }

  @Override public int getPageNumber() {
    return pageNumber;
  }

  @Override public void setPageNumber(int pageNumber) {
    this.pageNumber = pageNumber;
  }

  @Override public void addPagingIndex() {
    pageNumber++;
  }

  @Override public int getPagingIndex() {
    return pageNumber;
  }

  @Override public boolean isListReachEnd() {
    return listReachEnd;
  }

  @Override public void setListReachEnd(boolean listReachEnd) {
    this.listReachEnd = listReachEnd;
  }

  @Override public boolean isWaitForResponseServer() {
    return waitForResponseServer;
  }

  @Override public void setWaitForResponseServer(boolean waitForResponseServer) {
    this.waitForResponseServer = waitForResponseServer;
  }

  /**
   * cityId is kept locally and is separate from the City stored in AppSettings, so setCityId does
   * not change what getCity returns.
   */
  @Override public String getCityId() {
    return cityId;
  }

  @Override public void setCityId(String cityId) {
    this.cityId = cityId;
  }

  /**
   * Reads from AppSettings rather than a field, so a city set through setCity stays visible to any
   * code using AppSettings.getInstance() and to new instances of this model.
   */
  @Override
  public City getCity() {
    return AppSettings.getInstance().getJvCity();
  }

  @Override
  public void setCity(City city) {
    AppSettings.getInstance().setJvCity(city);
  }

  @Override public boolean getAroundMe() {
    return AppSettings.getInstance().getAroundMe();
  }

  @Override public void setAroundMe(boolean aroundMe) {
    AppSettings.getInstance().setAroundMe(aroundMe);
  }

  @Override
  public void setSearchWelriTiaList(List<JointVenture> searchJointVentureList) {
    this.searchJointVentureList = searchJointVentureList;
  }

  @Override public List<JointVenture> getSearchJointVenture() {
    return searchJointVentureList;
  }

  @Override
  public int getRowNumber() {
    return rowNumber;
  }
}
