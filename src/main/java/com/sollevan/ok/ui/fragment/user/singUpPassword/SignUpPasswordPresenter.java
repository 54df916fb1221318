/*
 * Runs the sign-up password flow. viewCreated syncs server time, attaches validators to both boxes
 * and fetches the rule text into the model. onSignUpClicked checks the password, the retype and
 * their match, then opens the rule dialog. Accepting the rule calls btnNextClicked, which encrypts
 * the password, builds the contact JSON from the session user and posts it. Success stores the
 * user and verify data and opens the verify screen, while errors branch on the server's status
 * code.
 */
package com.sollevan.ok.ui.fragment.user.singUpPassword;

import android.widget.Toast;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BasePresenter3;
import com.sollevan.ok.base.MasterApplication;
import com.sollevan.ok.base.ObservableRequest;
import com.sollevan.ok.base.ServerException;
import com.sollevan.ok.data.retrofit.HelpApi;
import com.sollevan.ok.data.retrofit.MasterDataApi;
import com.sollevan.ok.domain.entities.BaseServerResponse;
import com.sollevan.ok.domain.entities.Rule;
import com.sollevan.ok.domain.entities.User;
import com.sollevan.ok.domain.entities.webapiresponse.RuleResponse;
import com.sollevan.ok.domain.entities.webapiresponse.ServerResponse;
import com.sollevan.ok.utility.DigitUtils;
import com.sollevan.ok.utility.SecurityHelper;

import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;

final class SignUpPasswordPresenter
        extends BasePresenter3<SignUpContract.SignUpViewContract, SignUpContract.SignUpModelContract>
        implements SignUpContract.SignUpPresenterContract, SignUpContract.SignUpPresenterBase {
    /**
     * Reused for the server-time requests; sign-up builds its own instance with the extra true
     * flag.
     */
    private MasterDataApi masterDataApi;

    SignUpPasswordPresenter(SignUpContract.SignUpViewContract view) {
        super(view);
        masterDataApi = createRetrofit(MasterDataApi.class);
    }

    @Override
    public SignUpContract.SignUpModelContract getModelInstance() {
        return new SignUpPasswordModel(this);
    }


    @Override
    public void btnToolbarBackClicked() {
        getView().popBackStack();
    }

    @Override
    public void onSignUpClicked() {
        // Read before validation because it is needed as the comparison value for the match check.
        String password = getView().getInputBoxValue(SignUpContract.InputBoxField.Pass);

        // Checks run in order: password, then retype, then match. Only the first failure is
        // animated, and the dialog is never shown.
        if (!getView().validateInputBox(SignUpContract.InputBoxField.Pass)) {
            getView().animateInputBox(SignUpContract.InputBoxField.Pass);
            return;
        } else if (!getView().validateInputBox(SignUpContract.InputBoxField.PassRetype)) {
            getView().animateInputBox(SignUpContract.InputBoxField.PassRetype);
            return;
        } else if (!getView().validatePasswordFieldsForEqualText
                (me.torririo.ripplevalidatoredittext.ValidatorFactory.getValidator(
                        3,
                        getView().getStringFromResource(R.string.pass_isnot_same),
                        password)
                )) {
            getView().animateInputBox(SignUpContract.InputBoxField.PassRetype);
            return;
        }

        mView.showDialogRule();
    }

    @Override
    public void btnNextClicked() {
        String plainPassword = getView().getInputBoxValue(SignUpContract.InputBoxField.Pass);
        // Only the encrypted text goes into the request; the plain text is read again from the box
        // in onSignUpSuccess and stored there.
        String password = SecurityHelper.getInstance().encrypt(plainPassword);
        // Dismissed by onSignUpSuccess and by the status 4 and 5 branches of onSignUpError.
        getView().showLoadingDialog();
        // The session user must already hold the details entered on earlier screens; every field
        // below comes from it.
        User user = getModel().getSingletonSignUpUser();

        String primaryMobile = user.getPrimaryMobile();
        String firstName = user.getFirstname();
        String lastName = user.getLastname();
        int genderCode = user.getGenderCode();
        String email = user.getEmail();
        String cityId = user.getCityId();
        String nationalCode = user.getNationalCode();
        int educationCode = user.getEducationcode();
        String userCountry = user.getUserCountry();
        String userLanguage = user.getUserLanguage();

        JSONObject icrmContactJsonObject = new JSONObject();

        try {
            icrmContactJsonObject.put("PrimaryMobile", primaryMobile);
            icrmContactJsonObject.put("Firstname", firstName);
            icrmContactJsonObject.put("LastName", lastName);
            icrmContactJsonObject.put("GenderCode", genderCode);
            icrmContactJsonObject.put("Password", password);
            icrmContactJsonObject.put("MembershipCodeOfPresenter", "");
            icrmContactJsonObject.put("SendMethod", 930830000);

            //Optional field if value is bigger than 0 set them in json object
            if (email.length() > 0) {
                icrmContactJsonObject.put("Email", email);
            }

            icrmContactJsonObject.put("CityId", cityId);

            if (nationalCode.length() > 0) {
                icrmContactJsonObject.put("NationalCode", nationalCode);
            }

            if (educationCode > 0) {
                icrmContactJsonObject.put("EducationCode", educationCode);
            }

            icrmContactJsonObject.put("CountryAbbreviationCodeContact", userCountry);
            icrmContactJsonObject.put("LanguageAbbreviationCodeContact", userLanguage);
        } catch (Exception e) {
        }

        MasterDataApi reqMasApi = createRetrofit(MasterDataApi.class,true);
        // Server rejections arrive in onSignUpError as ServerException; other failures, such as
        // network errors, arrive there too.
        runTask(
                new ObservableRequest<BaseServerResponse>(this, reqMasApi.icrmSignUpContact(getBody(icrmContactJsonObject)))
                        .onResponse((this::onSignUpSuccess))
                        .onError(this::onSignUpError)
        );
    }

    private void onSignUpError(Throwable throwable, ObservableRequest<?> request) {

        if (throwable instanceof ServerException) {
            BaseServerResponse response = ((ServerException) throwable).getResponse();
            if (response != null) {

                // status values outside -1000..1000 are treated as 0
                long status = response.getSuccessStatus();
                // Clamping happens before the cast, so the int never holds a truncated long:
                // status 3 gives 3, while 5000 or -2000 give 0 and reach the default branch.
                int code = (int) (status > 1000 || status < -1000 ? 0 : status);

                switch (code) {
                    // Status 3 opens the verify screen directly with the mobile number in English
                    // digits; it does not save the user or the preferences the way onSignUpSuccess
                    // does.
                    case 3:
                        String phoneNumber = DigitUtils.convertArabicToEnglish(getModel().getSingletonSignUpUser().getPrimaryMobile());
                        getView().goToVerifyFragment(phoneNumber);
                        break;
                    case 4://The account is old, please enter a new name
                        getView().dismissLoadingDialog();
                        getView().toast(getView().getStringFromResource(R.string.account_is_old_please_input_new_name), Toast.LENGTH_LONG);
                        break;
                    case 5://The email is duplicated
                        getView().dismissLoadingDialog();
                        getView().toast(getView().getStringFromResource(R.string.error_repeat_email), Toast.LENGTH_LONG);
                        break;
                    default:
                        // Any other status shows the server's own message in a confirm dialog.
                        mView.showConfirmDialog(response.getMessage());
                        break;
                }
            }
        } else {
            // For failures that are not ServerException, the server time is requested again before
            // the shared onErrorTask handling runs.
            getTimeFromServer();
            onErrorTask(throwable, request);
        }
    }

    @Override
    public Rule mGetRule() {
        return getModel().getRule();
    }

    @Override
    public void viewCreated() {

        getTimeFromServer();

        // Both boxes get the same pair of validators from ValidatorFactory; only the messages
        // differ.
        getView().addInputBoxValidator(
                SignUpContract.InputBoxField.Pass,
                me.torririo.ripplevalidatoredittext.ValidatorFactory.getValidator(
                        4,
                        mView.getStringFromResource(R.string.password_8_character),
                        8),
                me.torririo.ripplevalidatoredittext.ValidatorFactory.getValidator(
                        2,
                        getView().getStringFromResource(R.string.pass_can_not_empty),
                        null)
        );

        getView().addInputBoxValidator(
                SignUpContract.InputBoxField.PassRetype,
                me.torririo.ripplevalidatoredittext.ValidatorFactory.getValidator(
                        4,
                        mView.getStringFromResource(R.string.password_repeat_8_character), 8),
                me.torririo.ripplevalidatoredittext.ValidatorFactory.getValidator(
                        2,
                        getView().getStringFromResource(R.string.repeat_pass_can_not_empty), null)

        );

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("RuleCode", 9);
        } catch (Exception e) {
            e.printStackTrace();
        }

        HelpApi helpApi = createRetrofit(HelpApi.class);
        // Only a success handler is registered, so the model keeps its current Rule unless a
        // response arrives.
        runTask(new ObservableRequest<RuleResponse>(this, helpApi.getRuleByRuleCode(getBody(jsonObject)))
                .onResponse(this::onRuleResponse));

    }

    private void onRuleResponse(RuleResponse ruleResponse) {
        Rule rule = ruleResponse.Data;
        getModel().setRule(rule);
    }


    /**
     * Called from viewCreated and again after a failed sign-up that was not a ServerException.
     */
    public void getTimeFromServer() {

        runTask(new ObservableRequest<ServerResponse>(this, masterDataApi.getTimeSpan(getBody(new JSONObject())))
                .onResponse(this::onTimeResponse));

    }

    private void onTimeResponse(ServerResponse response) {
        int timeSpan = response.Data.TimeSpan;
        Date date = new Date();
        // TimeSpan is in seconds. The cast to long comes before the multiply, so 2,000,000,000
        // seconds becomes 2,000,000,000,000 ms instead of overflowing int arithmetic.
        date.setTime((long) timeSpan * 1000);
        // Updates the application-wide epochTime that other code reads.
        MasterApplication.epochTime.setTime(date);
    }

    private void onSignUpSuccess(BaseServerResponse response) {
        getView().dismissLoadingDialog();
        getView().toast(getView().getStringFromResource(R.string.success_action), Toast.LENGTH_LONG);
        User user = getModel().getSingletonSignUpUser();
        getModel().saveUserInDb(user);
        String primaryMobile = DigitUtils.convertArabicToEnglish(user.getPrimaryMobile());
        // The plain password from the box is saved, not the encrypted one that was sent.
        getModel().savePasswordAtSharedPreference(getView()
                .getInputBoxValue(SignUpContract.InputBoxField.Pass));

        // The verify screen gets the number converted to English digits, while
        // setSendCodePhoneNumberToPreference below receives the number as entered.
        getView().goToVerifyFragment(primaryMobile);
        getModel().setMobileNumberForVerify(primaryMobile);
        // Records the device's current time in milliseconds as the moment the code was requested.
        getModel().setSendCodeTimeToPreference(Calendar.getInstance().getTimeInMillis());
        getModel().setSendCodePhoneNumberToPreference(user.getPrimaryMobile());
        getModel().setFlagShowFragmentVerifyCode(true);

    }

}
