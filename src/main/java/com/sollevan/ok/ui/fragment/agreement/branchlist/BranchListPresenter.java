/*
 * Loads branches for the configured provider and opens a joint venture's details when the user
 * taps one. viewCreated sets up the list, shows a loading dialog and picks either the device
 * location or the user's city as the search key. It then posts a request through runTask whose
 * start and complete hooks toggle the model's in-flight flag. Each response batch is appended to
 * the model list and the adapter, and it also advances the page number and may set the end flag. A
 * tap sends a second request keyed by the item id and the user's mobile number, then shows the
 * first returned venture.
 */
package com.sollevan.ok.ui.fragment.agreement.branchlist;

import android.location.Location;
import android.text.TextUtils;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.base.ObservableRequest;
import com.sollevan.ok.data.retrofit.MasterDataApi;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.agreement.Branch;
import com.sollevan.ok.domain.entities.agreement.JointVenture;
import com.sollevan.ok.domain.entities.webapiresponse.BranchesResponse;
import com.sollevan.ok.domain.entities.webapiresponse.JointVentureResponse;

import app.answer.RequestCategories;
import app.repository.DictionaryRepository;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class BranchListPresenter extends BasePresenter3<BranchListContract.BranchListViewContract,
                                                 BranchListContract.BranchListModelContract>
                    implements BranchListContract.BranchListPresenterCallback,
                               BranchListContract.BranchListPresenterContract{

    BranchListPresenter(BranchListContract.BranchListViewContract view) {
        super(view);
    }

    @Override
    public BranchListContract.BranchListModelContract getModelInstance() {
        return new BranchListModelImpl(this);
    }

    @Override
    public void viewCreated() {
        // init runs before anything else, so the adapter exists before any response can arrive.
        getView().init();
        getView().showLoadingDialog();
        String ofoghId = getModel().getOfoghId();
        Double latitude = null, longitude = null;
        User userInfo = getModel().getUserInfo();

        String cityId = "";

        Location location = null;
        // A missing location permission is treated the same as having no fix.
        try {
            location = getModel().getLastUserLocationFromMasterApplication();
        } catch (SecurityException ignored) {}

        // Exactly one key is sent. With no fix, CityId comes from the user profile and latitude
        // and longitude stay null. With a fix, for example 35.7 and 51.4, cityId stays empty and
        // is omitted from the body.
        if (location == null) {
            cityId = userInfo.getCityId();
        } else {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
        }
        getBranchesFromServer(ofoghId, cityId, latitude, longitude);
    }

    @Override
    public void onClickComment(Branch welriTia) {
        getView().showCommentFragment(welriTia.getWelriTiaId(), welriTia.getName(), RequestCategories
                .ContractType.JointVenture);
    }

    @Override
    public void setIsDirectionFromIntent(boolean direction) {
        getModel().setIsDirection(direction);
    }

    @Override
    public void onItemClick(JointVenture branch) {
        // Stays an empty string when there is no logged-in user, so the request body is still
        // built.
        String primaryMobile = "";
        User user = getModel().getUserInfo();
        if (user != null) {
            primaryMobile = user.getPrimaryMobile();
        }
        String id = branch.getWelriTiaId();
        MasterDataApi api = createRetrofit(MasterDataApi.class);
        JSONObject body = new JSONObject();
        try {
            body.put("PrimaryMobile", primaryMobile);
            body.put("WelriTiaId", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        runTask(new ObservableRequest<>(this, api.welriTiaList(getBody(body)))
                .onResponse(this::onJointVentureResponse));
    }

    @Override
    public void onClickDirection(Branch branch) {

    }

    private void onJointVentureResponse(JointVentureResponse response) {
        // Hides the loading dialog, then opens details only for a non-empty list, using its first
        // element.
        List<JointVenture> list = response.Data.WelriTiaInfo;
        getView().dismissLoadingDialog();
        if (list != null && list.size() > 0)
            getView().showFragmentJointVentureDetail(list.get(0));
    }

    //    Service : Branches
    public void webApiBranchSuccessfulResult(List<JointVenture> branches) {

        // An empty or null first page shows a toast and leaves paging untouched. On later pages an
        // empty batch falls through, sets the end flag (0 < 50), then adds nothing and still
        // advances the page. A null batch on a later page returns right after the end check,
        // without advancing.
        if ((branches == null || branches.size() == 0) && getModel().getPageNumber() == 1) {
            getView().toast(getView().getStringFromResource(R.string.do_not_have_branch_for_provider));
        } else {

            // The end check compares the size of this page with the page size.
            if (branches != null && branches.size() < getModel().getRowNumber()) {
                getModel().setListReachEnd(true);
            }
            if (branches == null) return;
            // The title shows the size of this batch only, not the running total in the model.
            getView().setTvTitle(DictionaryRepository.getString(R.string.branches_count, branches.size()));
            getModel().getAllBranches().addAll(branches);
            getView().addNewItemsToList(branches, getModel().isIsDirection());
            getModel().addPageNumber();
            getModel().setGettingData(false);
        }
    }

    /**
     * Builds the body from the required provider id plus whichever of city and coordinates are
     * present. If put throws, runTask is never reached and no request is made.
     */
    public void getBranchesFromServer(String ofoghId, String cityId, Double latitude, Double longitude) {
        MasterDataApi api = createRetrofit(MasterDataApi.class);
        JSONObject body = new JSONObject();
        try {
            body.put("WelriTiaId", ofoghId);
            if (!TextUtils.isEmpty(cityId))
                body.put("CityId", cityId);
            if (latitude != null)
                body.put("Latitude", latitude);
            if (longitude != null)
                body.put("Longitude", longitude);

            // onStart and onComplete set and clear the model's in-flight flag around the call.
            runTask(new ObservableRequest<>(this, api.getJVbranchesByJVid(getBody(body)))
                    .onResponse(this::onBranchesResponse)
                    .onStart(this::onRequestStart)
                    .onComplete(this::onRequestComplete));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void onBranchesResponse(BranchesResponse response) {
        webApiBranchSuccessfulResult(response.Data.JVbranchesItem);
    }

    private void onRequestStart() {
        getModel().setGettingData(true);
    }

    private void onRequestComplete() {
        getModel().setGettingData(false);
    }
}
