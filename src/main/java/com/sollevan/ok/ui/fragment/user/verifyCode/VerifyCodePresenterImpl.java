/*
 * Runs the verification screen's logic. On start it fetches server time, attaches an empty-code
 * validator, starts the countdown from the stored request time, and shows the number in the title.
 * While fewer than five minutes have passed since the request, the verify button sends the entered
 * code; otherwise it asks the server to resend one. A successful activation replaces the stored
 * contact and returns to login. A resend resets the request time and restarts the countdown.
 */
package com.sollevan.ok.ui.fragment.user.verifyCode;

import android.content.DialogInterface;
import android.widget.Toast;

import com.sollevan.ok.R;
import com.sollevan.ok.base.MasterApplication;
import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.base.ObservableRequest;
import com.sollevan.ok.data.retrofit.MasterDataApi;
import com.sollevan.ok.domain.entities.BaseServerResponse;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.webapiresponse.ActivateContactResponse;
import com.sollevan.ok.domain.entities.webapiresponse.ServerResponse;
import com.sollevan.ok.utility.DigitUtils;
import com.sollevan.ok.utility.SecurityHelper;
import com.sollevan.ok.utility.ValidatorFactory;
import com.sollevan.ok.utility.VerifyPreferences;

import app.answer.AgreementEnums;
import app.filter.AppSettings;

import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;

final class VerifyCodePresenterImpl extends BasePresenter3<VerifyCodeContract.VerifyCodeView, VerifyCodeContract.VerifyCodeModel>
        implements VerifyCodeContract.VerifyCodePresenter, VerifyCodeContract.VerifyCodePresenterBase {

    VerifyCodePresenterImpl(VerifyCodeContract.VerifyCodeView view) {
        super(view);
    }

    @Override
    public VerifyCodeContract.VerifyCodeModel getModelInstance() {
        // The model receives this presenter as its dialog-handle base.
        return new VerifyCodeModelImpl(this);
    }

    @Override
    public void viewCreated() {
        // Server time is requested here and again after each failure, and the response updates the
        // shared epoch time.
        getTimeFromServer();
        getView().addInputBoxValidator(VerifyCodeContract.InputBoxId.Code, ValidatorFactory.EmptyChecker(getView().getStringFromResource(R.string.validation_code_can_not_empty)));
        getView().initChronometer(getModel().getDateRequestCodeMinits(), getModel().getDateRequestCodeSecond());
        getView().setTopTitle(getModel().getUserPhone());
    }

    @Override
    public void setPhoneNumberFromIntent(String phoneNumber) {
        getModel().setPhoneNumber(phoneNumber);
    }

    public final void getTimeFromServer() {
        MasterDataApi api = createRetrofit(MasterDataApi.class);
        runTask(new ObservableRequest<>(this, api.getTimeSpan(getBody(new JSONObject())))
                .onResponse(this::handleTimeResponse)
        );
    }

    private void handleTimeResponse(ServerResponse response) {
        int timeSpan = response.Data.TimeSpan;

        Date date = new Date();
        // TimeSpan is treated as seconds. Multiplying by 1000L keeps the product in long, since
        // 1700000000 * 1000 would overflow an int.
        date.setTime(timeSpan * 1000L);
        MasterApplication.epochTime.setTime(date);
    }

    @Override
    public void buttonVerifyClicked() {
        // Within five minutes of the request the entered code is verified; afterwards a new code is requested.
        if (getModel().getDateRequestCodeMinits() < 5) {

            // An empty code stops here with the attention animation and sends no request.
            if (!getView().validateInputBox(VerifyCodeContract.InputBoxId.Code)) {
                getView().animateInputBox(VerifyCodeContract.InputBoxId.Code);
                return;
            }

            User userInfo = getModel().getSingletonUserInfo();

            final String textCode = getView().getInputBoxValue(VerifyCodeContract.InputBoxId.Code);

            // The number falls back from the session user's primary mobile to the AppSettings
            // number, then to the VerifyPreferences number. Each fallback is tried only when the
            // previous value is null or empty.
            String primaryMobile = userInfo.getPrimaryMobile();
            String password = getModel().getPassword();
            // Arabic digits typed in the code are converted to English ones before sending.
            String verificationCode = DigitUtils.convertArabicToEnglish(textCode);
            // The stored password goes into the request only in encrypted form.
            String encPassword = SecurityHelper.getInstance().encrypt(password);

            if (primaryMobile == null || primaryMobile.length() == 0) {
                primaryMobile = AppSettings.getInstance().getUserPhoneNumber();
            }

            if (primaryMobile == null || primaryMobile.length() == 0) {
                primaryMobile = getModel().getUserPhone();
            }

            JSONObject requestBody = new JSONObject();
            // If a put throws, the later keys are skipped and the body is sent as built so far.
            try {
                requestBody.put("PrimaryMobile", primaryMobile);
                requestBody.put("Password", encPassword);
                requestBody.put("VerificationCode", verificationCode);
            } catch (Exception ignored) {

            }

            MasterDataApi api = createRetrofit(MasterDataApi.class);
            runTask(new ObservableRequest<>(this, api.icrmActivationContact(getBody(requestBody)))
                    .onResponse(this::onContactActivated)
                    .onError(this::onActivationError)
            );

        } else {

            // The resend uses only the VerifyPreferences number, without the fallbacks of the
            // verify branch.
            String primaryMobile = getModel().getUserPhone();

            JSONObject requestBody = new JSONObject();
            try {
                requestBody.put("CountryAbbreviationCodeContact", mModel.getUserInfo().getUserCountry());
                requestBody.put("PrimaryMobile", primaryMobile);
                requestBody.put("SendMethod", 930830000);
                requestBody.put("CreateReason", AgreementEnums.ApprovalAction.ApproveRegistration.getCode());
            } catch (Exception ignored) {

            }

            // This client gets 60 for each of the three timeout settings, unlike the default
            // client used for verify.
            MasterDataApi api = createRetrofit(MasterDataApi.class, 60, 60, 60);
            runTask(new ObservableRequest<>(this, api.icrmResendVerificationCode(getBody(requestBody)))
                    .onResponse(this::onCodeResent)
                    .onError(this::showResendError)

            );

        }

    }

    private void onContactActivated(ActivateContactResponse response) {
        User userInfo = response.Data.ContactInfo;
        // Verification preferences are cleared before the returned contact is saved, and the
        // verify number in AppSettings is blanked last.
        getModel().removeAll();
        getModel().saveUserInDb(userInfo);
        getView().dismissLoadingDialog();
        getView().toast(getView().getStringFromResource(R.string.your_account_apply_successful), Toast.LENGTH_LONG);
        getView().backToLoginActivity();
        getModel().setMobileNumberForVerify("");
    }

    private void onActivationError(Throwable throwable, ObservableRequest<?> request) {
        getTimeFromServer();
        onErrorTask(throwable, request);
    }

    private void showResendError(Throwable throwable, ObservableRequest request) {
        // Resend failures show the error message in a confirm dialog. Dismissing the dialog
        // requests server time again.
        mView.showConfirmDialog(throwable.getMessage(), (dialog) -> onErrorDialogDismissed(dialog));
    }

    private void onErrorDialogDismissed(DialogInterface dialogInterface) {
        getTimeFromServer();
    }

    @Override
    public void buttonToolbarBackPressed() {
        getView().popBackStack();
    }

    private void onCodeResent(BaseServerResponse response) {
        getView().dismissLoadingDialog();
        getView().toast(getView().getStringFromResource(R.string.new_code_will_send));
        // Stores now as the request time, then restarts the countdown from the values read back
        // through the model.
        VerifyPreferences.getInstance().setDateRequestCode(Calendar.getInstance().getTimeInMillis());
        getView().initChronometer(getModel().getDateRequestCodeMinits(), getModel().getDateRequestCodeSecond());
        getView().setTopTitle(getModel().getUserPhone());
        // Brings back the code field in case the retry layout had hidden it.
        getView().showSendCode();
    }
}
