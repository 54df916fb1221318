/*
 * Drives password recovery in two phases: start() prepares the screen, then sendCode() validates
 * the fields, builds a JSON body and posts it. The mobile number should be set before start(),
 * because the title is read from it there; the language is read only in sendCode(). Field rules
 * are attached to the view once, and the view applies them whenever it is asked to validate a
 * field. The request runs on the io scheduler and its outcome returns on the main thread. There
 * progress is hidden, and either the server message is shown and verification ends, or an error
 * message is shown.
 */
package com.sollevan.ok.ui.fragment.user.recoverPassword;

import com.sollevan.ok.R;
import com.sollevan.ok.base.RetrofitFactory;
import com.sollevan.ok.base.ServerResponseCheck;
import com.sollevan.ok.data.retrofit.MasterDataApi;
import com.sollevan.ok.domain.entities.BaseServerResponse;
import com.sollevan.ok.domain.entities.webapiresponse.GetCountryAndLanguageResponse;
import com.sollevan.ok.ui.fragment.user.recoverPassword.RecoverPassContract.RecoverField;
import com.sollevan.ok.utility.DigitUtils;
import com.sollevan.ok.utility.InputValidator;
import com.sollevan.ok.utility.SecurityHelper;

import org.json.JSONException;
import org.json.JSONObject;

import app.answer.AppConstants;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Checks the code and the new password, then sends them with the mobile number to the password
 * recovery service; on success the verification flow ends.
 */
final class RecoverPassPresenterImpl implements RecoverPassContract.RecoverPassPresenter {

    /**
     * Content type of the request body; the JSON text is encoded with the charset named here.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final RecoverPassContract.RecoverPassView view;
    /**
     * Read in start() for the title and again in sendCode() for the body.
     */
    private String mobile;
    /**
     * May stay null. The country code is then null, and org.json drops a key whose value is null,
     * so that key is left out of the body.
     */
    private GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean language;

    RecoverPassPresenterImpl(RecoverPassContract.RecoverPassView view) {
        this.view = view;
    }

    @Override
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    @Override
    public void setLanguage(GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean language) {
        this.language = language;
    }

    @Override
    public void start() {
        view.setTopTitle(mobile);
        view.setFieldValidators(RecoverField.Code, notEmpty(view.getString(R.string.validation_code_can_not_empty)));
        // Both password fields need non-blank text and at least 8 characters; the code field needs
        // only non-blank text.
        view.setFieldValidators(RecoverField.Pass, notEmpty(view.getString(R.string.pass_can_not_empty)),
                minLength(view.getString(R.string.password_8_character)));
        view.setFieldValidators(RecoverField.PassRetype, notEmpty(view.getString(R.string.repeat_pass_can_not_empty)),
                minLength(view.getString(R.string.password_repeat_8_character)));
        view.startCountDown();
    }

    @Override
    public void sendCode() {
        // A failing field returns before any request is made, so the fields after it are not
        // checked on this tap.
        for (RecoverField field : RecoverField.values()) {
            if (!view.validateField(field)) {
                view.shakeField(field);
                return;
            }
        }
        final String pass = view.getFieldText(RecoverField.Pass);
        // The match rule is built on each tap because it captures the Pass text just read. For
        // example, 12345678 against 12345679 fails and the retype field shakes.
        if (!view.validatePasswordRetype(new InputValidator(view.getString(R.string.pass_isnot_same)) {
            @Override
            public boolean isValid(CharSequence text) {
                return pass.equals(text.toString());
            }
        })) {
            view.shakeField(RecoverField.PassRetype);
            return;
        }

        JSONObject body = new JSONObject();
        try {
            body.put("CountryAbbreviationCodeContact", language == null ? null : language.getCountryAbbreviationCode());
            body.put("PrimaryMobile", mobile);
            // Digits are turned into ASCII before sending. The password is converted before it is
            // encrypted, so Persian and ASCII digit input give the same plain text.
            body.put("VerificationCode", DigitUtils.convertArabicToEnglish(view.getFieldText(RecoverField.Code)));
            body.put("NewPassword", SecurityHelper.getInstance().encrypt(DigitUtils.convertArabicToEnglish(pass)));
        } catch (JSONException e) {
            // A failure is only printed; the request still goes out with whatever keys were
            // already added.
            e.printStackTrace();
        }

        view.showProgress(view.getString(R.string.loading));
        // A new Retrofit instance is built on every call. ServerResponseCheck runs after
        // observeOn, so it runs on the main thread, and any exception it throws goes to
        // onRecoveryError.
        new RetrofitFactory().initRetrofit(AppConstants.MAIN_URL).create(MasterDataApi.class)
                .icrmPasswordRecovery(RequestBody.create(JSON, body.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ServerResponseCheck<>())
                .subscribe(this::onRecoveryResponse, this::onRecoveryError);
    }

    /**
     * Runs on the main thread. A missing or empty server message shows nothing, but verification
     * ends either way.
     */
    private void onRecoveryResponse(BaseServerResponse response) {
        view.hideProgress();
        if (response.getMessage() != null && !response.getMessage().isEmpty())
            view.showMessage(response.getMessage());
        view.onEndVerification();
    }

    private void onRecoveryError(Throwable throwable) {
        view.hideProgress();
        // Falls back to the generic error string when the throwable carries no message.
        view.showMessage(throwable.getMessage() != null ? throwable.getMessage() : view.getString(R.string.error_occurred));
    }

    @Override
    public void goBack() {
        view.closeFragment();
    }

    private static InputValidator notEmpty(String message) {
        return new InputValidator(message) {
            @Override
            public boolean isValid(CharSequence text) {
                // Whitespace-only text fails because the text is trimmed first.
                return text.toString().trim().length() > 0;
            }
        };
    }

    private static InputValidator minLength(String message) {
        return new InputValidator(message) {
            @Override
            public boolean isValid(CharSequence text) {
                // Counts characters without trimming, so spaces count toward the 8; a 7-character
                // entry fails.
                return text.length() >= 8;
            }
        };
    }
}
