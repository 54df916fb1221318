/*
 * Runs the second step of changing the phone number. The user types a code for the number passed
 * in through newInstance while a five-minute countdown runs. onViewCreated binds the widgets,
 * hands the number to a new VerifyCodePresenterImpl and starts it. The presenter then drives the
 * screen through the view methods, which read, validate or shake the single code field, show the
 * title and timer, and post an end-of-verification event. Send clicks go to the presenter, while
 * the back image is handled inside the fragment.
 */
package com.sollevan.ok.fragment.user.changePhoneNumberStepTwo;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.sollevan.ok.R;
import com.sollevan.ok.base.BaseFragment;
import com.sollevan.ok.customview.CustomButton;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.model.eventbus.EventBusEndVerificationChangePhone;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.rengwuxian.materialedittext.validation.METValidator;
import org.greenrobot.eventbus.EventBus;

public class VerifyCodeChangePhoneFragment extends BaseFragment implements VerifyCodeContract.VerifyCodeView {

    private VerifyCodeContract.VerifyCodePresenter presenter;

    @BindView(R.id.edittext_verify_code_code)
    MaterialEditText etVerifyCode;

    @BindView(R.id.button_verify_code_send)
    CustomButton btnSendCode;

    @BindView(R.id.textview_verify_code_chronometer)
    CustomTextView tvChronometer;

    @BindView(R.id.textview_verify_code_topTitle)
    CustomTextView tvTopTitle;

    CountDownTimer countDownTimer;

    /**
     * The number is stored under "mobile", the same key that onViewCreated reads back.
     */
    public static VerifyCodeChangePhoneFragment newInstance(String phoneNumber) {
        Bundle args = new Bundle();
        args.putString("mobile", phoneNumber);
        VerifyCodeChangePhoneFragment fragment = new VerifyCodeChangePhoneFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_verify_code_change_mobile, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pan mode moves the window instead of resizing it when the keyboard opens over the code
        // field.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ButterKnife.bind(this, view);
        presenter = new VerifyCodePresenterImpl(this);

        // Without arguments no number reaches the presenter, but start() is still called.
        if (getArguments() != null)
            presenter.setMobile(getArguments().getString("mobile"));


        // The number is handed over before start(), so it is already set when the presenter
        // starts.
        presenter.start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps it across configuration changes, while the view and
        // presenter are rebuilt in onViewCreated.
        setRetainInstance(true);
    }

    @OnClick({R.id.button_verify_code_send, R.id.imageview_verify_code_change_mobile_toolbar_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_verify_code_send:
                presenter.onSendClick();
                break;
            case R.id.imageview_verify_code_change_mobile_toolbar_back:
                goBack();
                break;
        }
    }

    @Override
    public String getFieldText(VerifyCodeContract.VerifyField field) {
        switch (field) {
            case Code:
                return etVerifyCode.getText().toString();
        }
        // Empty text is returned for any field the switch does not cover.
        return "";
    }

    @Override
    public void setFieldValidator(VerifyCodeContract.VerifyField field, METValidator validator) {
        switch (field) {
            case Code:
                etVerifyCode.b(validator);
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its ticks no longer write to the chronometer after the fragment
        // is destroyed.
        countDownTimer.cancel();
    }

    @Override
    public Boolean validateField(VerifyCodeContract.VerifyField field) {
        switch (field) {
            case Code:
                return etVerifyCode.b();
        }
        return false;
    }

    @Override
    public void shakeField(VerifyCodeContract.VerifyField field) {
        switch (field) {
            case Code:
                YoYo.with(Techniques.Tada).playOn(etVerifyCode);
                break;
        }
    }

    @Override
    public void postEndVerification() {
        // Passes a fresh EventBusEndVerificationChangePhone to the default EventBus instance.
        EventBus.getDefault().d(new EventBusEndVerificationChangePhone());
    }

    @Override
    public void startCountdown() {
        // Counts down 300000 ms, which is five minutes, and fires onTick about once every 1000 ms.
        countDownTimer = new CountDownTimer(300000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Splits the remaining time into zero-padded minutes and seconds. For example,
                // 125000 ms gives 125 s, which is minute 2 and second 5, shown as "02 : 05".
                long second = (millisUntilFinished / 1000) % 60;
                long minute = ((millisUntilFinished / 1000) / 60);
                String minuteString = minute < 10 ? "0" + minute : minute + "";
                String secondString = second < 10 ? "0" + second : second + "";
                tvChronometer.setText(minuteString + " : " + secondString);
            }

            @Override
            public void onFinish() {
                // Any exception from this call is discarded, so the timer finishing cannot throw
                // out of onFinish.
                try {
                    getFragmentManager().b();
                } catch (Exception ignored) {
                }
            }
        }.start();
    }

    @Override
    public void setTopTitle(String phoneNumber) {
        // The string resource is a format pattern that is filled with the phone number.
        tvTopTitle.setText(String.format(getString(R.string.fragment_verify_code_top_text), phoneNumber));

    }
}
