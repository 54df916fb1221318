package com.sollevan.ok.ui.fragment.user.OTP.OtpCode;

import static com.sollevan.ok.ui.fragment.user.OTP.OtpCode.OtpCodeContracts.OtpInputBox.Code;

import com.lorredex.push.AdpPushClient;
import com.sollevan.ok.R;
import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.base.MasterApplication;
import com.sollevan.ok.base.ObservableRequest;
import com.sollevan.ok.data.retrofit.MasterDataApi;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.webapiresponse.GetCountryAndLanguageResponse;
import com.sollevan.ok.domain.entities.webapiresponse.LoginResponse;
import com.sollevan.ok.domain.entities.webapiresponse.OtpStep1Response;
import com.sollevan.ok.domain.entities.webapiresponse.ServerResponse;
import com.sollevan.ok.ui.fragment.user.OTP.OtpCode.OtpCodeContracts.OtpCodeModelContract;
import com.sollevan.ok.ui.fragment.user.OTP.OtpCode.OtpCodeContracts.OtpCodePresenterContract;
import com.sollevan.ok.ui.fragment.user.OTP.OtpCode.OtpCodeContracts.OtpCodePresenterRef;
import com.sollevan.ok.ui.fragment.user.OTP.OtpCode.OtpCodeContracts.OtpCodeViewContract;
import com.sollevan.ok.utility.AnalyticsTracker;
import com.sollevan.ok.utility.DigitUtils;
import com.sollevan.ok.utility.SecurityHelper;
import com.sollevan.ok.utility.ValidatorFactory;
import com.sollevan.ok.utility.VerifyPreferences;

import app.filter.AppSettings;

import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;

/**
 * Runs the one-time-code login. On view creation it refreshes server time, installs an empty-field
 * validator, starts the countdown from the configured expiry, and sets the title and maximum code
 * length. Each code change that reaches the configured length submits automatically, as does the
 * button while the timer runs. After expiry the same button requests a new code instead. A
 * successful login stores the returned user and tokens, then posts the end-of-verification event.
 * A successful resend restarts the countdown and clears the expired flag. Failures on either
 * request re-fetch server time before the base error handling runs.
 */
final class OtpCodePresenter extends BasePresenter3<OtpCodeViewContract, OtpCodeModelContract>
        implements OtpCodePresenterContract, OtpCodePresenterRef
{
    OtpCodePresenter(OtpCodeViewContract view)
    {
        super(view);
    }

    @Override
    public final OtpCodeModel getModelInstance()
    {
        return new OtpCodeModel(this);
    }

    @Override
    public final void viewCreated()
    {
        getTimeFromServer();
        getView().addInputBoxValidator(Code, ValidatorFactory.EmptyChecker(
                getView().getStringFromResource(R.string.validation_code_can_not_empty)));

        // Example: an expiry of 90 seconds gives a 90000 ms countdown, shown first as "01 : 30".
        getView().initChronometer(getModel().getDateRequestCodeSecond() * 1000L);
        getView().setTopTitle(AppSettings.get("COUNTRY_ABBREVIATION_CODE_CONTACT", GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean.class).getAreaCode()
                + getModel().getUserPhone());
        // Must precede setVerifyMaxCharacter, which reads the count back from the model.
        getModel().setVerifyDigitsCount(AppSettings.getInstance().getVerifyDigitsCount());
        getView().setVerifyMaxCharacter(getModel().getVerifyDigitsCount());
    }

    @Override
    public final void onVerifyCodeChanged(CharSequence s)
    {
        // With a count of 5, typing the fifth digit submits without a button press.
        if (s.length() == getModel().getVerifyDigitsCount()) buttonVerifyClicked();
    }

    @Override
    public final void buttonToolbarBackPressed()
    {
        getView().popBackStack();
    }

    @Override
    public final void setChronometerFinished(boolean chronometerFinished)
    {
        getModel().setChronometerFinished(chronometerFinished);
    }

    @Override
    public final void buttonVerifyClicked()
    {
        if (!getModel().isChronometerFinished())
        {
            if (!getView().validateInputBox(Code))
            {
                getView().animateInputBox(Code);
                return;
            }

            // getSingletonUserInfo must return a user here; getPrimaryMobile is called on it
            // without a check.
            User user = getModel().getSingletonUserInfo();
            String verifyCode = getView().getInputBoxValue(Code);
            String mobile = user.getPrimaryMobile();
            String password = getModel().getPassword();
            String otpCode = DigitUtils.convertArabicToEnglish(verifyCode);

            password = SecurityHelper.getInstance().encrypt(password);

            // The mobile number falls back in order: session user's primary mobile, then the
            // AppSettings number, then the number saved from the fragment arguments.
            if (mobile == null || mobile.length() == 0)
            {
                mobile = AppSettings.getInstance().getUserPhoneNumber();
            }
            if(mobile== null || mobile.length() == 0)
            {
                mobile = getModel().getUserPhone();
            }


            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("CountryAbbreviationCodeContact",  AppSettings.get("COUNTRY_ABBREVIATION_CODE_CONTACT", GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean.class).getCountryAbbreviationCode());
                jsonObject.put("PrimaryMobile", mobile);
                jsonObject.put("VerificationCode", otpCode);
            } catch (Exception e) {

            }

            MasterDataApi api = createRetrofit(MasterDataApi.class);

                    // Login errors go to onTimeSpanError, which re-syncs server time before the
                    // shared error handling.
                    runTask(new ObservableRequest<>(this, api.loginOTPStep2(getBody(jsonObject)))
                            .onResponse(this::onLoginOtpSuccess)
                            .onError(this::onTimeSpanError));
        } else resendVerificationCode();
    }

    private void onLoginOtpSuccess(LoginResponse loginResponse) {
        getView().dismissLoadingDialog();

        // Clears the verify preferences first, so the flag written below is not wiped afterwards.
        getModel().removeAll();
         getModel().saveUserInDb(loginResponse.Data);
        getModel().saveJvData(loginResponse.Data.getWelriTiaUserInfo());

        getModel().setMobileNumberForVerify("");

        VerifyPreferences.getInstance().setFlagShowFragmentVerifyCode(false);
         getModel().setFireBaseTokenStatusAtSharedPreference();
        AppSettings.getInstance().setJwtToken(loginResponse.Data.getJwtToken());
        AppSettings.getInstance().setHashPassword(loginResponse.Data.getHashPassword());

        AnalyticsTracker.send("User_Logined|vyaqp|0");
        // hasCard travels to subscribers through the EventBusEndVerification event.
        getView().changeEventBusVerification(loginResponse.Data.getHasCard());

        if(AppSettings.getInstance().isChabokEnabled()){
            // Push registration is best effort; an exception is printed and the login result
            // stands.
            try {
                AdpPushClient.get().register(loginResponse.Data.getPrimaryMobile());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void resendVerificationCode()
    {
        JSONObject jsonObject = new JSONObject();

                try {
                    jsonObject.put("CountryAbbreviationCodeContact",  AppSettings.get("COUNTRY_ABBREVIATION_CODE_CONTACT", GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean.class).getCountryAbbreviationCode());
                    jsonObject.put("PrimaryMobile", getModel().getUserPhone());
                    jsonObject.put("SendMethod", 930830000);
                } catch (Exception e) {

                }


        // Uses createRetrofit with three explicit 60 arguments, unlike the default call in
        // buttonVerifyClicked.
        MasterDataApi api = createRetrofit(MasterDataApi.class,60,60,60);
        runTask(new ObservableRequest<>(this, api.loginOTPStep1(getBody(jsonObject)))
                .onResponse(this::onResendCodeSuccess)
                .onError(this::onResendCodeError));
    }

    private void onResendCodeError(Throwable throwable, ObservableRequest observableRequest)
    {
        getTimeFromServer();
        onErrorTask(throwable, observableRequest);
    }

    public final void getTimeFromServer()
    {

        MasterDataApi api = createRetrofit(MasterDataApi.class);
        // No error handler is attached, so a failed time request is not retried from here.
        runTask(new ObservableRequest<>(this, api.getTimeSpan(getBody(new JSONObject())))
                .onResponse(this::onTimeSpanReceived));
    }

    private void onTimeSpanReceived(ServerResponse serverResponse) {
        int timeSpan = serverResponse.Data.TimeSpan;
        Date date = new Date();
        // The cast to long comes before the multiply; an int would overflow for any value above
        // 2147483, while 1000 seconds becomes 1000000 ms as intended.
        date.setTime((long) timeSpan*1000);
        MasterApplication.epochTime.setTime(date);
    }

    private void onTimeSpanError(Throwable throwable, ObservableRequest<?> observableRequest)  {
        getTimeFromServer();
        onErrorTask(throwable, observableRequest);
    }

    @Override
    public final void setPhoneNumberFromIntent(String phoneNumberFromIntent)
    {
        getModel ().setPhoneNumber(phoneNumberFromIntent);
    }

    private void onResendCodeSuccess(OtpStep1Response otpStep1Response)
        {
        getView().dismissLoadingDialog();
        getView().toast(getView().getStringFromResource(R.string.new_code_will_send));
        // Records the time of the new request, in milliseconds, in VerifyPreferences.
        VerifyPreferences.getInstance().setDateRequestCode(
                Calendar.getInstance().getTimeInMillis());

        getView().initChronometer(getModel().getDateRequestCodeSecond() * 1000L);
        // This title uses the stored phone alone, without the area-code prefix that viewCreated
        // adds.
        getView().setTopTitle(getModel().getUserPhone());
        getView().showSendCode();
        // Reset last, after the view is restored, so the next button press submits the new code.
        getModel().setChronometerFinished(false);
    }
}
