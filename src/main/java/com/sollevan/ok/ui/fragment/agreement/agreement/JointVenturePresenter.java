/*
 * Loads joint venture entries page by page from the master data API and drives the agreement list
 * view. It also handles row actions such as calling, commenting and liking. Paging state lives in
 * the model built by getModelInstance: the row and page numbers, the end-of-list flag and the
 * paging index that each non-null page advances. A list request goes out through
 * getJointVentureList and its response reaches WebApiWelriTiaSuccessFulResult; a failure shows the
 * retry view on the first page only. Likes are posted to the social activity API, and the row's
 * liked state and count change only after the server responds.
 */
package com.sollevan.ok.ui.fragment.agreement.agreement;

import android.content.ActivityNotFoundException;
import android.location.Location;
import android.view.View;
import android.widget.Toast;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.base.ObservableRequest;
import com.sollevan.ok.data.retrofit.MasterDataApi;
import com.sollevan.ok.data.retrofit.SocialActivityApi;
import com.sollevan.ok.domain.entities.BaseServerResponse;
import com.sollevan.ok.domain.entities.agreement.JointVenture;
import com.sollevan.ok.domain.entities.eventbus.EventBusJointVenture;
import com.sollevan.ok.domain.entities.webapiresponse.JointVentureResponse;
import com.google.android.gms.maps.model.LatLng;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class JointVenturePresenter extends BasePresenter3<AgreementContract.AgreementView, AgreementContract.AgreementPagingState> implements AgreementContract.AgreementDataCallback, AgreementContract.AgreementPresenter {

    JointVenturePresenter(AgreementContract.AgreementView view) {
        super(view);
    }

    @Override
    public AgreementContract.AgreementPagingState getModelInstance() {
        // Builds the paging model and hands it this presenter, which implements the data callback
        // interface the model can report through.
        return new AgreementListPresenter(this);
    }

    @Override
    public void viewCreated() {
        getView().initSwipeLayout(R.color.md_amber_400, R.color.md_red_400, R.color.md_blue_400, R.color.md_green_400);
        getView().initRecyclerView();
        getView().initGoogleApiClient(getModel().getUserLocationHelper().getGoogleApiClient());
        getView().checkAndRequestPermissions();
        // When no user info is present, the first page is requested with an empty phone number.
        if (getModel().getUserInfo()!=null)
            getJointVentureList(getModel().getUserPhone(), getModel().getRowNumber(), getModel().getPageNumber());
        else
            getJointVentureList("", getModel().getRowNumber(), getModel().getPageNumber());
        getView().initGoogleApiClient();
    }

    /**
     * Posts one page request and hands the response to WebApiWelriTiaSuccessFulResult, or a
     * failure to onJointVentureLoadFailed. The page number is not advanced here, so a retry with
     * the model's current page number asks for the same page again.
     */
    public void getJointVentureList(String userPhoneNumber, int RowNumber, int PageNumber) {
        JSONObject postData = new JSONObject();
        try {
            // RowNumber is the page size; a page shorter than it marks the end of the list in
            // WebApiWelriTiaSuccessFulResult.
            postData.put("PageNumber", PageNumber);
            postData.put("PrimaryMobile", userPhoneNumber);
            postData.put("IsAvailable", true);
            postData.put("RowNumber", RowNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MasterDataApi apiService = createRetrofit(MasterDataApi.class);
        runTask(
                new ObservableRequest<>(this, apiService.welriTiaList(getBody(postData)))
                        .onResponse((response) -> {
                            onJointVentureLoaded(response);
                        })
                        .onError((throwable, request1) -> onJointVentureLoadFailed(throwable, request1))
        );
    }

    private void onJointVentureLoaded(JointVentureResponse response) {
        WebApiWelriTiaSuccessFulResult(response.Data.WelriTiaInfo);
    }

    /**
     * The retry view appears only when page 1 failed, so a failure while loading a later page
     * leaves the shown rows in place and only stops the refresh indicator.
     */
    private void onJointVentureLoadFailed(Throwable throwable, ObservableRequest request) {
        onErrorTask(throwable, request);
        getView().setSwipeLayoutRefreshStatus(false);
        if (getModel().getPageNumber() == 1)
            getView().changeRetryViewVisibility(View.VISIBLE);
    }

    @Override
    public void userScrolledForNewData() {
        // Once a short page has set the end flag, further scrolls send nothing and leave the swipe
        // layout as it is.
        if (!getModel().isListReachEnd()) {
            getView().setSwipeLayoutEnableStatus(true);
            getView().setSwipeLayoutRefreshStatus(true);
            getModel().getNewsById();
        }
    }

    @Override
    public void listAgreementItemClicked(JointVenture jointVenture) {
        getView().showFragmentAgreementDetails(jointVenture);
    }

    @Override
    public void listAgreementVideoClicked(JointVenture jointVenture) {

    }

    @Override
    public void listAgreementCallClicked(JointVenture jointVenture) {
        try {
            // A blank or all-space number is ignored, and an ActivityNotFoundException from the
            // call intent becomes a short toast.
            if (!jointVenture.getPhoneNumber().trim().equals(""))
                getView().intentCall(jointVenture.getPhoneNumber());
        } catch (ActivityNotFoundException activityException) {
            getView().toast(R.string.message_activity_not_found_call, Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void listAgreementCommentClicked(JointVenture jointVenture) {
        getView().showCommentFragment(jointVenture);
    }

    @Override
    public void listAgreementLikeClicked(JointVenture jointVenture) {
        if (getModel().getUserInfo()!=null) {
            final String phoneNumber = getModel().getUserPhone();
            // Mode asks the server to flip the current state: 0 for a row that is liked, 1 for one
            // that is not.
            final int mode = jointVenture.isLiked() ? 0 : 1;
            SocialActivityApi apiService = createRetrofit(SocialActivityApi.class);
            JSONObject postData = new JSONObject();
            try {
                postData.put("RegardingObjectId", jointVenture.getWelriTiaId());
                postData.put("PrimaryMobile", phoneNumber);
                postData.put("EntityType", 1);
                postData.put("Mode", mode);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            runTask(
                    new ObservableRequest<>(this, apiService.likeTrading(getBody(postData)))
                            .onStart(() -> onRequestStart())
                            .onComplete(() -> onRequestComplete())
                            .onResponse((response) -> onLikeResponse(jointVenture, response))

            );
        } else
            getView().toast(getView().getStringFromResource(R.string.please_login));
    }

    private void onLikeResponse(JointVenture welriTia, BaseServerResponse response) {
        webApiLikeSuccessfulResult(welriTia);
    }

    @Override
    public void buttonRetryClicked() {
        getView().changeRetryViewVisibility(View.INVISIBLE);
        getView().setSwipeLayoutRefreshStatus(true);
        // Asks again for the model's current page, which did not advance when the last request
        // failed.
        getJointVentureList(getModel().getUserPhone(), getModel().getRowNumber(), getModel().getPageNumber());
    }

    @Override
    public void eventJointVentureReceived(EventBusJointVenture edvData) {
        getView().updateRow(edvData.getJointVenture());
    }

    @Override
    public void dialogJointVentureRetryButtonClicked() {
        // Past the first page, the retry goes through userScrolledForNewData, which honours the
        // end-of-list flag; on the first page the list request is sent directly.
        if (getModel().getPageNumber() > 1) {
            userScrolledForNewData();
        } else
            getJointVentureList(getModel().getUserPhone(), getModel().getRowNumber(), getModel().getPageNumber());
    }

    @Override
    public void dialogCJointVentureRetryCancelled() {

    }

    @Override
    public void onClickButtonFilter() {
        getView().showFragmentFilterAgreement();
    }

    @Override
    public void locationReceived(Location location) {
        // A null location is ignored and the adapter is not updated.
        if (location != null)
            getView().setLocationInAdapter(new LatLng(location.getLatitude(), location.getLongitude()));
    }

    @Override
    public void onRequestPermissionsResult() {
        // Restarts the Google API client connection once the user has answered the permission
        // prompt.
        getModel().getUserLocationHelper().getGoogleApiClient().reconnect();
    }

    @Override
    public void WebApiWelriTiaSuccessFulResult(List<JointVenture> response) {
        // A null list changes nothing, not even the refresh indicator.
        if (response != null) {
            getView().reInitList(response);
            getView().setSwipeLayoutRefreshStatus(false);
            getView().setSwipeListDirection(SwipyRefreshLayoutDirection.BOTTOM);
            getView().setSwipeLayoutEnableStatus(false);
            getModel().addPagingIndex();
            // With a row number of 10, a page of 7 sets the end flag, while a full page of 10
            // leaves paging open. An exactly full last page is only detected when the next request
            // returns fewer rows.
            if (response.size() < getModel().getRowNumber())
                getModel().setListReachEnd(true);
        }
    }

    /**
     * Handles errors reported as text: it dismisses the loading dialog and shows the message. As
     * on request failure, it offers retry only on the first page.
     */
    @Override
    public void WebApiWelriTiaErrorHappened(String error) {
        getView().dismissLoadingDialog();
        getView().toast(error, Toast.LENGTH_SHORT);
        getView().setSwipeLayoutRefreshStatus(false);
        if (getModel().getPageNumber() == 1)
            getView().changeRetryViewVisibility(View.VISIBLE);
    }

    public void webApiLikeSuccessfulResult(JointVenture jointVenture) {
        // Flips the local state to match what the Mode field asked for. A row with 4 likes that
        // was not liked becomes liked with 5, and unliking a row with 5 likes leaves 4.
        Boolean isLiked = !jointVenture.isLiked();
        jointVenture.setLiked(isLiked);
        if (isLiked)
            jointVenture.setNumberOfLikes(jointVenture.getNumberOfLikes() + 1);
        else
            jointVenture.setNumberOfLikes(jointVenture.getNumberOfLikes() - 1);
        getView().updateRow(jointVenture);
    }

    @Override
    public void webApiLikeErrorHappened(String message) {

    }

    @Override
    public void WebApiLikeWelriTiaErrorHappened(String error) {
        getView().toast(error, android.widget.Toast.LENGTH_SHORT);
    }

    private static void onRequestStart() {
    }

    private static void onRequestComplete() {
    }
}
