/*
 * Shows the verification-code screen: a code field, a button that either confirms the code or asks
 * for a new one, a countdown, and a title holding the phone number. Clicks and lifecycle events go
 * to the presenter, which calls back through the view methods here. The phone number arrives in
 * the arguments under "mobile" and reaches the presenter before viewCreated. When the countdown
 * ends, the fragment pops itself off the back stack.
 */
package com.sollevan.ok.ui.fragment.user.verifyCode;

import android.content.Intent;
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
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.customview.CustomButton;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.domain.entities.eventbus.EventBusLoginToolbar;
import com.sollevan.ok.ui.activity.login.LoginActivity;
import com.rengwuxian.materialedittext.MaterialEditText;

import org.greenrobot.eventbus.EventBus;

public class VerifyCodeFragment extends CustomMasterFragment<VerifyCodeContract.VerifyCodePresenter> implements VerifyCodeContract.VerifyCodeView {

    @BindView(R.id.fragment_verify_code_code)
    MaterialEditText etVerifyCode;

    @BindView(R.id.fragment_verify_code_send)
    CustomButton btnSendCode;

    @BindView(R.id.fragment_verify_code_chronometer)
    CustomTextView tvChronometer;

    @BindView(R.id.fragment_verify_code_top_title)
    CustomTextView tvTopTitle;

     private CountDownTimer countDownTimer;

    /**
     * The number travels in the arguments bundle so it survives the fragment being recreated.
     * onViewCreated reads it back under the same key.
     */
    public static VerifyCodeFragment newInstance(String phoneNumber) {
        Bundle args = new Bundle();
        args.putString("mobile", phoneNumber);
        VerifyCodeFragment fragment = new VerifyCodeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public VerifyCodeContract.VerifyCodePresenter getPresenterInstance() {
        return new VerifyCodePresenterImpl(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        return inflater.inflate(R.layout.fragment_verify_code, container, false);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before the presenter calls below, because viewCreated reaches back
        // into the bound views through initChronometer and setTopTitle.
        ButterKnife.bind(this, view);
        if (getArguments() != null) {
            getPresenter().setPhoneNumberFromIntent(getArguments().getString("mobile"));
        }
        getPresenter().viewCreated();
        getMasterActivity().setupUI(true,view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance, and so its timer field, across configuration changes instead of
        // rebuilding it.
        setRetainInstance(true);
    }

    /**
     * Both ids share one handler. The send button either confirms or re-requests, depending on the
     * presenter's timing check.
     */
    @OnClick({R.id.fragment_verify_code_send,R.id.fragment_verify_code_toolbar_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_verify_code_send:
                getPresenter().buttonVerifyClicked();
                break;

            case R.id.fragment_verify_code_toolbar_back:
                getPresenter().buttonToolbarBackPressed();
                break;
        }
    }

    @Override
    public String getInputBoxValue(VerifyCodeContract.InputBoxId inputBoxId) {
        switch (inputBoxId) {
            case Code:
                return etVerifyCode.getText().toString();
            default:
                return "";
        }
    }

    @Override
    public void addInputBoxValidator(VerifyCodeContract.InputBoxId inputBoxId, com.sollevan.ok.utility.InputBoxValidator inputBoxValidator) {
        switch (inputBoxId) {
            case Code:
                etVerifyCode.addValidator(inputBoxValidator);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a running countdown so it cannot tick into a dead view or pop the back stack after
        // the fragment is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public Boolean validateInputBox(VerifyCodeContract.InputBoxId inputBoxId) {

        switch (inputBoxId) {
            case Code:
                return etVerifyCode.validate();
            default:
                return false;
        }
    }

    @Override
    public void animateInputBox(VerifyCodeContract.InputBoxId inputBoxId) {

        switch (inputBoxId) {
            case Code:
                YoYo.with(Techniques.Tada).playOn(etVerifyCode);
                break;
        }
    }

    @Override
    public void backToLoginActivity() {
        // Finishing the host activity after starting login keeps the back button from returning to
        // this screen.
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        getActivity().startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void changeToolbarTitle(EventBusLoginToolbar eventBusLoginToolbar) {
        EventBus.getDefault().post(eventBusLoginToolbar);
    }

    // Counts down the rest of the five-minute code window and leaves the screen when it runs out.
    @Override
    public void initChronometer(long minutes, long second) {
        long min, sec;
        // min is the minutes left out of five. 0 elapsed gives 5, 2 elapsed gives 3, and 5 or more
        // gives 0 after the clamp below.
        if (minutes == 0) min = 5;
        else
            min = 5 - minutes;
        if (min < 0)
            min = 0;

        // Traced: minutes 2 and second 30 give min 3, remaining_sec 60 - 30 / 3 = 50, and sec 150,
        // so the timer runs 150000 ms. When min is 0 the division is skipped, so nothing divides
        // by zero.
        long remaining_sec = min > 0 ? 60 - second / min : 0;

        sec = Math.abs(remaining_sec) * min;
        // min is between 1 and 5 only while the window is open; otherwise "00:00" is shown.
        if (min > 0 && min <= 5) {
            // Ticks once a second. The field keeps this timer so onDestroy can cancel it.
            countDownTimer = new CountDownTimer(sec * 1000, 1000) {
                public void onTick(long millisUntilFinished) {

                    long milliseconds = millisUntilFinished;
                    // Splits the remaining time into zero-padded minutes and seconds; for example,
                    // 150000 ms becomes "02 : 30".
                    long sec = (milliseconds / 1000);
                    long min = sec / 60;

                    final long seconds = sec % 60;

                    final String minutetext = (min < 10) ? "0" + min : String.valueOf(min);
                    final String sectext = (seconds < 10) ? "0" + seconds : String.valueOf(seconds);

                    try {
                        // The text change is posted to the UI thread. If the fragment is detached,
                        // getActivity() returns null, and the exception is caught and printed.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tvChronometer.setText(minutetext + " : " + sectext);
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                public void onFinish() {
                    try {
                        // Time ran out, so the screen removes itself. A failure such as a null
                        // fragment manager after detaching is only printed.
                        getFragmentManager().popBackStack();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }.start();
        } else {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    tvChronometer.setText("00:00");
                }
            });
        }
    }

    @Override
    public void setTopTitle(String mobile) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Fills the phone number into the formatted title string on the UI thread.
                tvTopTitle.setText(String.format(getString(R.string.verify_code_top_text), mobile));
            }
        });
    }

    @Override
    public void showRetrySendCode() {
        // Runs without runOnUiThread, so callers must already be on the main thread. It hides the
        // code field and relabels the button for a new request.
        tvTopTitle.setText(getString(R.string.verification_time_limit));
        etVerifyCode.setVisibility(View.GONE);
        btnSendCode.setText(getStringFromResource(R.string.request_retry_code));
    }

    @Override
    public void showSendCode(){
        // Undoes showRetrySendCode: the code field comes back and the button reads confirm again.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                etVerifyCode.setVisibility(View.VISIBLE);
                btnSendCode.setText(getStringFromResource(R.string.confirm));
            }
        });
    }
}
