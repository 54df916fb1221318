package com.sollevan.ok.ui.fragment.agreement.main;

import app.repository.CityRepository;
import app.filter.AppSettings;

import com.sollevan.ok.base.BasePresenter;
import com.sollevan.ok.domain.entities.City;
import com.sollevan.ok.domain.entities.agreement.JointVenture;
import com.sollevan.ok.domain.entities.agreement.SLAService;
import com.sollevan.ok.utility.FilterSettings;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * State of the agreement main screen between requests. The city and the around-me choice are
 * kept app-wide in AppSettings, as on the branch screen; the rest lives as long as the presenter.
 */
final class AgreementMainPresenter extends BasePresenter<AgreementMainContract.JointVentureMapView>
        implements AgreementMainContract.AgreementMainState {

    private final int rowNumber = 50;
    private List<JointVenture> jointVentureList = new ArrayList<>();
    private final List<JointVenture> allJointVentureList = new ArrayList<>();
    private FilterSettings mapSharedPreferences = new FilterSettings();
    private SLAService slaService;
    private boolean justBranch;
    private boolean disableGetBranchOnly;
    private boolean listReachEnd;
    private boolean waitForResponseServer;
    private int pageNumber = 1;
    private String cityId;
    private String cityName;
    private String offerName;

    AgreementMainPresenter(AgreementMainContract.JointVentureMapView modelPresenter) {
        super(modelPresenter);
    }

    @Override
    public SLAService getSlaService() {
        return slaService;
    }

    @Override
    public void setSlaService(SLAService slaService) {
        this.slaService = slaService;
    }

    /**
     * The service group the list is limited to, as the one-element id array the request sends.
     */
    @Override
    public JSONArray getServiceListString(SLAService slaService) {
        JSONArray serviceList = new JSONArray();
        if (slaService != null && slaService.getServiceGroupId() != null) {
            serviceList.put(slaService.getServiceGroupId());
        }
        return serviceList;
    }

    @Override
    public List<JointVenture> getJointVentureList() {
        return jointVentureList;
    }

    @Override
    public void saveJointVentureList(List<JointVenture> jointVentures) {
        jointVentureList = jointVentures;
    }

    @Override
    public List<JointVenture> getAllJointVentureList() {
        return allJointVentureList;
    }

    @Override
    public void setAllJointVentureList(List<JointVenture> jointVentures) {
        allJointVentureList.addAll(jointVentures);
    }

    @Override
    public void setJustBranch(boolean justBranch) {
        this.justBranch = justBranch;
    }

    @Override
    public boolean isBranch() {
        return justBranch;
    }

    @Override
    public void setDisableGetBranchOnly(boolean disableGetBranchOnly) {
        this.disableGetBranchOnly = disableGetBranchOnly;
    }

    @Override
    public boolean isDisableGetBranchOnly() {
        return disableGetBranchOnly;
    }

    @Override
    public FilterSettings getMapSharedPreferences() {
        return mapSharedPreferences;
    }

    @Override
    public void setMapSharedPreferences(FilterSettings filterSettings) {
        this.mapSharedPreferences = filterSettings;
    }

    @Override
    public boolean isFilter() {
        return mapSharedPreferences.isFilterSetting();
    }

    @Override
    public City getCityById(String cityId) {
        return CityRepository.getInstance().findByCityId(cityId);
    }

    @Override
    public String getCityId() {
        return cityId;
    }

    @Override
    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    @Override
    public void setCity(City city) {
        AppSettings.getInstance().setJvCity(city);
    }

    @Override
    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    @Override
    public boolean isAroundMe() {
        return AppSettings.getInstance().getAroundMe();
    }

    @Override
    public void setAroundMe(boolean aroundMe) {
        AppSettings.getInstance().setAroundMe(aroundMe);
    }

    @Override
    public String getOfferName() {
        return offerName;
    }

    @Override
    public void setOfferName(String offerName) {
        this.offerName = offerName;
    }

    @Override
    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    @Override
    public int getPageNumber() {
        return pageNumber;
    }

    @Override
    public void addPagingIndex() {
        pageNumber++;
    }

    @Override
    public int getRowNumber() {
        return rowNumber;
    }

    @Override
    public void setListReachEnd(boolean listReachEnd) {
        this.listReachEnd = listReachEnd;
    }

    @Override
    public void setWaitForResponseServer(boolean waitForResponseServer) {
        this.waitForResponseServer = waitForResponseServer;
    }
}
