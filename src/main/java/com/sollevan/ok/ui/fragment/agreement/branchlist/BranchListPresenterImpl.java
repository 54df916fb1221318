/*
 * Drives a paged branch list for one joint venture and opens joint-venture details from it.
 * viewCreated shows the loading dialog and calls getBranchesFromServer with the device location
 * or, failing that, the user's city. Each response flows through onBranchesResponse into
 * webApiBranchSuccessfulResult, which appends the page to the model's list and to the view and
 * then advances the page number. The model's getting-data flag is set when a request starts and
 * cleared at completion and after each handled page. onItemClick sends a separate request and
 * shows its first result as a detail screen.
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

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class BranchListPresenterImpl extends BasePresenter3<BranchListContract.BranchListView, BranchListContract.BranchListModel>
        implements BranchListContract.BranchListActions, BranchListContract.BranchListPresenter {


    BranchListPresenterImpl(BranchListContract.BranchListView baseView) {
        super(baseView);

    }

    @Override
    public BranchListContract.BranchListModel getModelInstance() {
        // Returns a fresh BrancheOnListModel wired back to this presenter as its actions.
        return new BrancheOnListModel(this);
    }

    @Override
    public void viewCreated() {
        getView().init();
        getView().showLoadingDialog();

        String jointVentureID = getModel().getOfoghId();
        User user = getModel().getUserInfo();
        String cityId = "";
        Location location = null;
        try {
            // A SecurityException, thrown when location permission is missing, leaves location
            // null, so the city path below is taken.
            location = getModel().getLastUserLocationFromMasterApplication();
        } catch (SecurityException ignored) {
        }

        // Without a known location the branches are looked up by the user's city
        Double latitude = null;
        Double longitude = null;
        if (location == null) {
            cityId = user.getCityId();
        } else {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
        }

        // With a location the body carries Latitude and Longitude and no CityId; without one it
        // carries CityId only if that is non-empty.
        getBranchesFromServer(jointVentureID, cityId, latitude, longitude);
    }

    @Override
    public void onClickComment(Branch branch) {
        getView().showCommentFragment(branch.getWelriTiaId(), branch.getName(), RequestCategories.ContractType.JointVenture);
    }

    @Override
    public void onClickDirection(Branch branch) {

    }

    @Override
    public void setIsDirectionFromIntent(boolean isDirection) {
        getModel().setIsDirection(isDirection);
    }

    @Override
    public void onItemClick(JointVenture data) {
        User user = getModel().getUserInfo();
        // A missing user sends an empty PrimaryMobile rather than failing.
        String mobileNumber = user != null ? user.getPrimaryMobile() : "";

        String jointVentureId = data.getWelriTiaId();

        MasterDataApi api = createRetrofit(MasterDataApi.class);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("PrimaryMobile", mobileNumber);
            jsonObject.put("WelriTiaId", jointVentureId);
        } catch (JSONException e) {
            // On a JSON failure the request below still runs with whatever fields were put before
            // the error.
            e.printStackTrace();
        }

        runTask(new ObservableRequest<JointVentureResponse>(this, api.welriTiaList(getBody(jsonObject)))
                .onResponse(this::onJointVentureResponse));
    }

    private void onJointVentureResponse(JointVentureResponse response) {
        List<JointVenture> jointVenturesList = response.Data.WelriTiaInfo;
        getView().dismissLoadingDialog();
        // Only the first entry of the list is shown; an empty or null list just closes the dialog.
        if (jointVenturesList != null && jointVenturesList.size() > 0) {
            getView().showFragmentJointVentureDetail(jointVenturesList.get(0));
        }
    }


    public void webApiBranchSuccessfulResult(List<JointVenture> branches) {
        if (branches == null || branches.size() == 0) {
            // On the first page an empty or null result shows the no-branch toast and stops; on
            // later pages an empty list falls through. Example: page 1 with 0 items shows the
            // toast, while page 3 with 0 items marks the end and adds nothing.
            if (getModel().getPageNumber() == 1) {
                getView().toast(getView().getStringFromResource(R.string.do_not_have_branch_for_provider));
                return;
            }
        }
        if (branches != null) {
            // The end flag compares the size of this page with the row size.
            if (branches.size() < getModel().getRowNumber())
                getModel().setListReachEnd(true);
        }
        if (branches == null) {
            // A later page with no data ends the request without touching the list.
            getModel().setGettingData(false);
            return;
        }
        // The title counts the items in this page, not the accumulated list.
        getView().setTvTitle(String.format("تعداد شعب : %s", branches.size()));
        getModel().getAllBranches().addAll(branches);
        getView().addNewItemsToList(branches, getModel().isIsDirection());
        // The page number advances only after a non-null page has been added.
        getModel().addPageNumber();
        getModel().setGettingData(false);

    }

    public void getBranchesFromServer(String jvId, String cityId, Double latitude, Double longitude) {
        MasterDataApi api = createRetrofit(MasterDataApi.class);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("WelriTiaId", jvId);
            if (!TextUtils.isEmpty(cityId))
                jsonObject.put("CityId", cityId);
            if (latitude != null)
                jsonObject.put("Latitude", latitude);
            if (longitude != null)
                jsonObject.put("Longitude", longitude);
            runTask(new ObservableRequest<BranchesResponse>(this, api.getJVbranchesByJVid(getBody(jsonObject)))
                    .onResponse(this::onBranchesResponse)
                    .onStart(this::onRequestStart)
                    .onComplete(this::onRequestComplete)
            );
        } catch (JSONException e) {
            // A JSON failure here skips the request entirely, so neither the start nor the
            // complete callback runs.
            e.printStackTrace();
        }
    }

    private void onBranchesResponse(BranchesResponse response) {
        webApiBranchSuccessfulResult(response.Data.JVbranchesItem);
    }

    /**
     * Marks the model as loading.
     */
    private void onRequestStart() {
        getModel().setGettingData(true);
    }

    /**
     * Clears the model's loading flag.
     */
    private void onRequestComplete() {
        // On the empty-first-page path webApiBranchSuccessfulResult returns before touching the
        // flag, so this is the reset that applies there.
        getModel().setGettingData(false);
    }
}
