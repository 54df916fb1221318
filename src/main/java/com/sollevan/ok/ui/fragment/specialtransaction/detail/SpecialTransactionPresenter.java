/*
 * Drives the special-transaction detail screen. viewCreated posts the user's primary mobile and
 * the account id as JSON to GetSpecialPointTransaction, and the response either fills the list or
 * shows the empty-state component. A row tap posts the contact id, mobile and reference number to
 * getTransactionHistory, and the first returned transaction opens the info dialog. State lives in
 * the model created by getModelInstance.
 */
package com.sollevan.ok.ui.fragment.specialtransaction.detail;

import android.view.View;

import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.base.ObservableRequest;
import com.sollevan.ok.data.retrofit.PointManagementApi;
import com.sollevan.ok.domain.entities.SpecialTransaction;
import com.sollevan.ok.domain.entities.Transaction;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.webapiresponse.SpecialTransactionResponse;
import com.sollevan.ok.domain.entities.webapiresponse.TransactionResponse;

import java.util.List;

import org.json.JSONObject;

final class SpecialTransactionPresenter
        extends BasePresenter3<SpecialTransactionContract.SpecialTransactionViewContract, SpecialTransactionContract.SpecialTransactionModelContract>
        implements SpecialTransactionContract.SpecialTransactionBaseContract, SpecialTransactionContract.SpecialTransactionPresenterContract {

    SpecialTransactionPresenter(SpecialTransactionContract.SpecialTransactionViewContract viewContract) {
        super(viewContract);
    }

    @Override
    public SpecialTransactionContract.SpecialTransactionModelContract getModelInstance() {
        return new SpecialTransactionModel(this);
    }

    @Override
    public void viewCreated() {
        User userInfo = getModel().getUserInfo();

        // With no user info, no request is sent, and the screen shows neither a list nor the
        // empty-state component.
        if (userInfo != null)
            getTransactionFromServer(userInfo.getPrimaryMobile(), getModel().getAccountId());
    }

    public void getTransactionFromServer(String primaryMobile, String welriTiaId) {


        JSONObject jsonObject = new JSONObject();

        // A failed put is only printed. The request is still sent with whatever keys were added.
        try {
            jsonObject.put("PrimaryMobile", primaryMobile);
            jsonObject.put("WelriTiaId", welriTiaId);

        } catch (Exception e) {
            e.printStackTrace();
        }

        PointManagementApi pointManagementApi = createRetrofit(PointManagementApi.class);

        // The response handler is attached before runTask, so handleSpecialTransactionResponse
        // receives the parsed body.
        runTask(new ObservableRequest<SpecialTransactionResponse>
                (this, pointManagementApi.GetSpecialPointTransaction(getBody(jsonObject))).onResponse(this::handleSpecialTransactionResponse));
    }

    private void handleSpecialTransactionResponse(SpecialTransactionResponse specialTransactionResponse) {

        List<SpecialTransaction> transactions = specialTransactionResponse.Data.TransactionSpecialList;

        // A null or empty list shows only the empty-state component, and the list view keeps its
        // previous adapter.
        if (transactions != null && transactions.size() > 0) {
            getView().initRecyclerView(transactions);
            getView().showNpoResult(View.GONE);
        } else {
            getView().showNpoResult(View.VISIBLE);
        }
    }

    @Override
    public void setTransactionListFromIntent(List<SpecialTransaction> transactionList) {
        // The stored list is not read by viewCreated, which always loads from the server.
        getModel().setTransactionList(transactionList);

    }

    @Override
    public void buttonToolbarBackClicked() {
        getView().popBackStack();
    }

    @Override
    public void listItemInfoClicked(SpecialTransaction ti) {

        User userInfo = getModel().getUserInfo();

        String contactId = userInfo.getContactId();
        String primaryMobile = userInfo.getPrimaryMobile();
        // The row's reference number is sent under the TrackingCode key.
        String trackingCode = ti.getReferenceNumber();

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("ContactId", contactId);
            jsonObject.put("PrimaryMobile", primaryMobile);
            jsonObject.put("TrackingCode", trackingCode);
        } catch (Exception e) {
            e.printStackTrace();
        }

        PointManagementApi pointManagementApi = createRetrofit(PointManagementApi.class);


        runTask(new ObservableRequest<TransactionResponse>(this, pointManagementApi.getTransactionHistory(getBody(jsonObject))).onResponse(this::handleTransactionInfoResponse));

    }

    private void handleTransactionInfoResponse(TransactionResponse transactionResponse) {
        List<Transaction> transactionList = transactionResponse.Data.TransactionList;

        // Only the first transaction is shown. An empty or null list opens no dialog.
        if (transactionList != null && transactionList.iterator().hasNext()) {
            getView().showInfoDialog(transactionList.iterator().next());
        }
    }

    @Override
    public void setAccountFromIntent(String accountId) {
        getModel().setAccountId(accountId);
    }
}
