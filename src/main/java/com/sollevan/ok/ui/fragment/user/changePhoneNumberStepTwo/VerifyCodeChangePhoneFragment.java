/*
 * Shows the verification screen for a phone change and implements the view interface the presenter
 * calls into. onViewCreated binds views, hands the mobile argument to the presenter, then calls
 * viewCreated, which starts the five-minute countdown; when the countdown ends, the fragment pops
 * itself off the back stack. Verify and back taps route through onClick. A successful verification
 * ends in backToLoginActivity, which logs out, clears FCM token state and restarts at login.
 */
package com.sollevan.ok.ui.fragment.user.changePhoneNumberStepTwo;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import app.filter.AppSettings;
import com.sollevan.ok.utility.InputBoxValidator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.customview.CustomButton;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.domain.entities.eventbus.EventBusEndVerificationChangePhone;
import com.sollevan.ok.domain.entities.eventbus.EventBusLoginToolbar;
import com.sollevan.ok.utility.UserSessionManager;
import com.google.firebase.iid.FirebaseInstanceId;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

public class VerifyCodeChangePhoneFragment extends CustomMasterFragment<ChangePhoneContract.ChangePhonePresenter> implements ChangePhoneContract.ChangePhoneView {


    @BindView(R.id.edittext_verify_code_code)
    MaterialEditText etVerifyCode;
    @BindView(R.id.button_verify_code_send)
    CustomButton btnSendCode;
    @BindView(R.id.textview_verify_code_chronometer)
    CustomTextView tvChronometer;


    /**
     * Set by initChronometer, which cancels any earlier timer first, and cancelled in onDestroy.
     */
    CountDownTimer countDownTimer;

    @BindView(R.id.textview_verify_code_topTitle)
    CustomTextView tvTopTitle;


    /**
     * Stores the number under the "mobile" key, which onViewCreated reads back.
     */
    public static VerifyCodeChangePhoneFragment newInstance(String mobile) {
        Bundle args = new Bundle();
        args.putString("mobile", mobile);
        VerifyCodeChangePhoneFragment verifyCodeFragment = new VerifyCodeChangePhoneFragment();
        verifyCodeFragment.setArguments(args);
        return verifyCodeFragment;
    }

    @Override
    public ChangePhoneContract.ChangePhonePresenter getPresenterInstance() {
        return new ChangePhonePresenterImpl(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_verify_code_change_mobile, container, false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pans the window to the focused box when the keyboard opens, instead of resizing the
        // layout.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Binding must come before the presenter calls, because viewCreated reaches etVerifyCode,
        // tvChronometer and tvTopTitle through this view.
        ButterKnife.bind(this, view);
        // The number must be set before viewCreated, which reads it for the top title; without
        // arguments the model keeps its empty default.
        if (getArguments() != null) {
            getPresenter().setPhoneNumberFromIntent(getArguments().getString("mobile"));
        }
        getPresenter().viewCreated();
        getMasterActivity().setupUI(true, view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this fragment instance, and so fields such as the timer, across configuration
        // changes.
        setRetainInstance(true);
    }

    @OnClick({R.id.imageview_verify_code_change_mobile_toolbar_back,
            R.id.button_verify_code_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageview_verify_code_change_mobile_toolbar_back:
                popBackStack();
                break;
            case R.id.button_verify_code_send:
                getPresenter().buttonVerifyClicked();
                break;
        }
    }

    @Override
    public String getInputBoxValue(ChangePhoneContract.InputBoxId inputBoxId) {
        switch (inputBoxId) {
            case Code:
                return etVerifyCode.getText().toString();
            default:
                // Any id other than Code yields an empty string.
                return "";
        }
    }

    @Override
    public void addInputBoxValidator(ChangePhoneContract.InputBoxId inputBoxId, InputBoxValidator inputBoxValidator) {
        switch (inputBoxId) {
            case Code:
                // Ids other than Code are ignored, so their validators are never attached.
                etVerifyCode.addValidator(inputBoxValidator);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        countDownTimer.cancel();
    }

    @Override
    public Boolean validateInputBox(ChangePhoneContract.InputBoxId inputBoxId) {
        switch (inputBoxId) {
            case Code:
                return etVerifyCode.validate();
            default:
                // Unhandled ids count as invalid, so buttonVerifyClicked would stop on them.
                return false;
        }
    }

    @Override
    public void animateInputBox(ChangePhoneContract.InputBoxId inputBoxId) {
        switch (inputBoxId) {
            case Code:
                YoYo.with(Techniques.Tada).playOn(etVerifyCode);
                break;
        }
    }

    @Override
    public void backToLoginActivity() {
        // Order: announce the end of verification, end the session, clear the stored FCM token and
        // its sent flag, then delete the Firebase instance id.
        EventBus.getDefault().post(new EventBusEndVerificationChangePhone());
        UserSessionManager.getInstance().logoutUser();
        AppSettings.getInstance().setFcmTokenSentStatus(false);
        AppSettings.getInstance().setFcmToken("");
        try {
            FirebaseInstanceId.getInstance().deleteInstanceId();
        } catch (IOException e) {
            e.printStackTrace();
        }
        toastySuccess(getActivity().getString(R.string.success_action));
        gotoActivityLogin();
        getActivity().finish();
    }

    @Override
    public void changeToolbarTitle(EventBusLoginToolbar event) {
        EventBus.getDefault().post(event);
    }

    @Override
    public void initChronometer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // 300000 ms with 1000 ms ticks gives a five-minute countdown updated once per second.
        countDownTimer = new CountDownTimer(300000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Example: 125400 ms left gives 125 s, then 2 min and 5 s, shown as "02 : 05".
                long totalSeconds = millisUntilFinished / 1000;
                long minutes = totalSeconds / 60;
                long seconds = totalSeconds % 60;
                String minutesText = minutes < 10 ? "0".concat(String.valueOf(minutes)) : String.valueOf(minutes);
                String secondsText = String.valueOf(seconds);
                String paddedSeconds = seconds < 10 ? "0".concat(secondsText) : secondsText;
                tvChronometer.setText(minutesText + " : " + paddedSeconds);
            }

            @Override
            public void onFinish() {
                try {
                    // Time ran out, so the screen leaves itself; any exception, such as when no
                    // fragment manager is attached, is ignored.
                    getFragmentManager().popBackStack();
                } catch (Exception ignored) {
                }
            }
        };

        countDownTimer.start();
    }

    @Override
    public void setTopTitle(String topTitle) {
        // The number is substituted into the verify_code_top_text format string.
        tvTopTitle.setText(String.format(getString(R.string.verify_code_top_text), topTitle));
    }

    @Override
    public void showError(String errorMessage) {
        // Each call builds and shows a new confirm dialog from the base class.
        showConfirmDialog(errorMessage).show();
    }
}
