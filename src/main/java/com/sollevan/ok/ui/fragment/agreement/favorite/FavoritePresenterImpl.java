/*
 * Drives the favorites screen. When the view is created, it checks permissions and sets up the
 * list. If a user is logged in, it requests that user's favorites, adding the last known location
 * when there is one. The favorites response fills the model and the adapter, or shows the empty
 * state on the first page. A tapped item triggers a details request, and the first returned entry
 * opens the detail screen. Requests are wrapped in ObservableRequest, started with runTask, and
 * their results come back through onResponse callbacks.
 */
package com.sollevan.ok.ui.fragment.agreement.favorite;

import android.location.Location;
import android.view.View;

import app.filter.AppSettings;

import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.base.ObservableRequest;
import com.sollevan.ok.data.retrofit.MasterDataApi;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.agreement.JointVenture;
import com.sollevan.ok.domain.entities.webapiresponse.JointVentureFavoriteResponse;
import com.sollevan.ok.domain.entities.webapiresponse.JointVentureResponse;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class FavoritePresenterImpl extends BasePresenter3<FavoriteContract.FavoriteViewContract,
        FavoriteContract.FavoriteModelContract> implements FavoriteContract.FavoritePresenterBase,
        FavoriteContract.FavoritePresenterContract {

    FavoritePresenterImpl(FavoriteContract.FavoriteViewContract view) {
        super(view);
    }

    @Override
    public FavoriteContract.FavoriteModelContract getModelInstance() {
        // The model receives this presenter as its FavoritePresenterBase.
        return new FavoriteModelImpl(this);
    }

    @Override
    public void viewCreated() {
        User user = getModel().getUserInfo();
        // The result is not used, so setup continues whether or not permissions are already
        // granted.
        getView().checkAndRequestPermissions();
        AppSettings appSettings = AppSettings.getInstance();
        appSettings.getOfoghKouroshId();
        // The adapter is created before the request so updateAdapter has something to add to when
        // the response arrives.
        getView().initRecycleView();
        if (user != null) {
            getView().showLoadingDialog();
            Location lastLocation = getModel().getUserLocationHelper().getLastLocation();
            // When there is no last location, both stay 0, and getJointVentureList then leaves
            // them out of the request.
            double latitude = 0;
            double longitude = 0;
            if (lastLocation != null) {
                latitude = lastLocation.getLatitude();
                longitude = lastLocation.getLongitude();
            }
            getJointVentureList(user.getPrimaryMobile(), latitude, longitude);
        } else {
            // With no user, no request is made and a login prompt is shown instead.
            getView().showLoginDialogMessage();
        }
    }

    @Override
    public void onItemClick(JointVenture jointVenture) {
        getView().showLoadingDialog();
        User user = getModel().getUserInfo();
        // When no user is logged in, the details request is sent with an empty customer id.
        String customerId = "";
        if (user != null) {
            customerId = user.getPrimaryMobile();
        }
        getJointVentureDetails(customerId, jointVenture.getWelriTiaId());
    }


    /**
     * Builds a JSON body with PrimaryMobile and WelriTiaId, posts it through welriTiaList, and
     * routes the response to onJointVentureDetailsResponse. If put throws, the error is printed
     * and the request is still sent.
     */
    public void getJointVentureDetails(String customerId, String welriTiaId) {
        MasterDataApi api = createRetrofit(MasterDataApi.class);
        JSONObject jObj = new JSONObject();
        try {
            jObj.put("PrimaryMobile", customerId);
            jObj.put("WelriTiaId", welriTiaId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ObservableRequest<JointVentureResponse> request = new ObservableRequest<JointVentureResponse>(this, api.welriTiaList(getBody(jObj)))
                .onResponse(response -> onJointVentureDetailsResponse(response));
        runTask(request);
    }

    private void onJointVentureDetailsResponse(JointVentureResponse response) {
        // Assumes response.Data is present. The loading dialog shown by onItemClick is dismissed
        // in the next method.
        webApiWelriTiaFavoriteDetailsSuccessFulResult(response.Data.WelriTiaInfo);
    }

    @Override
    public void userScrolledForNewData() {
        boolean listReachEnd = getModel().isListReachEnd();
        if (!listReachEnd) {
            getModel().isWaitForResponseServer();
        }
    }


    @Override
    public void onRequestPermissionsResult() {
        // Reconnects the location client after any permission result, granted or not, so a
        // location can be requested again.
        getModel().getUserLocationHelper().getGoogleApiClient().reconnect();
    }

    public void webApiWelriTiaFavoriteDetailsSuccessFulResult(List<JointVenture> result) {
        getView().dismissLoadingDialog();
        // Only the first entry is used. A null or empty result just removes the loading dialog.
        if (result != null && result.size() > 0)
            getView().showFragmentJointVentureDetail(result.get(0));
    }

    public void getJointVentureList(String customerId, double latitude, double longitude) {
        JSONObject jObj = new JSONObject();
        try {
            jObj.put("PrimaryMobile", customerId);
            // Any coordinate equal to 0, including the default used when there is no location, is
            // left out of the body.
            if (latitude != 0)
                jObj.put("Latitude", latitude);
            if (longitude != 0)
                jObj.put("Longitude", longitude);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MasterDataApi api = createRetrofit(MasterDataApi.class);
        ObservableRequest<JointVentureFavoriteResponse> request = new ObservableRequest<JointVentureFavoriteResponse>(this, api.getCustomerFavorites(getBody(jObj)))
                .onResponse(response -> onFavoriteListResponse(response));
        runTask(request);
    }

    private void onFavoriteListResponse(JointVentureFavoriteResponse response) {
        List<JointVenture> list;
        // A missing list is treated as empty, so the code below never sees null.
        if (response.Data.WelriTiaInfo != null)
            list = response.Data.WelriTiaInfo;
        else
            list = new ArrayList<>();
        // The loading dialog, the waiting flag and the refresh indicator are cleared before the
        // result is checked, so they reset even when the result is empty.
        getView().dismissLoadingDialog();
        getModel().setWaitForResponseServer(false);
        getView().setSwipeLayoutRefreshStatus(false);
        if (list != null && list.size() != 0) {
            getView().showNoResult(View.INVISIBLE);
            getModel().addToFavoriteList(list);
            getView().updateAdapter(list);
            getView().setSwipeListDirection(SwipyRefreshLayoutDirection.BOTTOM);
            getView().setSwipeLayoutEnableStatus(false);
            // Example: 3 rows on page 1 are stored and shown, the page becomes 2, and 3 < 4 sets
            // listReachEnd. With 4 rows the flag stays false.
            getModel().addPagingIndex();
            if (getModel().getFavoriteList().size() < getModel().getRowNumber())
                getModel().setListReachEnd(true);
        } else if (getModel().getPageNumber() == 1) {
            getView().showNoResult(View.VISIBLE);
        }
    }
}
