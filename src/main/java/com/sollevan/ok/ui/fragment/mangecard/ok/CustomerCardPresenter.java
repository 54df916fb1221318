/*
 * Drives a card-management screen: it asks a server API for the customer's cards, fills the view's
 * list with the result, and lets the user report a card as lost or faulty. Each request body is
 * built as JSON from the model's phone and account id and passed to runTask inside an
 * ObservableRequest, whose response handler updates the view. The model stores the last status
 * filter (getStatusRetry), and retry, refresh and the status switch all reuse it. Actions that
 * need a signed-in user show a login dialog instead when getUserInfo returns null.
 */
package com.sollevan.ok.ui.fragment.mangecard.ok;

import app.answer.AgreementEnums;

import android.view.View;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.base.ObservableRequest;
import com.sollevan.ok.data.retrofit.MasterDataApi;
import com.sollevan.ok.domain.entities.BaseServerResponse;
import com.sollevan.ok.domain.entities.card.CustomerCardInfo;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class CustomerCardPresenter extends BasePresenter3<ManageCardOkContract.ManageCardOkView,
        ManageCardOkContract.ManageCardOkModelContract> implements
        ManageCardOkContract.ManageCardOkHost,
        ManageCardOkContract.ManageCardOkPresenter {

    /**
     * Retrofit client for the card-missing call, created once in the constructor.
     */
    private MasterDataApi masterDataApi;

    CustomerCardPresenter(ManageCardOkContract.ManageCardOkView manageCardOkView) {
        super(manageCardOkView);

        masterDataApi = createRetrofit(MasterDataApi.class);
    }

    @Override
    public ManageCardOkContract.ManageCardOkModelContract getModelInstance() {
        return new ManageCardOkModel(CustomerCardPresenter.this);
    }

    @Override
    public void viewCreated() {
        // The first load is filtered by the Allocate status, and it only runs when a user is
        // signed in.
        mView.initRecyclerView();
        getView().setEnable(true);
        if (getModel().getUserInfo() != null) {
            getDataFromServer(AgreementEnums.AssetStatus.Allocate.getType());
        } else {
            getView().showLoginDialogMessage();
        }
    }

    @Override
    public void retryViewCreated() {
        // Reloads with the status filter last stored in the model, so a retry repeats the same
        // query.
        getDataFromServer(getModel().getStatusRetry());
    }

    @Override
    public void buttonToolbarBackClicked() {
        getView().popBackStack();
    }

    @Override
    public void cancelButtonClicked(CustomerCardInfo.ListCards listCards) {
        // Reports the selected card with IsLost true; cancelButtonFaultyClicked sends the same
        // request with IsLost false.
        sendCardMissingRequest(getModel().getPhone(), listCards, true);
    }

    /**
     * Puts PrimaryMobile, AccountId, CardNo and IsLost into one JSON body; when the response
     * arrives, onCardMissingSuccess clears the list and loads the cards again.
     */
    private void sendCardMissingRequest(final String PrimaryMobile, final CustomerCardInfo.ListCards selectedCard, final boolean isLost) {
        final JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("PrimaryMobile", PrimaryMobile);
            jsonObject.put("AccountId", selectedCard.getAccountId());
            jsonObject.put("CardNo", selectedCard.getCardNo());
            jsonObject.put("IsLost", isLost);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        runTask(
                new ObservableRequest<BaseServerResponse>(CustomerCardPresenter.this, masterDataApi.cardMissing(getBody(jsonObject)))
                        .onResponse(response -> onCardMissingSuccess(response))
        );
    }

    @Override
    public void buttonRetryClick() {
        // Items are cleared and the retry view hidden before reloading, because showCustomerCards
        // appends items rather than replacing them.
        mView.clearItems();
        getView().changeRetryViewVisibility(View.GONE, "");
        getDataFromServer(getModel().getStatusRetry());
    }

    @Override
    public void addBtnClick() {
        if (getModel().getUserInfo() != null) {
            getView().showAddCardFragment();
        } else {
            getView().showLoginDialogMessage();
        }
    }

    @Override
    public void cancelButtonFaultyClicked(CustomerCardInfo.ListCards listCards) {
        sendCardMissingRequest(getModel().getPhone(), listCards, false);
    }

    @Override
    public void onRefresh() {
        mView.clearItems();
        getDataFromServer(mModel.getStatusRetry());
    }

    @Override
    public void getDataFromServer(int status) {
        // The account id always comes from the model; only the status filter comes from the
        // caller.
        final String AccountId = getModel().getOfoghKouroshId();
        fetchCustomerCards(getModel().getPhone(), AccountId, status);
    }

    private void fetchCustomerCards(final String PrimaryMobile, final String AccountId, final int status) {
        final JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("PrimaryMobile", PrimaryMobile);
            jsonObject.put("AccountId", AccountId);
            // A status of -1 means no filter: the Status key is left out of the body, as happens
            // after the switch is turned off.
            if (status != -1){
                jsonObject.put("Status", status);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        final MasterDataApi masterDataApi = createRetrofit(MasterDataApi.class);
        runTask(
                new ObservableRequest<CustomerCardInfo>(CustomerCardPresenter.this, masterDataApi.getCustomerCardList(getBody(jsonObject)))
                        .onResponse(customerCardInfo -> showCustomerCards(customerCardInfo))
        );
    }

    private void showCustomerCards (CustomerCardInfo customerCardInfo){

        final List<CustomerCardInfo.ListCards> listCrads = customerCardInfo.getData().getListCrads();

        // A null or empty list adds nothing and shows the no-result view; otherwise the cards are
        // appended and that view is hidden.
        if (listCrads != null && listCrads.size() > 0) {
            mView.addItems(listCrads);
        }

        int emptyListVisibility;

        if (listCrads != null && listCrads.size() != 0) {
            emptyListVisibility = View.GONE;
        } else {
            emptyListVisibility = View.VISIBLE;
        }

        mView.setNoResultVisibility(emptyListVisibility);
    }

    @Override
    public void switchChangeStatus(boolean statusCheck) {
        if (getModel().getUserInfo() != null) {
            // The chosen status is stored in the model before loading, so later retry and refresh
            // calls reuse it: checked means Allocate, unchecked means -1, with no Status key.
            if (statusCheck) {
                mView.clearItems();
                getModel().setStatusRetry(AgreementEnums.AssetStatus.Allocate.getType());
                getDataFromServer(AgreementEnums.AssetStatus.Allocate.getType());
            } else {
                mView.clearItems();
                getModel().setStatusRetry(-1);
                getDataFromServer(-1);
            }
        } else {
            getView().showLoginDialogMessage();
        }
    }

    private void onCardMissingSuccess(BaseServerResponse response) {
        mView.clearItems();
        getView().toastySuccess(getView().getStringFromResource(R.string.success_action));
        final String AccountId = getModel().getOfoghKouroshId();
        // After a successful report the list is reloaded filtered by Allocate, whatever status
        // switchChangeStatus last stored.
        fetchCustomerCards(getModel().getPhone(), AccountId, AgreementEnums.AssetStatus.Allocate.getType());
    }

}
