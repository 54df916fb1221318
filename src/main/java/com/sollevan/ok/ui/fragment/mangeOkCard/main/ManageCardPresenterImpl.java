/*
 * Drives the card management screen. When the view is created and a user is logged in, it sets up
 * the tab titles, sends a customer identification code request and loads the card list. The list
 * is also reloaded after each delete and each refresh. Row actions arrive from the fragment and go
 * back to it as dialogs, and a confirmed deletion goes to the server before the list is reloaded.
 * A server error with success status 1 forces logout, while other errors trigger a server time
 * sync before the base error handling.
 */
package com.sollevan.ok.ui.fragment.mangeOkCard.main;

import android.util.Log;

import com.sollevan.ok.R;
import com.sollevan.ok.base.ServerException;
import com.sollevan.ok.base.MasterApplication;
import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.base.ObservableRequest;
import com.sollevan.ok.data.retrofit.SaleManagementApi;
import com.sollevan.ok.domain.entities.Data;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.card.CardBank;
import com.sollevan.ok.domain.entities.webapiresponse.ServerResponse;
import com.sollevan.ok.domain.entities.webapiresponse.card.CardListBankResponse;
import com.sollevan.ok.domain.entities.webapiresponse.card.DeleteCardRespons;
import com.sollevan.ok.interfaces.retrofit.MasterDataApi;
import com.sollevan.ok.utility.AnalyticsTracker;
import com.sollevan.ok.utility.SecurityHelper;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.answer.AgreementEnums;
import app.repository.DictionaryRepository;
import app.filter.AppSettings;

final class ManageCardPresenterImpl
        extends BasePresenter3<ManageCardContract.ManageCardView, ManageCardContract.ManageCardModel>
        implements ManageCardContract.ManageCardSharedContract, ManageCardContract.ManageCardPresenter
{
    private MasterDataApi masterDataApi;

    ManageCardPresenterImpl(ManageCardContract.ManageCardView view)
    {
        super(view);
        // One API client is created per presenter and reused by all card requests.
        masterDataApi = createRetrofit(MasterDataApi.class);
    }

    @Override
    public ManageCardContract.ManageCardModel getModelInstance()
    {
        return new ManageCardModelImpl(this);
    }

    @Override
    public void setAccountId(int accountId)
    {
        mModel.setAccountId(accountId);
    }

    @Override
    public void onGetCredit(CardBank cardBank, int position)
    {
        // Only opens the password dialog here.
        getView().showPasswordDialog();
        Log.d("@@@", String.valueOf(position));
    }

    @Override
    public void deleteCard(CardBank cardBank, int position)
    {
        Log.d("@@@", String.valueOf(position));
        // The view asks the user for confirmation; the actual request is sent only from
        // removeCard.
        getView().showDeleteDialog(cardBank, position);
    }

    @Override
    public void onRefresh()
    {
        // Clears the list first, so the rows stay empty until the reloaded list arrives.
        mView.clearItems();
        loadCreditCards(mModel.getUserInfo().getContactId());
    }

    @Override
    public void removeCard(CardBank cardBank)
    {
        // The server identifies the card by contact id and full card number.
        getResultDeleteCreditCard(getModel().getUserInfo().getContactId(),
                cardBank.getCreditCardNumber());
    }

    @SuppressWarnings("ConstantConditions")
    public void getResultDeleteCreditCard(String contactId, String creditCardNumber)
    {
        JSONObject jsonObject = new JSONObject();
        try
        {
            jsonObject.put("ContactId", contactId);
            jsonObject.put("CreditCardNumber", creditCardNumber);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        // On success, the handler shows the server message and reloads the list.
        runTask(new ObservableRequest<>(this, masterDataApi.deleteCreditCard(getBody(jsonObject)))
                .onResponse(this::handleDeleteResponse)
        );
    }

    private void handleDeleteResponse(DeleteCardRespons response)
    {
        // Expects the response to carry Data; its internal message is shown as a success toast.
        Data data = response.Data;
        AnalyticsTracker.send("Card_Delete|vqbph|0");
        getView().toastySuccess(data.getInternalMessage());
        loadCreditCards(getModel().getUserInfo().getContactId());
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void viewCreated()
    {
        AnalyticsTracker.send("OK_Card_Managment_Loaded|vemwd|0");
        final User userInfo = getModel().getUserInfo();
        // Without a logged-in user, nothing is requested and the loading dialog is not dismissed.
        if (userInfo != null)
        {
            List<String> listOfTabTitles = new ArrayList<>();

            listOfTabTitles.add(DictionaryRepository.getString(R.string.ofogh_card));
            listOfTabTitles.add(DictionaryRepository.getString(R.string.my_bank_cards));

            ManageCardContract.ManageCardView view = mView;
            view.initPagerAdapter(listOfTabTitles, mModel.getAccountId());

            final int sendMethod = AgreementEnums.NotificationChannel2.SERVICE.getType();
            final String primaryMobile = getModel().getUserInfo().getPrimaryMobile();
            // The stored password is sent encrypted, together with the stored hash.
            final String encryptedPassword = SecurityHelper.getInstance().encrypt(getModel().getUserPass());
            final String hashPassword = AppSettings.getInstance().getHashPassword();

            mView.dismissLoadingDialog();

            JSONObject jsonObject = new JSONObject();
            try
            {
                jsonObject.put("CountryAbbreviationCodeContact", mModel.getUserInfo().getUserCountry());
                jsonObject.put("PrimaryMobile", primaryMobile);
                jsonObject.put("SendMethod", sendMethod);
                jsonObject.put("Password", encryptedPassword);
                jsonObject.put("HashPassword", hashPassword);
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }

            SaleManagementApi requestApi = createRetrofit(SaleManagementApi.class);

            // Only an error handler is attached, and the card list load below does not wait for
            // this request.
            runTask(new ObservableRequest<>(this, requestApi.requestCustomerIdentificationCode(getBody(jsonObject)))
                    .onError(this::handleError)
            );
            loadCreditCards(userInfo.getContactId());
        }
    }

    private void loadCreditCards(String contactId)
    {
        JSONObject jsonObject = new JSONObject();
        try
        {
            jsonObject.put("ContactId", contactId);
            jsonObject.put("IsKouroshCard", true);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        runTask(new ObservableRequest<>(this, masterDataApi.getCreditCardList(getBody(jsonObject)))
                .onResponse(this::showCreditCards)
        );
    }

    private void showCreditCards(CardListBankResponse cardListBankResponse)
    {
        Log.d("@@@", new Gson().toJson(cardListBankResponse.Data));
        List<CardBank> cardBankList = cardListBankResponse.Data.CreditCardList;

        // A null list leaves the current rows in place, and an empty list clears them. Any other
        // list replaces the rows.
        if (cardBankList != null)
        {
            getView().clearItems();
            if (cardBankList.size() > 0)
                getView().addItems(cardBankList);

        }
    }

    private void handleError(Throwable error, ObservableRequest task)
    {
        if ( error instanceof ServerException)
        {
            ServerException serverException = (ServerException) error;
            // Status 1 inside a ServerException is treated as a forced logout. The dialog is shown
            // and the session is cleared at once, and the return skips the time sync and the
            // general handling.
            if (serverException.getResponse().getSuccessStatus() == 1)
            {
                String message = serverException.getResponse()
                        .getMessage();
                getView().showLogoutForceDialog(message);
                getModel().logoutUser();
                return;
            }
        }
        // For all other errors, the server time is fetched and the base handler then processes the
        // error.
        runTask(new ObservableRequest<>(this, masterDataApi.getTimeSpan(getBody(new JSONObject())))
                .onResponse(this::syncTimeSpan)
        );
        onErrorTask(error, task);
    }

    @Override
    public void onAddCardClicked()
    {
        // Opens type 1 directly, without the selector dialog.
        mView.showAddCardFragment(1);
    }

    @Override
    public void addBtnClick(int cardType)
    {
        getView().showAddCardFragment(cardType);
    }


    @Override
    public void logoutUser()
    {
        getView().logoutUser();
    }

    private void syncTimeSpan(ServerResponse serverResponse)
    {
        int timeSpan = serverResponse.Data.TimeSpan;
        Date date = new Date();
        // The server time is in seconds. Casting to long before multiplying avoids int overflow:
        // 3,000,000 s gives 3,000,000,000 ms, which is above the int maximum of 2,147,483,647.
        date.setTime((long) timeSpan * 1000);
        MasterApplication.epochTime.setTime(date);
    }
}
