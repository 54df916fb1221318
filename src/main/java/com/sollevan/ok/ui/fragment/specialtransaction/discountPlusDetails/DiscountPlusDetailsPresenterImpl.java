/*
 * Drives the details screen. On viewCreated it asks the point-management service for the user's
 * special point contacts. It passes the first entry's account id to the view's pager, or an empty
 * string if none came back. Without a logged-in user it shows the login dialog instead. Back
 * clicks pop the back stack. The account id from the fragment arguments is only stored in the
 * model.
 */
package com.sollevan.ok.ui.fragment.specialtransaction.discountPlusDetails;

import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.base.ObservableRequest;
import com.sollevan.ok.data.retrofit.PointManagementApi;
import com.sollevan.ok.domain.entities.SpecialPoint;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.webapiresponse.SpecialPointResponse;

import java.util.List;

import org.json.JSONObject;

final class DiscountPlusDetailsPresenterImpl extends BasePresenter3<DiscountPlusDetailsContract.DiscountPlusDetailsView, DiscountPlusDetailsContract.DiscountPlusDetailsModel> implements DiscountPlusDetailsContract.DiscountPlusDetailsModelHost, DiscountPlusDetailsContract.DiscountPlusDetailsPresenter {

    DiscountPlusDetailsPresenterImpl(DiscountPlusDetailsContract.DiscountPlusDetailsView contractView) {
        super(contractView);
    }

    @Override
    public final DiscountPlusDetailsContract.DiscountPlusDetailsModel getModelInstance() {
        return new DiscountPlusDetailsModelImpl(this);
    }


    @Override
    public final void viewCreated() {
        User userInfo = getModel().getUserInfo();
        if (userInfo != null) {
            String ContactId = userInfo.getContactId();
            JSONObject requestJsonObject = new JSONObject();
            try {
                // JSONObject.put throws only for a null key or a non-finite number, so this catch
                // is not expected to fire with these values.
                requestJsonObject.put("ContactId", ContactId);
                requestJsonObject.put("BySpecialPointPlan", false);
            } catch (Exception e) {
                e.printStackTrace();
            }
            PointManagementApi pointApi = createRetrofit(PointManagementApi.class);
            // ObservableRequest is run by runTask, and the parsed response is delivered to
            // handleContactResponse.
            runTask(new ObservableRequest<>(this, pointApi.getSpecialPointContact(getBody(requestJsonObject)))
                    .onResponse(this::handleContactResponse));
        } else {
            getView().showLoginDialogMessage();

        }
    }

    private void handleContactResponse(SpecialPointResponse response) {
        List<SpecialPoint> specialPointList = response.Data.SpecialPointContactList;
        // A null or empty list falls back to an empty account id, so the pager is still built.
        // Example: with three contacts, the first one's id is used.
        if (specialPointList != null && specialPointList.size() != 0) {
            getView().initPagerAdapter(specialPointList.get(0).getAccountId());
        } else {
            getView().initPagerAdapter("");
        }
    }

    @Override
    public final void setAccountIdFromIntent(String accountId) {
        getModel().setAccountId(accountId);

    }

    @Override
    public final void onClickBack() {
        getView().popBackStack();
    }
}
