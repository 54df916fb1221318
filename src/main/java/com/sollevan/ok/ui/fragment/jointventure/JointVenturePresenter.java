/*
 * Loads one joint venture record and shows it on the screen, then fetches its point rules and lets
 * the user like it or open comments. viewCreated shows a loading dialog and requests the record
 * using the user's primary mobile and the id already stored in the model. The first record in the
 * response is saved in the model and written to the view, and its id starts a second request whose
 * earn and take lists fill the point cards. Later button handlers read the record back from the
 * model, so they depend on that first load having finished.
 */
package com.sollevan.ok.ui.fragment.jointventure;

import android.content.ActivityNotFoundException;
import android.widget.Toast;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.base.ObservableRequest;
import com.sollevan.ok.data.retrofit.AgreementApi;
import com.sollevan.ok.data.retrofit.MasterDataApi;
import com.sollevan.ok.data.retrofit.SocialActivityApi;
import com.sollevan.ok.domain.entities.BaseServerResponse;
import com.sollevan.ok.domain.entities.agreement.AgreementPoints;
import com.sollevan.ok.domain.entities.agreement.JointVenture;
import com.sollevan.ok.domain.entities.eventbus.EventBusJointVenture;
import com.sollevan.ok.domain.entities.webapiresponse.AgreementPointsResponse;
import com.sollevan.ok.domain.entities.webapiresponse.JointVentureResponse;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.answer.AgreementEnums;
final class JointVenturePresenter extends BasePresenter3<JointVentureContract.JointVentureView, JointVentureContract.JointVentureModel> implements JointVentureContract.JointVentureViewContract, JointVentureContract.JointVentureActions {

    JointVenturePresenter (JointVentureContract.JointVentureView view) {
        super(view);
    }


    /**
     * The base class gets the model through this method, and the model receives the presenter.
     */
    @Override
    public JointVentureContract.JointVentureModel getModelInstance() {
        return new JointVenturePresenterImpl(this);
    }

    @Override
    public void viewCreated() {
        getView().showLoadingDialog();

        getJointVentureInfoFromServer(getModel().getUserInfo().getPrimaryMobile(), getModel().getJointVentureId());
    }



    /**
     * If JSON put fails, the exception is only printed, and the request is still sent with
     * whatever keys were added; success goes to handleInfoResponse and failure to handleInfoError.
     */
    public void getJointVentureInfoFromServer(String primaryMobile, String jointVentureId) {
        MasterDataApi apiInterface = createRetrofit(MasterDataApi.class);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("PrimaryMobile", primaryMobile);
            // The server expects the key spelled "WelriTiaId", without the t.
            jsonObject.put("WelriTiaId", jointVentureId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        runTask(new ObservableRequest<>(apiInterface.welriTiaList(getBody(jsonObject)))
                .onError(this::handleInfoError)
                .onResponse(this::handleInfoResponse)
        );
    }

    /**
     * A failed load closes the dialog, shows a toast and finishes the activity, so the screen is
     * never left half empty.
     */
    private void handleInfoError (Throwable t, ObservableRequest request) {
        t.getMessage();
        getView().dismissLoadingDialog();
        getView().toast(getView().getStringFromResource(R.string.problem_in_information_rate));
        getView().finishActivity();
    }

    /**
     * Only the first entry of WelriTiaInfo is shown.
     */
    private void handleInfoResponse (JointVentureResponse response) {
        webApiDetailSuccessfulResult(response.Data.WelriTiaInfo.get(0));
    }




    @Override
    public void setJointVentureIdFromIntent(String jointVentureId) {
        getModel().setJointVentureId(jointVentureId);
    }

    @Override
    public void buttonToolbarBackClicked() {
        getView().popBackStack();
    }

    @Override
    public void buttonLikeClicked() {
        JointVenture jointVentureObject = getModel().getJointVenture();
        String primaryMobile = getModel().getUserInfo().getPrimaryMobile();
        // Mode is the opposite of the current state: a record that is not liked sends 1 (like),
        // and a liked one sends 0.
        int Mode;
        if (!getModel().getJointVenture().isLiked()) {
            Mode = 1;
        } else
            Mode = 0;

        SocialActivityApi apiInterface = createRetrofit(SocialActivityApi.class);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("RegardingObjectId", jointVentureObject.getWelriTiaId());
            jsonObject.put("PrimaryMobile", primaryMobile);
            jsonObject.put("EntityType", 1); // 1 is joint venture
            jsonObject.put("Mode", Mode); // 1 is like, 0 is unlike
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The record fetched above is captured in the lambda, so the success handler updates that
        // same instance.
        runTask(new ObservableRequest<BaseServerResponse>(this, apiInterface.likeTrading(getBody(jsonObject)))
                .onStart(JointVenturePresenter::onRequestStart)
                .onComplete(JointVenturePresenter::onRequestComplete)
                .onResponse(response -> handleLikeResponse(jointVentureObject, response))
        );
    }

    private void handleLikeResponse (JointVenture jointVenture, BaseServerResponse response) {
        webApiLikeSuccessfulResult(jointVenture);
    }

    /**
     * Empty or whitespace-only text is shown as "-"; trim is used only for the test, and other
     * text is passed on untrimmed.
     */
    private void setFieldText (JointVentureContract.JointVentureField jointVentureField, String text) {
        if (text.trim().equals(""))
            text = "-";
        getView().setTextViewText(jointVentureField, text);
    }
    @Override
    public void buttonCallClicked() {
        // The call is made only for a non-null, non-blank number, and the number is trimmed before
        // dialing; a missing dialer ends in a short toast.
        try {
            if (getModel().getJointVenture().getPhoneNumber() != null && !getModel().getJointVenture().getPhoneNumber().trim().equals(""))
                getView().intentCall(getModel().getJointVenture().getPhoneNumber().trim());
        } catch (ActivityNotFoundException ex) {
            getView().toast(R.string.message_activity_not_found_call, Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void buttonAddressClicked() {

    }

    @Override
    public void buttonCommentClicked() {
        getView().showCommentFragment(getModel().getJointVenture().getName(),
                getModel().getJointVenture().getWelriTiaId(), AgreementEnums.RequestCategories.ContractType.JointVenture);
    }

    @Override
    public void userChooseNewTab(JointVentureContract.PointsTab pointsTab) {
        // The tab state is updated before the card is filled. The Me tabs pass the user's diamond
        // type to the model so only matching rows are returned, while the All tabs show every row.
        // The third headline reads "my level" for Me and "level of customer" for All.
        getView().changePointTabState(pointsTab);
        switch (pointsTab) {
            case EarnMe:
                getView().showEarnPointCard(
                        getModel().getUserEarnedPoints(getModel().getUserInfo().getDiamondType()),
                        new String[]{getView().getStringFromResource(R.string.acceptable_score),
                                getView().getStringFromResource(R.string.buy_amount),
                                getView().getStringFromResource(R.string.my_level)});
                break;
            case EarnAll:
                getView().showEarnPointCard(
                        getModel().getAllEarnedPoints(),
                        new String[]{getView().getStringFromResource(R.string.acceptable_score),
                                getView().getStringFromResource(R.string.buy_amount),
                                getView().getStringFromResource(R.string.level_of_customer)});
                break;
            case TakeMe:
                getView().showTakePointCard(
                        getModel().getUserTakenPoints(getModel().getUserInfo().getDiamondType()),
                        new String[]{getView().getStringFromResource(R.string.points_lost),
                                getView().getStringFromResource(R.string.buy_amount),
                                getView().getStringFromResource(R.string.my_level)});
                break;
            case TakeAll:
                getView().showTakePointCard(
                        getModel().getAllTakenPoints(),
                        new String[]{getView().getStringFromResource(R.string.points_lost),
                                getView().getStringFromResource(R.string.buy_amount),
                                getView().getStringFromResource(R.string.level_of_customer)});
                break;
        }
    }

    @Override
    public void mapIsReady() {
        // A latitude of exactly 0 means no location, the same test that decides between hideMap
        // and syncMap after loading.
        if (getModel().getJointVenture().getLatitude() != 0) // if lat is not 0
            getView().showJvPlaceOnMap(new LatLng(getModel().getJointVenture().getLatitude(), getModel().getJointVenture().getLongitude()));
    }

    public void webApiLikeSuccessfulResult(JointVenture jointVenture) {

        // The liked flag is flipped and the count moved by one in the same direction, e.g. not
        // liked with 5 likes becomes liked with 6, and unliking 6 gives 5.
        Boolean itsLiked = !jointVenture.isLiked();
        jointVenture.setLiked(itsLiked);
        jointVenture.setNumberOfLikes((itsLiked) ? jointVenture.getNumberOfLikes() + 1 : jointVenture.getNumberOfLikes() - 1);
        // The changed record is stored back and broadcast on the event bus so that other listeners
        // see the new like state.
        getModel().setJointVenture(jointVenture);
        updateLikeState(jointVenture);
        getView().broadcastJointVenture(new EventBusJointVenture(jointVenture));
    }

    /**
     * The heart icon and the like count are always refreshed together, after load and after each
     * toggle.
     */
    private void updateLikeState (JointVenture jointVenture) {
        if (jointVenture.isLiked()) {
            getView().changeLikeImage(R.drawable.ic_vector_heart_fill);
        } else {
            getView().changeLikeImage(R.drawable.ic_vector_heart_normal);
        }
        getView().setTextViewText(JointVentureContract.JointVentureField.LikeNumber, "" + jointVenture.getNumberOfLikes());
    }

    public void webApiDetailSuccessfulResult(JointVenture jointVenture) {
        // The record is stored in the model first, because the like, call, comment and map
        // handlers all read it from there.
        getView().dismissLoadingDialog();
        getModel().setJointVenture(jointVenture);

        getView().setTextViewText(JointVentureContract.JointVentureField.Title, jointVenture.getName());
        getView().setTextViewText(JointVentureContract.JointVentureField.CommentNumber, "" + jointVenture.getNumberOfComments());
        getView().setTextViewText(JointVentureContract.JointVentureField.LikeNumber, "" + jointVenture.getNumberOfLikes());
        // The "" prefix turns the value into a String before setFieldText trims it.
        setFieldText(JointVentureContract.JointVentureField.Phone, "" + jointVenture.getPhoneNumber());
        setFieldText(JointVentureContract.JointVentureField.Address, "" + jointVenture.getAddress());

        // Only the first element of the image collection is used, and an empty collection gives an
        // empty URL.
        String imageUrl = jointVenture.getImagePath().size() > 0 ? jointVenture.getImagePath().iterator().next().getUrl() : "";
        getView().setTopImage(imageUrl);

        updateLikeState(jointVenture);

        String JVid = jointVenture.getWelriTiaId();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("JVid", JVid);
            AgreementApi apiInterface = createRetrofit(AgreementApi.class);
            // The points request is sent once the record's id is known, and its response goes to
            // showPointCards.
            runTask(new ObservableRequest<>(this, apiInterface.GetSlaByJointVenture(getBody(jsonObject)))
                    .onResponse(this::showPointCards)
            );
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // syncMap leads to mapIsReady, which places the marker only when latitude is nonzero.
        if (jointVenture.getLatitude() == 0) { // if lat is 0 hide map
            getView().hideMap();
        } else {
            getView().syncMap();
        }
    }

    /**
     * Each list is saved in the model before userChooseNewTab, because that method reads the lists
     * back from the model. When both lists have rows, TakeMe is selected last, so it ends up as
     * the active tab state. An empty or null list leaves its card hidden.
     */
    private void showPointCards (AgreementPointsResponse response) {
        List<AgreementPoints> earnPoints = response.Data.EarnPointItems;
        List<AgreementPoints> takePoints = response.Data.TakingupPointItems;
        if (earnPoints != null && earnPoints.size() > 0) {

            getView().showEarnPointCard();
            getModel().setAgreementPointEarn(earnPoints);
            userChooseNewTab(JointVentureContract.PointsTab.EarnMe);
        }
        if (takePoints != null && takePoints.size() > 0) {

            getView().showTakePointCard();
            getModel().setAgreementPointTake(takePoints);
            userChooseNewTab(JointVentureContract.PointsTab.TakeMe);
        }
    }



    private static void onRequestStart() {

    }

    private static void onRequestComplete() {

    }

}
