/*
 * Fragment that shows the code entry field, a countdown, a length counter and a single button, and
 * forwards user input to OtpCodePresenter. On view creation it binds widgets, hands the phone
 * number from its arguments to the presenter, lets the presenter set up validators, the timer and
 * the max length, and then starts listening to text changes. The presenter drives the screen back
 * through the view contract: timer start, title text, switching between code entry and the retry
 * state, and posting EventBus events. The countdown's end flips the presenter's finished flag,
 * which changes what the button does.
 */
package com.sollevan.ok.ui.fragment.user.OTP.OtpCode;

import com.jakewharton.rxbinding2.widget.RxTextView;

import com.sollevan.ok.utility.InputBoxValidator;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.customview.CustomButton;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.domain.entities.eventbus.EventBusEndVerification;
import com.sollevan.ok.domain.entities.eventbus.EventBusLoginToolbar;
import com.sollevan.ok.ui.activity.login.LoginActivity;
import com.sollevan.ok.ui.fragment.user.OTP.OtpCode.OtpCodeContracts.OtpCodePresenterContract;
import com.sollevan.ok.ui.fragment.user.OTP.OtpCode.OtpCodeContracts.OtpCodeViewContract;
import com.sollevan.ok.ui.fragment.user.OTP.OtpCode.OtpCodeContracts.OtpInputBox;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.text.MessageFormat;

import org.greenrobot.eventbus.EventBus;

public class OtpCodeFragment extends CustomMasterFragment<OtpCodePresenterContract>
        implements OtpCodeViewContract
{
    /**
     * Kept so onDestroy can cancel it; a later initChronometer cancels the earlier timer before
     * replacing the reference.
     */
    private CountDownTimer countDownTimer;
    /**
     * Receives the ButterKnife binding for the widgets below.
     */
    private Unbinder mUnbinder;

    @BindView(R.id.fragment_otp_code_verify_code)
    MaterialEditText etVerifyCode;

    @BindView(R.id.fragment_otp_code_login)
    CustomButton btnSendCode;

    @BindView(R.id.fragment_otp_code_chronometer)
    CustomTextView tvChronometer;

    @BindView(R.id.fragment_otp_code_top_title)
    CustomTextView tvTopTitle;
    @BindView(R.id.fragment_otp_code_length)
    CustomTextView codeLengthView;

    public OtpCodeFragment()
    {
    }

    /**
     * Stores the phone number under the "mobile" argument key; onViewCreated reads the same key.
     */
    public static OtpCodeFragment newInstance(String mobile)
    {
        Bundle args = new Bundle();
        args.putString("mobile", mobile);
        OtpCodeFragment fragment = new OtpCodeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public OtpCodePresenter getPresenterInstance()
    {
        return new OtpCodePresenter(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_otp_code, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Binding must happen before any presenter call, because viewCreated immediately touches
        // etVerifyCode through setVerifyMaxCharacter.
        mUnBinder = ButterKnife.bind(this, view);
        if (getArguments() != null)
        {
            // Runs before viewCreated so the presenter's getUserPhone already returns this number
            // when it builds the title.
            getPresenter().setPhoneNumberFromIntent(getArguments().getString("mobile"));
        }


        getPresenter().viewCreated();

        // Subscribed after viewCreated, so the model's digit count is already set when the first
        // value arrives; RxBinding emits the current text on subscribe as well as on each change.
        addDispose(RxTextView.textChanges(etVerifyCode).subscribe(codeText ->
                mPresenter.onVerifyCodeChanged(codeText)));


        if (getMasterActivity() != null) getMasterActivity().setupUI(true, view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Keeps this fragment instance, and with it the presenter and running timer, across
        // activity recreation.
        setRetainInstance(true);
    }

    @Override
    public String getInputBoxValue(OtpInputBox inputBox)
    {
        switch (inputBox)
        {
            case Code:
                return etVerifyCode.getText().toString();
            default:
                return "";
        }
    }

    @Override
    public void setVerifyMaxCharacter(int verifyDigitsCount)
    {
        // Counter text puts the maximum first and the typed length second, e.g. a limit of 5 with
        // 3 digits typed shows "5 / 3".
        addDispose(RxTextView.textChanges(etVerifyCode).subscribe((sequence) ->
        {
            if (sequence != null)
                codeLengthView.setText(String.format("%d / %d", verifyDigitsCount, sequence.toString().length()));
        }));
        InputFilter[] filters = new InputFilter[1];
        // Caps input at the digit count, so onVerifyCodeChanged never sees a longer string.
        filters[0] = new InputFilter.LengthFilter(verifyDigitsCount);
        etVerifyCode.setFilters(filters);

    }

    @Override
    public void addInputBoxValidator(OtpInputBox inputBox,
                                     InputBoxValidator validator)
    {
        switch (inputBox)
        {
            case Code:
                etVerifyCode.addValidator(validator);
                break;
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if (this.countDownTimer != null)
        {
            countDownTimer.cancel();
        }
    }

    @Override
    public Boolean validateInputBox(OtpInputBox inputBox)
    {
        switch (inputBox)
        {
            case Code:
                return etVerifyCode.validate();
            default:
                return false;
        }
    }

    @Override
    public void animateInputBox(OtpInputBox inputBox)
    {
        switch (inputBox)
        {
            case Code:
                YoYo.with(Techniques.Tada).playOn(etVerifyCode);
                break;
        }
    }

    @Override
    public void backToLoginActivity()
    {
        // A detached fragment has no activity to start from, so the call becomes a no-op.
        if (getActivity() == null) return;

        Intent intent = new Intent(getActivity(), LoginActivity.class);
        getActivity().startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void changeToolbarTitle(EventBusLoginToolbar eventBusLoginToolbar)
    {
        EventBus.getDefault().post(eventBusLoginToolbar);
    }

    @Override
    public void initChronometer(final long countDown)
    {
        if (getActivity() == null) return;

        // Cancelling first means at most one timer ticks even when a resend restarts the
        // countdown.
        if (countDownTimer != null) countDownTimer.cancel();

        // Ticks every 1000 ms, for example 125000 ms left gives 125 seconds, minute 2 and second
        // 5, shown as "02 : 05".
        if (countDown > 0L) countDownTimer = new CountDownTimer(countDown, 1000L)
        {
            public final void onTick(long millisUntilFinished)
            {
                long seconds = (millisUntilFinished / 1000L);
                long minute = (seconds / 60L);
                long second = seconds % 60;
                String minutePart = minute < 10L ? ("0" + minute) : String.valueOf(minute);
                String secondPart = String.valueOf(second);
                if (second < 10L) secondPart = ("0" + second);
                try
                {
                    if (getActivity() == null) return;
                    final String minuteText = minutePart;
                    final String secondText = secondPart;
                    getActivity().runOnUiThread(() -> this.updateText(minuteText, secondText));
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }

            private void updateText(String minute, String second)
            {
                tvChronometer.setText(MessageFormat.format("{0} : {1}", minute, second));
            }

            // Marks the code as expired in the model, so the next button press resends instead of
            // submitting.
            public final void onFinish()
            {
                mPresenter.setChronometerFinished(true);

                try
                {
                    showRetrySendCode();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }.start();
        else getActivity().runOnUiThread(() -> tvChronometer.setText("00:00"));
    }

    @Override
    public void setTopTitle(String verifyCodeMobile)
    {
        if (getActivity() == null) return;
        // Moves a leading plus sign to the end, e.g. "+1234" becomes "1234+", before it is
        // inserted into the title format string.
        if (verifyCodeMobile.contains("+")) {
            verifyCodeMobile = verifyCodeMobile.replace("+","");
            verifyCodeMobile = verifyCodeMobile.concat("+");
        }
        final String[] finalMobileNumber = {verifyCodeMobile};
        getActivity().runOnUiThread(() -> tvTopTitle.setText(String.format(getString(R.string
                .verify_code_top_text), finalMobileNumber[0])));
    }

    @Override
    public void showRetrySendCode()
    {
        // Hides code entry and relabels the button; showSendCode reverses both changes.
        tvTopTitle.setText(getString(R.string.verification_time_limit));
        etVerifyCode.setVisibility(View.GONE);
        btnSendCode.setText(getStringFromResource(R.string.request_retry_code));
    }

    @Override
    public void showSendCode()
    {
        if (getActivity() == null) return;
        getActivity().runOnUiThread(() ->
        {
            etVerifyCode.setVisibility(View.VISIBLE);
            btnSendCode.setText(getStringFromResource(R.string.confirm));
        });
    }

    @Override
    public void changeEventBusVerification(Boolean shouldFinishInitActivity)
    {
        // Always constructed with true; only the card flag comes from the login response.
        EventBusEndVerification eventBusEndVerification = new
                EventBusEndVerification(true);
        eventBusEndVerification.setHasCard(shouldFinishInitActivity);
        EventBus.getDefault().post(eventBusEndVerification);
    }

    @OnClick({R.id.fragment_otp_code_login})
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.fragment_otp_code_login:
                getPresenter().buttonVerifyClicked();
                break;
        }

    }
}
