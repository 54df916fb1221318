/*
 * Drives the card-management host screen: once the view is created and a user is logged in, it
 * fills the pager with two tab titles and posts a customer identification code request. The
 * request carries the user's country, primary mobile number, encrypted password and stored hash
 * password. On failure, a server response with success status 1 forces a logout; any other error
 * resets the application's shared epoch clock from a server time-span call and then goes to the
 * base error handling. Add-card clicks are routed by the model's card flag.
 */
package com.sollevan.ok.ui.fragment.mangecard.main;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.base.MasterApplication;
import com.sollevan.ok.base.ObservableRequest;
import com.sollevan.ok.base.ServerException;
import com.sollevan.ok.data.retrofit.MasterDataApi;
import com.sollevan.ok.data.retrofit.SaleManagementApi;
import com.sollevan.ok.domain.entities.webapiresponse.ServerResponse;
import com.sollevan.ok.utility.AnalyticsTracker;
import com.sollevan.ok.utility.SecurityHelper;

import app.answer.RequestCategories;
import app.repository.DictionaryRepository;
import app.filter.AppSettings;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class ManageCardMainPresenter extends BasePresenter3<ManageCardContract.ManageCardView,
        ManageCardContract.ManageCardModelContract> implements ManageCardContract.ManageCardRouter, ManageCardContract.ManageCardPresenterContract {

    /**
     * Created once in the constructor and reused for every time-span request in handleError,
     * whereas the sale-management client is created again for each identification request.
     */
    private MasterDataApi masterDataApi;
    ManageCardMainPresenter(ManageCardContract.ManageCardView view) {
        super(view);
        masterDataApi = createRetrofit(MasterDataApi.class);
    }

    @Override
    public ManageCardContract.ManageCardModelContract getModelInstance() {
        // The model receives this presenter as its host, so model callbacks such as logoutUser
        // come back to this class.
        return new ManageCardModel(this);
    }

    @Override
    public void setAccountId(int accountId) {
        mModel.setAccountId(accountId);
    }

    @Override
    public void viewCreated() {
        AnalyticsTracker.send("OK_Card_Managment_Loaded|vemwd|0");

        // With no logged-in user, no tabs are built and no request is sent;
        // requestCustomerIdentificationCode dereferences getUserInfo, so this check must stay
        // ahead of that call.
        if (getModel().getUserInfo() != null) {

            List<String> stringList = new ArrayList<>();

            stringList.add(DictionaryRepository.getString(R.string.ofogh_card));
            stringList.add(DictionaryRepository.getString(R.string.my_bank_cards));

            // Titles keep their insertion order, so the card tab comes first and the bank-card tab
            // second; the account id is the one stored earlier through setAccountId.
            mView.initPagerAdapter(stringList, mModel.isOkCard(), mModel.getAccountId());

            requestCustomerIdentificationCode();
        }
    }

    private void requestCustomerIdentificationCode() {
        int sendMethod = RequestCategories.NotificationChannel2.SERVICE.getType();
        String primaryMobile = getModel().getUserInfo().getPrimaryMobile();

        SecurityHelper securityHelper = SecurityHelper.getInstance();

        String userPass = getModel().getUserPass();

        String encPassword = securityHelper.encrypt(userPass);

        String hashPassword = AppSettings.getInstance().getHashPassword();

        mView.dismissLoadingDialog();

        JSONObject jsonObject = new JSONObject();
        // A JSONException is only printed, so the request still goes out with whatever fields were
        // added before the failure.
        try {
            jsonObject.put("CountryAbbreviationCodeContact", mModel.getUserInfo().getUserCountry());
            jsonObject.put("PrimaryMobile", primaryMobile);
            jsonObject.put("SendMethod", sendMethod);
            jsonObject.put("Password", encPassword);
            jsonObject.put("HashPassword", hashPassword);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        SaleManagementApi client = createRetrofit(SaleManagementApi.class);

        // Only an error handler is attached; a successful response triggers no callback here.
        runTask(new ObservableRequest<>(ManageCardMainPresenter.this,
                client.requestCustomerIdentificationCode(getBody(jsonObject)))
                .onError((Throwable e, ObservableRequest<?> request) ->
                        handleError(e, request)));
    }

    private void handleError(Throwable t, ObservableRequest request) {

        if (t instanceof ServerException) {
            ServerException exception = (ServerException) t;

            // Status 1 inside a server exception means a forced logout: the server message is
            // shown, the model logs the user out, and the return skips the time sync and generic
            // error handling.
            if (exception.getResponse().getSuccessStatus() == 1) {
                String message = exception.getResponse().getMessage();
                getView().showLogoutForceDialog(message);
                getModel().logoutUser();
                return;
            }
        }


        // Every other error, whether or not it came from the server, starts a time-span fetch with
        // an empty JSON body and then reports the error at once, without waiting for the fetch.
        runTask(new ObservableRequest<>(ManageCardMainPresenter.this,
                masterDataApi.getTimeSpan(getBody(new JSONObject())))
                .onResponse(this::syncTimeSpan));

        onErrorTask(t, request);
    }

    @Override
    public void onAddCardClicked() {

        // The null check guards unboxing of the Boolean flag, so null and false both open the
        // add-card screen with type 1.
        if (mModel.isOkCard() != null && mModel.isOkCard()) {

            mView.showAddCardSelectorDialog();

        } else {
            mView.showAddCardFragment(1);
        }
    }

    @Override
    public void addBtnClick(int which) {
        getView().showAddCardFragment(which);
    }

    @Override
    public void logoutUser() {
        getView().logoutUser();
    }

    private void syncTimeSpan(ServerResponse response) {
        // TimeSpan is read as seconds and widened to long before multiplying by 1000, because an
        // int product overflows: for example, 1,700,000,000 becomes 1,700,000,000,000 ms.
        int timeSpan = response.Data.TimeSpan;
        Date ttimeSpan = new Date();
        ttimeSpan.setTime((long) timeSpan * 1000);
        // This overwrites the shared application clock, so any code that reads epochTime sees the
        // server time.
        MasterApplication.epochTime.setTime(ttimeSpan);
    }
}
