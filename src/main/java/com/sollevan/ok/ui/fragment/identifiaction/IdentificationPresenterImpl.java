/*
 * Runs the identification screen's loading sequence. viewCreated asks the server for its time and
 * stores it in MasterApplication.epochTime; only in the completion callback does it show the
 * stored user's name and mobile and request the identification code. A successful response reaches
 * the view as text, a QR code and a barcode. A server error with success status 1 forces logout,
 * and any other error refreshes the server time and goes to onErrorTask. masterDataApi is created
 * once and shared by both time requests, while SaleManagementApi is created per code request.
 */
package com.sollevan.ok.ui.fragment.identifiaction;

import android.view.View;

import app.answer.RequestCategories;
import app.filter.AppSettings;

import com.sollevan.ok.R;
import com.sollevan.ok.base.ObservableRequest;
import com.sollevan.ok.base.MasterApplication;
import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.base.ServerException;
import com.sollevan.ok.data.retrofit.MasterDataApi;
import com.sollevan.ok.data.retrofit.SaleManagementApi;
import com.sollevan.ok.domain.entities.Identification;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.webapiresponse.IdentificationResponse;
import com.sollevan.ok.domain.entities.webapiresponse.ServerResponse;
import com.sollevan.ok.utility.SecurityHelper;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

final class IdentificationPresenterImpl extends BasePresenter3<IdentificationContract.IdentificationView, IdentificationContract.IdentificationModel> implements IdentificationContract.IdentificationModelOwner, IdentificationContract.IdentificationPresenter
{
    private MasterDataApi masterDataApi;



    IdentificationPresenterImpl(IdentificationContract.IdentificationView view)
    {
        super(view);
        masterDataApi = createRetrofit(MasterDataApi.class);
    }

    @Override
    public final IdentificationContract.IdentificationModel getModelInstance()
    {
        // The presenter is passed as the model's owner, which is why this class also implements
        // IdentificationModelOwner.
        return new IdentificationModelImpl(this);
    }

    @Override
    public final void viewCreated()
    {
        // The toolbar title is set at once, without waiting for the time request.
        requestServerTime();
        getView().setToolbarTitle(getView().getStringFromResource(R.string.card_identification));
    }


    private void requestServerTime()
    {
        // User data and the code request wait for the completion callback, not the response
        // callback.
        runTask(new ObservableRequest<>(this, masterDataApi.getTimeSpan(getBody(new JSONObject())))
                .onResponse(response -> applyServerTime(response)).onComplete(() -> showUserAndRequestIdentification()));
    }

    private void applyServerTime(ServerResponse response)
    {
        int timeSpan = response.Data.TimeSpan;
        Date date = new Date();
        // TimeSpan is in seconds, and the 1000L keeps the product long: 3,000,000 s gives
        // 3,000,000,000 ms, above the int maximum of 2,147,483,647, where int arithmetic would
        // wrap.
        date.setTime(timeSpan * 1000L);//مقدار بهش میدیم
        // Updates the shared MasterApplication.epochTime in place with this value.
        MasterApplication.epochTime.setTime(date);
    }

    private void showUserAndRequestIdentification()
    {
        User user = getModel().getUserInfo();
        // With no stored user the login dialog is shown and no code request is sent.
        if(user != null)
        {
            getView().setTextMobile(user.getPrimaryMobile());
            getView().setTextFullName(user.getFirstname() + ' ' + user.getLastname());
            getDataFromServer();
        }
        else getView().showLoginDialogMessage();
    }

    @Override
    public final void getDataFromServer()
    {
        int sendMethod = RequestCategories.NotificationChannel2.SERVICE.getType();
        // getUserInfo is called without a null check here, so this must only run after a user is
        // stored, as showUserAndRequestIdentification ensures.
        String primaryMobile = getModel().getUserInfo().getPrimaryMobile();
        // The stored password is encrypted before sending, while the hash password goes as stored.
        String password = SecurityHelper.getInstance().encrypt(getModel().getUserPass());
        String hashPassword = AppSettings.getInstance().getHashPassword();

        JSONObject entity = new JSONObject();
        try
        {
            entity.put("CountryAbbreviationCodeContact", mModel.getUserInfo().getUserCountry());
            entity.put("PrimaryMobile", primaryMobile);
            entity.put("SendMethod", sendMethod);
            entity.put("Password", password);
            entity.put("HashPassword", hashPassword);

        }
        catch (JSONException e)
        {
            // The exception is only printed, so the request is still sent with the fields put
            // before the failure.
            e.printStackTrace();
        }
        SaleManagementApi saleManagementApi = createRetrofit(SaleManagementApi.class);
        runTask(new ObservableRequest<>(this, saleManagementApi.requestCustomerIdentificationCode(getBody(entity)))
                .onError((error, request) -> handleRequestError(error, request))
                .onResponse(response -> showIdentification(response)));
    }

    private void handleRequestError(Throwable error, ObservableRequest request)
    {
        if (error instanceof ServerException)
        {
            // Status 1 forces logout: the dialog is shown and the model clears the session at
            // once, before the user confirms, and the return skips onErrorTask.
            if (((ServerException) error).getResponse().getSuccessStatus() == 1)
            {
                String message = ((ServerException) error).getResponse().getMessage();
                getView().showLogoutForceDialog(message);
                getModel().logoutUser();
                return;
            }
        }
        // Any other error fetches the server time again, but only the time: sending the
        // identification request again is left to the user's retry.
        runTask(new ObservableRequest<>(this, masterDataApi.getTimeSpan(getBody(new JSONObject())))
                .onResponse(response -> applyServerTime(response)));
        onErrorTask(error, request);
    }

    private void showIdentification(IdentificationResponse response)
    {
        Identification identification = response.Data;
        getView().showCode(identification.getCustomerIdentificationCode());
        // The same code is shown as text and passed on for encoding together with the user's
        // contactId.
        getView().generateQrCode(identification.getCustomerIdentificationCode(), getModel().getUserInfo().getPrimaryMobile(), getModel().getUserInfo().getContactId());
    }

    @Override
    public final void buttonRetryClick()
    {
        // The empty message is ignored, since the fragment uses it only for VISIBLE.
        getView().changeRetryViewVisibility(View.GONE, "");
        getDataFromServer();
    }

    @Override
    public final void logoutUser()
    {
        // The shown caller is the forced-logout dialog, so the session is already cleared and only
        // navigation remains.
        getView().logoutUser();
    }



}
