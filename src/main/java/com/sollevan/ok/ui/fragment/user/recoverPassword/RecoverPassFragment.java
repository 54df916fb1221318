/*
 * Provides the password-recovery screen: a verification code field, new password and retype
 * fields, a countdown and a title that shows the mobile number. newInstance packs the mobile
 * number and language bean into the arguments. onViewCreated binds the views, creates the
 * presenter, passes it those values and then calls start. The presenter drives the screen through
 * the view methods: it reads text, attaches validators, validates fields, shakes invalid ones,
 * starts the countdown and sets the title. Each per-field method switches on RecoverField, which
 * maps Code, Pass and PassRetype to the three edit texts.
 */
package com.sollevan.ok.ui.fragment.user.recoverPassword;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.sollevan.ok.R;
import com.sollevan.ok.base.BaseFragment;
import com.sollevan.ok.customview.CustomButton;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.ui.fragment.user.recoverPassword.RecoverPassContract.RecoverField;
import com.sollevan.ok.ui.fragment.user.recoverPassword.RecoverPassContract.RecoverPassPresenter;
import com.sollevan.ok.ui.fragment.user.recoverPassword.RecoverPassContract.RecoverPassView;
import com.sollevan.ok.domain.entities.eventbus.EventBusEndVerification;
import com.sollevan.ok.domain.entities.webapiresponse.GetCountryAndLanguageResponse;
import com.sollevan.ok.utility.InputValidator;

import me.torririo.ripplevalidatoredittext.RippleValidatorEditText;

import org.greenrobot.eventbus.EventBus;

public class RecoverPassFragment extends BaseFragment implements RecoverPassView {
    @BindView(R.id.edittext_recover_pass_code)
    RippleValidatorEditText etVerifyCode;
    @BindView(R.id.edittext_recover_pass_password)
    RippleValidatorEditText etNewPass;
    @BindView(R.id.edittext_recover_pass_password_retype)
    RippleValidatorEditText etNewPassRetype;
    @BindView(R.id.button_recover_pass_send)
    CustomButton btnSendCode;
    /**
     * Not bound by ButterKnife; startCountDown assigns it and onDestroy cancels it.
     */
    CountDownTimer countDownTimer;
    @BindView(R.id.textview_recover_pass_chronometer)
    CustomTextView tvChronometer;
    @BindView(R.id.textview_recover_pass_top_title)
    CustomTextView tvTopTitle;

    private RecoverPassPresenter presenter;

    /**
     * The arguments are stored under "mobile" and "language" and read back in onViewCreated.
     */
    public static RecoverPassFragment newInstance(String mobile, GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean languageBean) {
        Bundle args = new Bundle();
        args.putString("mobile", mobile);
        args.putParcelable("language", languageBean);

        RecoverPassFragment fragment = new RecoverPassFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recover_pass, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        presenter = new RecoverPassPresenterImpl(this);
        // Arguments are null when the fragment is built without newInstance; the presenter then
        // starts without a mobile number or language.
        if (getArguments() != null) {
            presenter.setMobile(getArguments().getString("mobile"));
            presenter.setLanguage(getArguments().getParcelable("language"));
        }
        presenter.start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance reaches onDestroy only on final removal, so the countdown keeps
        // running across configuration changes.
        setRetainInstance(true);
    }

    // Five-minute countdown shown as "mm : ss"; leaves the screen when it runs out.
    @Override
    public void startCountDown() {
        // Total of 300 seconds, ticking once per second.
        countDownTimer = new CountDownTimer(300 * 1000, 1000) {

            public void onTick(long millisUntilFinished) {

                // Example: 125000 ms left gives 125 s, so minute is 2 and second is 5, shown as
                // "02 : 05".
                long minute = (millisUntilFinished / 1000) / 60;
                long second = +((millisUntilFinished / 1000) % 60);
                // Values below 10 get a leading zero so both parts always show two digits.
                String minuteString = minute < 10 ? "0" + minute : minute + "";
                String secondString = second < 10 ? "0" + second : second + "";
                tvChronometer.setText(minuteString + " : " + secondString);

            }

            public void onFinish() {
                try {
                    // When time runs out, the screen is popped off the back stack; any exception
                    // thrown while popping is ignored.
                    getFragmentManager().popBackStack();
                } catch (Exception e) {

                }

            }
        }.start();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops further ticks and prevents onFinish from popping the back stack after the fragment
        // is gone.
        countDownTimer.cancel();
    }

    @Override
    public void onEndVerification() {
        // Posts the end-of-verification event with false before the screen closes, for subscribers
        // to receive.
        EventBus.getDefault().post(new EventBusEndVerification(false));
        closeFragment();
    }

    @OnClick({R.id.button_recover_pass_send, R.id.imageview_recover_pass_toolbar_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_recover_pass_send:
                presenter.sendCode();
                break;
            case R.id.imageview_recover_pass_toolbar_back:
                presenter.goBack();
                break;
        }
    }

    @Override
    public String getFieldText(RecoverField field) {
        // Each case reads the current text of the matching edit text.
        String fieldText = "";
        switch (field) {
            case Code:
                fieldText = etVerifyCode.getText().toString();
                break;
            case Pass:
                fieldText = etNewPass.getText().toString();
                break;
            case PassRetype:
                fieldText = etNewPassRetype.getText().toString();
                break;
        }
        return fieldText;
    }

    @Override
    public void setFieldValidators(RecoverField field, InputValidator... validators) {
        switch (field) {
            case Code:
                etVerifyCode.addValidator(validators);
                break;
            case Pass:
                etNewPass.addValidator(validators);
                break;
            case PassRetype:
                etNewPassRetype.addValidator(validators);
                break;

        }
    }

    @Override
    public Boolean validateField(RecoverField field) {
        // Starts false, so a field with no matching case counts as invalid.
        Boolean isValid = false;
        switch (field) {
            case Code:
                isValid =  etVerifyCode.isValid(false);
                break;
            case Pass:
                isValid = etNewPass.isValid(false);
                break;
            case PassRetype:
                isValid = etNewPassRetype.isValid(false);
                break;
        }
        return isValid;
    }

    @Override
    public void shakeField(RecoverField field) {
        switch (field) {
            case Code:
                // The Tada animation plays on the chosen field to draw attention to it.
                YoYo.with(Techniques.Tada).playOn(etVerifyCode);
                break;
            case Pass:
                YoYo.with(Techniques.Tada).playOn(etNewPass);
                break;
            case PassRetype:
                YoYo.with(Techniques.Tada).playOn(etNewPassRetype);
                break;

        }

    }

    @Override
    public Boolean validatePasswordRetype(InputValidator validator) {
        // Checks the retype field against one validator passed in by the presenter, apart from the
        // validators added through setFieldValidators.
        return etNewPassRetype.validateWith(validator,false);
    }

    @Override
    public void setTopTitle(String mobile) {
        // The mobile number fills the placeholder in the title string resource.
        tvTopTitle
                .setText(String.format(getString(R.string.fragment_recover_pass_top_text), mobile));
    }
}
