/*
 * Loads the point ways for one joint venture and feeds them to the pager. viewCreated sets the
 * title by point action, logs an analytics event with the center name for Earn, and posts the
 * venture id. The response handler leaves the screen with a toast when the chosen action has no
 * data. Otherwise it stores both lists and passes the view the full list and the list filtered by
 * the user's diamond type. The fragment's setters must run before viewCreated, which reads the
 * model they fill.
 */
package com.sollevan.ok.ui.fragment.agreement.point;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.base.ObservableRequest;
import com.sollevan.ok.data.retrofit.AgreementApi;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.agreement.AgreementPoints;
import com.sollevan.ok.domain.entities.webapiresponse.AgreementPointsResponse;
import com.sollevan.ok.utility.AnalyticsTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.answer.AgreementEnums;

final class AgreementPointPresenter extends BasePresenter3<AgreementPointContract.AgreementPointView,
        AgreementPointContract.AgreementPointModel> implements AgreementPointContract.PointEventHandler,
        AgreementPointContract.AgreementPointPresenterContract {

    AgreementPointPresenter(AgreementPointContract.AgreementPointView mView) {
        super(mView);

    }

    @Override
    public AgreementPointContract.AgreementPointModel getModelInstance() {
        return new AgreementPointModelImpl(this);
    }

    @Override
    public void viewCreated() {
        // Any action other than Earn gets the consume title and sends no analytics event.
        if (getModel().getPointType() == AgreementEnums.PointAction.Earn) {
            Map<String, String> additionalInfo = new HashMap<>();
            additionalInfo.put("Center_Name", mModel.getCenterName());
            AnalyticsTracker.send("OK_Offer_Item_Detail_Point_Ways|uicxp|0",
                    additionalInfo, null);
            getView().setTopTitle(getView().getStringFromResource(R.string.achieve_point_ways));
        } else {
            getView().setTopTitle(getView().getStringFromResource(R.string.consume_point_ways));
        }
        String welriTiaId = getModel().getWelriTiaId();
        JSONObject jsonObject = new JSONObject();
        try {
            // The put and the request share one try block, so a JSONException skips the request
            // entirely.
            jsonObject.put("JVid", welriTiaId);
            AgreementApi api = createRetrofit(AgreementApi.class);
            runTask(new ObservableRequest<>(this, api.GetSlaByJointVenture(getBody(jsonObject))).onResponse(response -> handleAgreementPoints(response)));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void handleAgreementPoints(AgreementPointsResponse data) {
        // Reads data.Data directly, so a response with null Data throws here.
        List<AgreementPoints> earnedPoints = data.Data.EarnPointItems;
        List<AgreementPoints> takenPoints = data.Data.TakingupPointItems;
        // Leaves the screen when both lists are null or the selected list is null or empty.
        if ((earnedPoints == null && takenPoints == null)
                || (getModel().getPointType() == AgreementEnums.PointAction.Earn && (earnedPoints == null || earnedPoints.size() == 0))
                || (getModel().getPointType() == AgreementEnums.PointAction.Take && (takenPoints == null || takenPoints.size() == 0))) {
            getView().toast(getView().getStringFromResource(R.string.there_is_no_data_for_representation));
            getView().popBackStack();
            return;
        }
        // Both lists are stored even though only one is shown, and the unused one may be null when
        // the chosen action has data.
        getModel().setAgreementPointEarn(earnedPoints);
        getModel().setAgreementPointTake(takenPoints);
        User userInfo = getModel().getUserInfo();
        AgreementEnums.PointAction pointAction = getModel().getPointType();
        List<AgreementPoints> userPoints = new ArrayList<>();
        List<AgreementPoints> allPoints = new ArrayList<>();
        // The initial empty lists are overwritten.
        allPoints = pointAction == AgreementEnums.PointAction.Earn ? getModel().getAllEarnedPoints() : getModel().getAllTakenPoints();
        // Without a logged-in user the user tab gets an empty list while the full list is still
        // shown.
        if (userInfo != null) {
            userPoints = pointAction == AgreementEnums.PointAction.Earn ? getModel().getUserEarnedPoints(userInfo.getDiamondType()) :
                    getModel().getUserTakenPoints(userInfo.getDiamondType());
        }
        getView().initViewPagerAdapter(userPoints, allPoints, pointAction);

    }


    @Override
    public void buttonToolbarBackClicked() {
        getView().popBackStack();
    }

    @Override
    public void setJointVentureIdFromIntent(String jointVentureId) {
        getModel().setJointVentureId(jointVentureId);
    }

    @Override
    public void setPointTypeFromIntent(int pointType) {
        getModel().setPointType(pointType);
    }

    @Override
    public void setCenterName(String centerName) {
        mModel.setCenterName(centerName);
    }
}
