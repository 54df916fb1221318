/*
 * Drives the mobile-number step of the OTP login. When the view is created, it sets the input hint
 * and requests the country list; the response then sets the field length, the validators and the
 * country picker. Submitting a valid number sends step 1 and opens the code screen. A server error
 * with status 3 instead asks for a new verification code and opens the verify screen. Every other
 * failure refreshes server time and goes to the shared error handler.
 */
package com.sollevan.ok.ui.fragment.user.OTP.OTPMobile;

import app.answer.AgreementEnums;
import app.filter.AppSettings;
import app.repository.CountryRepository;
import app.repository.DictionaryRepository;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.base.MasterApplication;
import com.sollevan.ok.base.ObservableRequest;
import com.sollevan.ok.base.ServerException;
import com.sollevan.ok.data.retrofit.GeneralApi;
import com.sollevan.ok.data.retrofit.MasterDataApi;
import com.sollevan.ok.domain.entities.BaseServerRequest;
import com.sollevan.ok.domain.entities.BaseServerResponse;
import com.sollevan.ok.domain.entities.base.CountryLanguage;
import com.sollevan.ok.domain.entities.eventbus.EventBusGustUser;
import com.sollevan.ok.domain.entities.webapiresponse.GetCountryAndLanguageResponse;
import com.sollevan.ok.domain.entities.webapiresponse.OtpStep1Response;
import com.sollevan.ok.domain.entities.webapiresponse.ServerResponse;
import com.sollevan.ok.utility.DigitUtils;
import com.sollevan.ok.utility.UserSessionManager;
import com.sollevan.ok.utility.VerifyPreferences;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import com.sollevan.ok.utility.InputValidator;

final class OtpMobilePresenter extends BasePresenter3<OtpMobileContract.OtpMobileViewContract, OtpMobileContract.OtpMobileModelContract>
        implements OtpMobileContract.OtpMobilePresenterActions, OtpMobileContract.OtpMobilePresenterContract {

    /**
     * Client with default settings, used for the server-time calls; step 1 and the resend build
     * their own clients.
     */
    private MasterDataApi masterDataApi;
    private GeneralApi generalApi;
    /**
     * True when the country list has exactly one entry; in that case the country target hint is
     * not shown.
     */
    private boolean singleCountry;

    OtpMobilePresenter(OtpMobileContract.OtpMobileViewContract mView) {
        super(mView);
        masterDataApi = createRetrofit(MasterDataApi.class);
        generalApi = createRetrofit(GeneralApi.class);
    }

    @Override
    public OtpMobileModel getModelInstance() {
        return new OtpMobileModel(this);
    }

    @Override
    public void viewCreated() {
        // The hint follows the leading-zero setting, the same flag that later picks the 11-digit
        // or the 10-digit rules.
        mView.setHintٰViewBaseOnZero(AppSettings.getInstance().isStartMobileWithZero());
        getView().initEtMobile();
        // The length limit and the validators wait for this response, so the field has no
        // validators until it succeeds.
        requestCountryList(new BaseServerRequest());
    }

    @Override
    public void buttonOtpEnterMobileClicked(String mobileNumber) {

        // A number that fails validation is animated, and nothing is sent.
        if (!getView().validateInputBox(OtpMobileContract.OtpMobileInputBox.UserName)) {
            getView().animateInputBox(OtpMobileContract.OtpMobileInputBox.UserName);
            return;
        }
        // The status-3 path and the code-sent path convert the number again, because they read it
        // back from the view instead of reusing this value.
        mobileNumber = DigitUtils.convertArabicToEnglish(mobileNumber);
        JSONObject otpRequest = new JSONObject();
        try {
            // With no country chosen, the click ends here with no request and no message.
            if(mModel.getSelectedCountry()==null) return;
            otpRequest.put("CountryAbbreviationCodeContact", mModel.getSelectedCountry().getCountryAbbreviationCode());
            otpRequest.put("PrimaryMobile", mobileNumber);
            otpRequest.put("SendMethod", 930830000);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        MasterDataApi masterDataApi = createRetrofit(MasterDataApi.class, true);

        runTask(new ObservableRequest<>(this, masterDataApi.loginOTPStep1(getBody(otpRequest)))
                .onResponse(this::onOtpStep1Response)
                .onError(this::handleOtpStep1Error));
    }

    @Override
    public void onGuestClicked() {
        AppSettings.getInstance().setGuestMode(true);
        UserSessionManager.getInstance().logoutUser();
        org.greenrobot.eventbus.EventBus.getDefault().postSticky(new EventBusGustUser());
    }

    private void resetAndShowError(Throwable throwable, ObservableRequest request) {
        requestServerTime();
        onErrorTask(throwable, request);
    }

    /**
     * Only a ServerException with a response body is inspected. Its status is clamped, so any
     * value outside -1000..1000 becomes 0 before the int cast. Status 3 triggers a resend through
     * a separately built client, and every other case refreshes server time and reports the error.
     */
    private void handleOtpStep1Error(Throwable throwable, ObservableRequest request) {
        if (throwable instanceof ServerException) {
            ServerException se = ((ServerException) throwable);
            BaseServerResponse bs = se.getResponse();
            if (bs != null) {
                long successStatusCode = bs.getSuccessStatus();
                // Example: a status of 4294967299 would cast to 3 and trigger a resend; clamped to
                // 0, it reaches the default branch.
                if (successStatusCode > 1000L || successStatusCode < -1000L) {
                    successStatusCode = 0L;
                }
                switch ((int) successStatusCode) {
                    case 3:
                        String phoneNumber = DigitUtils.convertArabicToEnglish(getView().getMobileNumber());
                        JSONObject resendRequest = new JSONObject();
                        try {
                            resendRequest.put("PrimaryMobile", phoneNumber);
                            resendRequest.put("SendMethod", 930830000);
                            resendRequest.put("CreateReason", AgreementEnums.ApprovalAction.ApproveRegistration.getCode());
                        } catch (Exception ignored) {
                        }
                        MasterDataApi api = createRetrofit(MasterDataApi.class, 60, 60, 60);
                        // On success, onVerificationCodeSent saves the number and opens the verify
                        // screen; on failure, resetAndShowError runs.
                        runTask(new ObservableRequest<>(this, api.icrmResendVerificationCode(getBody(resendRequest)))
                                .onResponse(response -> this.onVerificationCodeSent(response))
                                .onError((t, r) -> {
                                    resetAndShowError(t,r);
                                }));
                        break;
                    // Other codes refresh the time and show the error, as does a missing response
                    // body.
                    default:
                        requestServerTime();
                        onErrorTask(throwable, request);
                        break;
                }
            } else {
                requestServerTime();
                onErrorTask(throwable, request);
            }
        } else {

            requestServerTime();
            onErrorTask(throwable, request);
        }
    }

    private void requestServerTime() {
        // Refreshes server time; it runs after each error path and after the country load.
        runTask(new ObservableRequest<>(masterDataApi.getTimeSpan(getBody(new JSONObject())))
                .onResponse(this::applyServerTime));
    }

    /**
     * Treats TimeSpan as seconds and multiplies by 1000 to get the milliseconds Date expects; for
     * example, 1700000000 becomes 1700000000000. The cast to long comes before the multiply, so
     * values above 2147483 do not overflow int.
     */
    private void applyServerTime(ServerResponse serverResponse) {

        int timeSpan = serverResponse.Data.TimeSpan;
        Date time = new Date();
        time.setTime((long) timeSpan * 1000);
        MasterApplication.epochTime.setTime(time);

    }

    @Override
    public void onCountryClicked() {
        // A loaded list lets the picker open at once; a null list, as after a failed or empty
        // first load, triggers a new request instead.
        if(mModel.getCountryList()!=null)
            mView.showCountryDialog(mModel.getCountryNameList());
        else requestCountryList(new BaseServerRequest());
    }

    private void requestCountryList(BaseServerRequest baseServerRequest) {
        // The country code is cleared on every call, whatever the caller set.
        baseServerRequest.setCountryAbbreviationCode(null);
        runTask(new ObservableRequest<GetCountryAndLanguageResponse>(this, generalApi.getCountryAndLanguage(baseServerRequest))
                .onResponse(this::onCountryListReceived)
                .onComplete(this::onCountryRequestDone));
    }

    /**
     * A response with no data or an empty list is ignored, and the model's list stays null.
     * Otherwise the list is stored in the model and saved through CountryRepository, then
     * converted into CountryLanguage items for setupCountryInput; the model's addDispose keeps the
     * subscription.
     */
    private void onCountryListReceived(GetCountryAndLanguageResponse response) {
        if (response.getData() != null && response.getData().getCountryAndLanguage().size() > 0) {
            mModel.setCountryList(response.getData().getCountryAndLanguage());
            CountryRepository.saveCountryAndLanguages(response.getData().getCountryAndLanguage());

            mModel.addDispose(
                    DictionaryRepository.getCountryListObservable(response.getData().getCountryAndLanguage())
                            .subscribe(this::setupCountryInput)
            );

        }
    }

    /**
     * The length limit and the digit-count rule follow the leading-zero setting: 11 digits
     * starting with 09, or 10 digits starting with 9. Both branches add the same two factory
     * validators first. A saved language choice preselects its country.
     */
    private void setupCountryInput(List<CountryLanguage> items) throws Exception {
        mView.initCountryAdapter(items);
        singleCountry = items.size() == 1;

        getView().setMobileMaxCharacter(AppSettings.getInstance().isStartMobileWithZero() ? 11 : 10);
        getView().addTextWatcherForMobile();
        if (!singleCountry) {
            mView.showCountryTarget();
        }
        if (AppSettings.getInstance().isLanguageSelected()) {
            mView.setDefaultCountry(AppSettings.get("SELECTED_LANGUAGE_COUNTRY", GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean.class, true));
        }
        if (AppSettings.getInstance().isStartMobileWithZero()) {
            getView().addInputBoxValidator(OtpMobileContract.OtpMobileInputBox.UserName,
                    me.torririo.ripplevalidatoredittext.ValidatorFactory.getValidator(2, "", null),
                    me.torririo.ripplevalidatoredittext.ValidatorFactory.getValidator(7, getView().getStringFromResource(R.string.structure_mobile_number_is_false), null),
                    new InputValidator(getView().getStringFromResource(R.string.phone_number_has_n_digit, 11)) {
                        @Override
                        public boolean isValid(@NotNull CharSequence input) {
                            // Example: 09123456789 has 11 characters and passes; 9123456789 fails.
                            return input.length() == 11;
                        }
                    },
                    new InputValidator(getView().getStringFromResource(R.string.phone_number_starts_with_zero, 11)) {
                        @Override
                        public boolean isValid(@NotNull CharSequence input) {
                            return input.toString().startsWith("09");
                        }
                    });
        } else {
            getView().addInputBoxValidator(OtpMobileContract.OtpMobileInputBox.UserName,
                    me.torririo.ripplevalidatoredittext.ValidatorFactory.getValidator(2, "", null),
                    me.torririo.ripplevalidatoredittext.ValidatorFactory.getValidator(7, getView().getStringFromResource(R.string.structure_mobile_number_is_false), null),
                    new InputValidator(getView().getStringFromResource(R.string.phone_number_has_n_digit, 10)) {
                        @Override
                        public boolean isValid(@NotNull CharSequence input) {
                            return input.length() == 10;
                        }
                    },
                    new InputValidator(getView().getStringFromResource(R.string.phone_number_starts_without_zero, 10)) {
                        @Override
                        public boolean isValid(@NotNull CharSequence input) {
                            // Example: 9123456789 passes both rules; 0912345678 has ten characters
                            // but fails this prefix check.
                            return input.toString().startsWith("9");
                        }
                    });
        }
    }


    /**
     * Called from the country request's onComplete; it closes the loading dialog and then
     * refreshes server time.
     */
    private void onCountryRequestDone() {
        mView.dismissLoadingDialog();
        requestServerTime();
    }

    @Override
    public void setSelectedCountry(GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean bean) {
        // The choice is kept in memory for the step-1 request and also saved under
        // COUNTRY_ABBREVIATION_CODE_CONTACT.
        mModel.setSelectedCountry(bean);
        AppSettings.save("COUNTRY_ABBREVIATION_CODE_CONTACT", bean);
    }

    private void onOtpStep1Response(OtpStep1Response otpStep1Response) {
        // Expiry time and digit count are saved to AppSettings before the keyboard is hidden and
        // the code screen opens.
        AppSettings.getInstance().setExpiryTime(otpStep1Response.getData().getExpiryTime());
        AppSettings.getInstance().setVerifyDigitsCount(otpStep1Response.getData().getDigitsNumber());
        getView().hideSoftKeyboard();
        mView.goToOtpCodeFragment();
    }

    private void onVerificationCodeSent(BaseServerResponse response) {
        // Records the request time in VerifyPreferences, then saves the converted number and opens
        // the verify screen with it.
        VerifyPreferences.getInstance().setDateRequestCode(Calendar.getInstance().getTimeInMillis());
        getView().dismissLoadingDialog();
        String mobileNumber = getView().getMobileNumber();
        mobileNumber = DigitUtils.convertArabicToEnglish(mobileNumber);
        getModel().setVerificationMobileAtSharedPreference(mobileNumber);
        getView().goToVerifyCodeFragment(mobileNumber);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
