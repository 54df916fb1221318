/*
 * Drives code verification for a phone change. When the view is created, it fetches server time,
 * attaches an empty-check validator to the code box, starts the countdown and shows the number. On
 * a verify tap it validates the box, builds a JSON body with the contact id, the new number and
 * the code passed through DigitUtils.convertArabicToEnglish, and posts it. Success dismisses
 * loading, toasts and logs the user out back to login, while a failure message or request error
 * opens the error dialog.
 */
package com.sollevan.ok.ui.fragment.user.changePhoneNumberStepTwo;

import android.widget.Toast;
import com.sollevan.ok.R;
import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.base.MasterApplication;
import com.sollevan.ok.base.ObservableRequest;
import com.sollevan.ok.data.retrofit.MasterDataApi;
import com.sollevan.ok.domain.entities.BaseServerResponse;
import com.sollevan.ok.domain.entities.webapiresponse.ServerResponse;
import com.sollevan.ok.utility.DigitUtils;
import com.sollevan.ok.utility.ValidatorFactory;

import java.util.Date;

import org.json.JSONObject;

final class ChangePhonePresenterImpl extends BasePresenter3<ChangePhoneContract.ChangePhoneView, ChangePhoneContract.ModelContract>
        implements ChangePhoneContract.ChangePhonePresenter, ChangePhoneContract.PresenterContract {

    /**
     * Built once at field initialisation, so every request from this presenter shares one API
     * proxy.
     */
    MasterDataApi masterDataApi = createRetrofit(MasterDataApi.class);

    ChangePhonePresenterImpl(ChangePhoneContract.ChangePhoneView view) {
        super(view);
    }

    @Override
    public ChangePhoneContract.ModelContract getModelInstance() {
        return new ChangePhoneModel(this);
    }

    public void getTimeFromServer() {
        runTask(new ObservableRequest<>(this, masterDataApi.getTimeSpan(getBody(new JSONObject())))
                .onResponse(response -> applyServerTime(response)));
    }

    private void applyServerTime(ServerResponse timeSpanResponse) {

        // TimeSpan is treated as seconds: 90 becomes 90000 ms. The cast to long comes before the
        // multiply, so values above about 2.1 million seconds do not overflow int.
        int timeSpan = timeSpanResponse.Data.TimeSpan;

        Date date = new Date();
        date.setTime((long) timeSpan * 1000);
        MasterApplication.epochTime.setTime(date);
    }

    @Override
    public void buttonVerifyClicked() {

        // An invalid code shakes the box and returns here, so no request is sent.
        if (!getView().validateInputBox(ChangePhoneContract.InputBoxId.Code)) {
            getView().animateInputBox(ChangePhoneContract.InputBoxId.Code);
            return;
        }

        String code = getView().getInputBoxValue(ChangePhoneContract.InputBoxId.Code);
        String number = getModel().getUserPhone();
        String convertedCode = DigitUtils.convertArabicToEnglish(code);


        JSONObject data = new JSONObject();
        // If any put throws, the tap ends here with no request and no message.
        try {
            data.put("ContactId", getModel().getContactId());
            data.put("NewPrimaryMobile", number);
            data.put("VerificationCode", convertedCode);
        } catch (Exception ignored) {
            return;
        }


        runTask(new ObservableRequest<>(this, masterDataApi.VerifyChangePhoneNumberCode(getBody(data)))
                .onError((error, request) -> handleVerifyError(error, request))
                .onResponse(response -> handleVerifyResponse(response)));

    }

    private void handleVerifyError(Throwable error, ObservableRequest request) {
        // A failed request also refetches server time before the error message is shown.
        getTimeFromServer();
        mView.showError(error.getMessage());
    }

    private void handleVerifyResponse(BaseServerResponse response) {

        // Only a success flag leads to logout; otherwise the server's message goes to the error
        // dialog and the user stays on this screen.
        if (response.getSuccess()) {

            getView().dismissLoadingDialog();
            getView().toast(getView().getStringFromResource(
                    R.string.apply_your_mobile_number),Toast.LENGTH_LONG);

            getView().backToLoginActivity();



        } else {
            mView.showError(response.getMessage());
        }

    }

    @Override
    public void viewCreated() {
        getTimeFromServer();

        getView().addInputBoxValidator(
                ChangePhoneContract.InputBoxId.Code,
                ValidatorFactory.EmptyChecker(getView().getStringFromResource(R.string.validation_code_can_not_empty)));

        getView().initChronometer();
        getView().setTopTitle(getModel().getUserPhone());
    }

    @Override
    public void setPhoneNumberFromIntent(String phoneNumber) {
        getModel().setPhoneNumber(phoneNumber);
    }
}
