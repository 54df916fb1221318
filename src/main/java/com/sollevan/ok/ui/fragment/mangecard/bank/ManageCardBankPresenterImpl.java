/*
 * Loads and deletes the logged-in user's bank cards through the master-data API and drives the
 * fragment with the results. viewCreated sets up the list, loadCreditCards posts the contact id,
 * and showCreditCards appends the returned cards and toggles the empty view. Deleting posts the
 * contact id and card number; on a response it clears the list and reloads it, so after a change
 * the list matches the server. The presenter also serves as the model's host.
 */
package com.sollevan.ok.ui.fragment.mangecard.bank;

import android.view.View;

import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.base.ObservableRequest;
import com.sollevan.ok.data.retrofit.MasterDataApi;
import com.sollevan.ok.domain.entities.Data;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.card.CardBank;
import com.sollevan.ok.domain.entities.webapiresponse.card.CardListBankResponse;
import com.sollevan.ok.domain.entities.webapiresponse.card.DeleteCardRespons;
import com.sollevan.ok.utility.AnalyticsTracker;

import app.filter.AppSettings;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class ManageCardBankPresenterImpl
        extends BasePresenter3<ManageCardBankContract.ManageCardBankView, ManageCardBankContract.CardBankModel>
        implements ManageCardBankContract.CardBankModelHost,
        ManageCardBankContract.ManageCardBankPresenter {
    private MasterDataApi masterDataApi;

    ManageCardBankPresenterImpl(ManageCardBankContract.ManageCardBankView cardBankView) {
        super(cardBankView);
        masterDataApi = createRetrofit(MasterDataApi.class);
    }

    @Override
    public final ManageCardBankContract.CardBankModel getModelInstance() {
        return new CardBankModelImpl(this);
    }

    @Override
    public final void viewCreated() {
        User user = this.getModel().getUserInfo();
        // The list is set up before any request, so showCreditCards always finds an adapter.
        mView.initRecyclerView();
        if (user != null) {
            loadCreditCards(user.getContactId());
        } else {
            // Without a user, nothing is loaded and the list stays empty.
            this.getView().showLoginDialogMessage();
        }
    }

    @Override
    public final void onRefresh() {
        // Clearing comes first because loadCreditCards only appends; without it a refresh would
        // show each card twice.
        mView.clearItems();
        this.loadCreditCards(mModel.getUserInfo().getContactId());
    }

    private void loadCreditCards(String contactId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ContactId", contactId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // showCreditCards runs only when runTask delivers a response.
        runTask(new ObservableRequest<>(this, masterDataApi.getCreditCardList(getBody(jsonObject)))
                .onResponse(this::showCreditCards));
    }

    private void showCreditCards(CardListBankResponse response) {
        // The returned cards go straight to the view and are not stored in the model.
        List<CardBank> list = response.Data.CreditCardList;
        if (list != null && list.size() > 0) {
            getView().addItems(list);
        }
        // The empty view shows for a null or empty list and hides otherwise; two cards give GONE.
        if (list != null && list.size() != 0)
            mView.setNoResultVisibility(View.GONE);
        else
            mView.setNoResultVisibility(View.VISIBLE);
    }

    @Override
    public final void activeClicked(CardBank card) {
    }

    @Override
    public final void removeClicked(CardBank card) {
        // The server identifies the card by its full number together with the user's contact id.
        getResultDeleteCreditCard(getModel().getUserInfo().getContactId(), card.getCreditCardNumber());
    }
    public final void getResultDeleteCreditCard(String contactId, String creditCardNumber) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ContactId", contactId);
            jsonObject.put("CreditCardNumber", creditCardNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        runTask(new ObservableRequest<>(this, masterDataApi.deleteCreditCard(getBody(jsonObject)))
                .onResponse(this::onDeleteCardResponse));
    }

    private void onDeleteCardResponse(DeleteCardRespons data) {
        Data mData = data.Data;
        AnalyticsTracker.send("Card_Delete|vqbph|0");
        // The same clear-then-load as onRefresh, so the deleted card is gone after the reload.
        mView.clearItems();
        getView().toastySuccess(mData.getInternalMessage());
        this.loadCreditCards(getModel().getUserInfo().getContactId());
    }

    @Override
    public final String getUrl() {
        User user = getModel().getUserInfo();
        // The activation address carries the user's phone, a vendor id from AppSettings, a fixed
        // plan and price, and the contact id as query parameters; the fragment opens it in a web
        // view.
        return "https://payment.shop.example/setPayment?phone=" + user.getPrimaryMobile() +
                "&jvendor_id=" + AppSettings.getInstance().getOfoghKouroshId() +
                "&plan=user_card_authenticate&price=1000&agent=android&contact_id=" + user.getContactId();

    }
}
