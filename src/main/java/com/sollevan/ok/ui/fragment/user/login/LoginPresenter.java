/*
 * Drives the login screen. On view creation it configures the inputs, loads the country and
 * language list and syncs the server clock. On login it validates the inputs, sends the encrypted
 * credentials and handles the reply. A successful login stores the user, tokens and password, then
 * opens the main activity. A server error with status 3 instead requests a new verification code
 * and, if that succeeds, opens the verify-code screen. Country data lives in the model so the
 * dialog and both requests can read the selection. Almost every failure path re-requests the
 * server time before the shared onErrorTask handling.
 */
package com.sollevan.ok.ui.fragment.user.login;

import android.widget.Toast;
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
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.webapiresponse.GetCountryAndLanguageResponse;
import com.sollevan.ok.domain.entities.webapiresponse.LoginResponse;
import com.sollevan.ok.domain.entities.webapiresponse.ServerResponse;
import com.sollevan.ok.ui.fragment.user.login.LoginContract.LoginActions;
import com.sollevan.ok.ui.fragment.user.login.LoginContract.LoginInputBox;
import com.sollevan.ok.ui.fragment.user.login.LoginContract.LoginModelContract;
import com.sollevan.ok.ui.fragment.user.login.LoginContract.LoginPresenterCallbacks;
import com.sollevan.ok.ui.fragment.user.login.LoginContract.LoginView;
import com.sollevan.ok.utility.AnalyticsTracker;
import com.sollevan.ok.utility.DigitUtils;
import com.sollevan.ok.utility.SecurityHelper;
import com.sollevan.ok.utility.UserSessionManager;
import com.sollevan.ok.utility.VerifyPreferences;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.torririo.ripplevalidatoredittext.ValidatorFactory;

import org.json.JSONException;
import org.json.JSONObject;

final class LoginPresenter extends BasePresenter3<LoginView, LoginModelContract> implements LoginActions, LoginPresenterCallbacks {
    /**
     * Both clients are built once here; the login and resend requests build their own clients with
     * different createRetrofit arguments.
     */
    private MasterDataApi masterDataApi;
    private GeneralApi generalApi;

    LoginPresenter(LoginView view) {
        super(view);
        masterDataApi = createRetrofit(MasterDataApi.class);
        generalApi = createRetrofit(GeneralApi.class);
    }

    /**
     * Supplies the model, passing this presenter as its LoginPresenterCallbacks.
     */
    @Override
    public LoginModelContract getModelInstance() {
        return new LoginModel(this);
    }

    /**
     * The length limit, validators and text watcher are set up here, before the user types. The
     * country and time requests are both started, and requestServerTime runs again when the
     * country request completes. The limit of 10 matches the length parameter given to the phone
     * validator.
     */
    @Override
    public void viewCreated() {
        mView.setPhoneMaxLength(10);
        fetchCountryAndLanguages(new BaseServerRequest());
        requestServerTime();
        getView().setTextViewsPaintFlags();
        addInputBoxValidatorForUserName();
        addInputBoxValidatorForPass();
        getView().addTextWatcherForMobile();
    }


    /**
     * Posts an empty JSON body and stores the returned span as the app-wide epoch. It is rerun
     * after the country request and after every login or resend failure.
     */
    private void requestServerTime() {
        runTask(new ObservableRequest<>(masterDataApi.getTimeSpan(getBody(new JSONObject())))
                .onResponse(response -> {
                    applyTimeSpan(response);
                })
        );
    }

    /**
     * TimeSpan is treated as seconds and widened to long before multiplying. For example, 90
     * becomes 90000 ms, and spans above about 2.1 million seconds don't overflow int.
     */
    private void applyTimeSpan(ServerResponse response) {
        int timeSpan = response.Data.TimeSpan;
        Date epoch = new Date();
        epoch.setTime((long) timeSpan * 1000);
        MasterApplication.epochTime.setTime(epoch);
    }

    /**
     * Shows the dialog only once the country response has been stored in the model. Otherwise it
     * starts the fetch again, and the user must click once more after it arrives.
     */
    @Override
    public void onCountryClicked() {
        if (getModel().getCountryAndLanguageList() != null)
            getView().showCountryDialog(getModel().getCountryList());
        else
            fetchCountryAndLanguages(new BaseServerRequest());

    }

    /**
     * Any abbreviation code on the request is cleared before sending. On completion the loading
     * dialog is dismissed and the server time is fetched again.
     */
    private void fetchCountryAndLanguages(BaseServerRequest serverRequest) {
        serverRequest.setCountryAbbreviationCode(null);
        runTask(new ObservableRequest<>(LoginPresenter.this, generalApi.getCountryAndLanguage(serverRequest))
                .onResponse(response -> handleCountryAndLanguageResponse(response))
                .onComplete(() -> {
                    onCountryRequestDone();
                }));
    }

    /**
     * A missing or empty list leaves the model untouched, so onCountryClicked will fetch again.
     * Otherwise the list is kept in the model, saved through CountryRepository and mapped by
     * DictionaryRepository into adapter entries. That subscription is registered on the model
     * through addDispose.
     */
    private void handleCountryAndLanguageResponse(GetCountryAndLanguageResponse getCountryAndLanguageResponse) {
        if (getCountryAndLanguageResponse.getData() != null && getCountryAndLanguageResponse.getData().getCountryAndLanguage().size() > 0) {
            List<GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean> items = getCountryAndLanguageResponse.getData().getCountryAndLanguage();
            getModel().setCountryAndLanguageList(items);
            CountryRepository.saveCountryAndLanguages(items);

            mModel.addDispose(DictionaryRepository.getCountryListObservable(getCountryAndLanguageResponse.getData().getCountryAndLanguage())
                    .subscribe(countryList -> {
                        populateCountryList(countryList);
                    }));
        }
    }

    /**
     * The adapter is filled first, so the selection saved under SELECTED_LANGUAGE_COUNTRY can be
     * applied against it. If no language was selected earlier, nothing is preselected here.
     */
    private void populateCountryList(List countryList) throws Exception {
        getView().initCountryAdapter(countryList);

        if (AppSettings.getInstance().isLanguageSelected()) {


            getView().setDefaultCountryAndLanguage(AppSettings.get("SELECTED_LANGUAGE_COUNTRY",
                    GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean.class, true));

        }
    }

    private void onCountryRequestDone() {
        getView().dismissLoadingDialog();
        requestServerTime();
    }

    @Override
    public void setSelectedCountry(GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean countryAndLanguageBean) {
        getModel().setSelectedLanguageAndCountry(countryAndLanguageBean);
    }

    /**
     * Resend failures get the same treatment as other login failures: a time re-sync, then the
     * shared onErrorTask.
     */
    private void handleResendError(Throwable e, ObservableRequest request) {
        requestServerTime();
        onErrorTask(e, request);
    }

    /**
     * Each phone validator pairs a ValidatorFactory kind with a message resource and a parameter.
     * The 10 here agrees with setPhoneMaxLength(10) in viewCreated.
     */
    private void addInputBoxValidatorForUserName() {
        getView().addInputBoxValidator(LoginInputBox.UserName,
                ValidatorFactory.getValidator(2, getView().getStringFromResource(R.string.phone_number_can_not_empty), null),
                ValidatorFactory.getValidator(7, getView().getStringFromResource(R.string.structure_mobile_number_is_false), null),
                ValidatorFactory.getValidator(4, getView().getStringFromResource(R.string.phone_number_rule_2), 10),
                ValidatorFactory.getValidator(5, getView().getStringFromResource(R.string.phone_number_rule_1), "9"));
    }


    /**
     * Restores the screen after a verification-code failure: it re-syncs the time, removes the
     * loading dialog and shows the message as a short toast.
     */
    @Override
    public void webApiVerificationCodeErrorHappened(String errorMessage) {
        requestServerTime();
        getView().dismissLoadingDialog();
        getView().toast(errorMessage, Toast.LENGTH_SHORT);
    }


    /**
     * The password box needs content and passes a length check with parameter 8.
     */
    private void addInputBoxValidatorForPass() {
        getView().addInputBoxValidator(LoginInputBox.Pass,
                ValidatorFactory.getValidator(2, getView().getStringFromResource(R.string.pass_can_not_empty), null),
                ValidatorFactory.getValidator(4, getView().getStringFromResource(R.string.password_8_character), 8));
    }

    /**
     * Validates the phone before the password and stops at the first failure, animating only that
     * box. A bad password is therefore not flagged while the phone is invalid. On success, digits
     * are normalised, the phone is stored before the request goes out, and only the encrypted
     * password is placed in the body. The selected country's code is read and lower-cased here, so
     * a selection must already exist.
     */
    @Override
    public void buttonLoginClicked() {

        if (getView().validateInputBox(LoginInputBox.UserName)) {

            if (getView().validateInputBox(LoginInputBox.Pass)) {


                String phone = DigitUtils.convertArabicToEnglish(getView().getUserName());
                String pass = DigitUtils.convertArabicToEnglish(getView().getPassWord());

                String encryptedPassword = SecurityHelper.getInstance().encrypt(pass);

                getModel().saveUserPhoneAtSharedPreference(phone);

                getModel().setVerificationMobileAtSharedPreference(phone);

                getView().hideKeyBoard();

                JSONObject jsonObject = new JSONObject();

                try {
                    jsonObject.put("MobileNumber", phone);
                    jsonObject.put("Password", encryptedPassword);
                    jsonObject.put("CountryAbbreviationCodeContact", getModel().getSelectedLanguageAndCountry().getCountryAbbreviationCode().toLowerCase());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                MasterDataApi api = createRetrofit(MasterDataApi.class, true);

                runTask(new ObservableRequest<>(LoginPresenter.this, api.iCRMLogin(getBody(jsonObject)))
                        .onResponse(response -> onLoginResponse(response))
                        .onError((throwable, request) -> handleLoginError(throwable, request)));
            } else
                getView().animateInputBox(LoginInputBox.Pass);
        } else {
            getView().animateInputBox(LoginInputBox.UserName);
        }
    }


    /**
     * Runs only after a successful login. The password is read from the view again, so the field
     * must still hold it, and it is stored digit-normalised but unencrypted. The JWT and server
     * hash go to AppSettings, the FCM token is saved if present, and the session is marked logged
     * in before navigating.
     */
    private void onLoginResponse(LoginResponse response) {
        final User user = response.Data;
        VerifyPreferences.getInstance().setFlagShowFragmentVerifyCode(false);
        String pass = DigitUtils.convertArabicToEnglish(getView().getPassWord());
        user.setUserCountry(getModel().getSelectedLanguageAndCountry().getCountryAbbreviationCode());
        getModel().savePasswordAtSharedPreference(pass);
        getModel().saveUserInfoAtDb(user);
        getModel().setFireBaseTokenStatusAtSharedPreference();
        AppSettings.getInstance().setJwtToken(user.getJwtToken());
        AppSettings.getInstance().setHashPassword(user.getHashPassword());

        UserSessionManager.getInstance().loginUser();
        AnalyticsTracker.send("User_Logined|vyaqp|0");
        getView().goToMainActivity();

    }

    /**
     * Only a ServerException with a response whose clamped status equals 3 takes the resend path.
     * For example, 3 triggers a verification-code resend, while 5000 clamps to 0. Any other
     * status, a missing response or a non-server error all fall through to a time re-sync and
     * onErrorTask.
     */
    private void handleLoginError(Throwable throwable, ObservableRequest request) {

        if (throwable instanceof ServerException) {
            ServerException error = (ServerException) throwable;
            BaseServerResponse response = error.getResponse();
            if (response != null) {
                // Status values outside [-1000, 1000] count as 0
                int code = (int) (response.getSuccessStatus() > 1000L || response.getSuccessStatus() < -1000L ? 0L : response.getSuccessStatus());
                if (code == 3) {
                    // The resend body sends the country code without the lower-casing used for
                    // login, and uses the registration approval action's code as the create
                    // reason.
                    String primaryMobile = DigitUtils.convertArabicToEnglish(getView().getUserName());

                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("CountryAbbreviationCodeContact", getModel().getSelectedLanguageAndCountry().getCountryAbbreviationCode());
                        jsonObject.put("PrimaryMobile", primaryMobile);
                        jsonObject.put("SendMethod", 930830000);
                        jsonObject.put("CreateReason", AgreementEnums.ApprovalAction.ApproveRegistration.getCode());
                    } catch (Exception e) {
                    }

                    MasterDataApi api = createRetrofit(MasterDataApi.class, 60, 60, 60);
                    runTask(new ObservableRequest<>(LoginPresenter.this, api.icrmResendVerificationCode(getBody(jsonObject)))
                            .onResponse(response1 -> onResendCodeResponse(response1))
                            .onError((throwable1, request1) -> handleResendError(throwable1, request1)));
                } else {
                    requestServerTime();
                    onErrorTask(throwable, request);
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

    @Override
    public void buttonForgetPassClicked() {
        getView().goToForgetPassFragment();
    }

    @Override
    public void buttonSignUpClicked() {
        getView().goToSignUpFragment();
    }

    @Override
    public void userEnteredPhone() {
    }

    /**
     * Runs when the resend succeeds. It records the request time in VerifyPreferences and saves
     * the normalised phone and the password as typed, without digit conversion. It then opens the
     * verify-code screen for that phone.
     */
    private void onResendCodeResponse(BaseServerResponse baseServerResponse)
            {
                VerifyPreferences.getInstance().setDateRequestCode(Calendar.getInstance().getTimeInMillis());
                getView().dismissLoadingDialog();
                String phone = DigitUtils.convertArabicToEnglish(getView().getUserName());
                getModel().setVerificationMobileAtSharedPreference(phone);
                String pass = getView().getPassWord();
                getModel().savePasswordAtSharedPreference(pass);

                getView().showVerifyCodeFragment(phone);

            }

}
