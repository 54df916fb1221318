/*
 * Screen where the user enters a code sent to a mobile number. newInstance stores the number in
 * the arguments. onViewCreated binds the views, creates a VerifyCodePresenterImpl around this
 * fragment, hands it the number and only then starts it. The presenter drives the screen through
 * the VerifyCodeView methods: reading, validating and shaking the code field, setting the title,
 * revealing the input, running the countdown and opening LoyaltyActivity. Most text and visibility
 * changes are posted to the activity's UI thread, and the countdown timer is cancelled when the
 * fragment is destroyed.
 */
package com.sollevan.ok.fragment.user.verifycode;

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
import com.sollevan.ok.activity.loyalty.LoyaltyActivity;
import com.sollevan.ok.base.BaseFragment;
import com.sollevan.ok.customview.CustomButton;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.fragment.user.verifycode.contract.InputField;
import com.sollevan.ok.fragment.user.verifycode.contract.VerifyCodePresenter;
import com.sollevan.ok.fragment.user.verifycode.contract.VerifyCodeView;
import com.rengwuxian.materialedittext.MaterialEditText;

/**
 * Fragment for verifying the user with a code sent to their mobile number
 */
public class VerifyCodeFragment extends BaseFragment implements VerifyCodeView {

    //region Views
    @BindView(R.id.button_verify_code_send)
    CustomButton btnSendCode;
    @BindView(R.id.edittext_verify_code_code)
    MaterialEditText etVerifyCode;
    @BindView(R.id.textview_verify_code_chronometer)
    CustomTextView tvChronometer;
    @BindView(R.id.textview_verify_code_topTitle)
    CustomTextView tvTopTitle;
    //endregion

    //region Variables
    private VerifyCodePresenter presenter;
    /**
     * Assigned only when startCountdown takes its timer branch; until then it stays null.
     */
    CountDownTimer countDownTimer;
    //endregion


    //region RETURN NEW INSTANCE
    public static VerifyCodeFragment newInstance(String mobile) {
        Bundle args = new Bundle();
        args.putString("mobile", mobile);
        VerifyCodeFragment fragment = new VerifyCodeFragment();
        fragment.setArguments(args);
        return fragment;
    }
    //endregion

    //region LIFECYCLE OF FRAGMENT
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_verify_code, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        presenter = new VerifyCodePresenterImpl(this);
        if (getArguments() != null) {
            // setMobile runs before start, so the number is already set when the presenter starts.
            // The arguments are null if the fragment was not created through newInstance.
            presenter.setMobile(getArguments().getString("mobile"));
        }
        presenter.start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }
    //endregion

    //region ON CLICK EVENT
    @OnClick({R.id.button_verify_code_send, R.id.imageview_verify_code_toolbar_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_verify_code_send:
                //send entered Code ..
                presenter.onSendClicked();
                break;
            case R.id.imageview_verify_code_toolbar_back:
                //go back to previous fragment..
                presenter.onBackClicked();
                break;
        }
    }
    //endregion

    //region VERIFY CODE IMPLEMENTATION METHOD
    @Override
    public String getFieldText(InputField field) {
        // Any field other than Code returns this initial text.
        String text = "";
        switch (field) {
            case Code:
                text = etVerifyCode.getText().toString();
                break;
        }
        return text;
    }

    @Override
    public void setFieldValidator(InputField field, com.rengwuxian.materialedittext.a.b_2 validator) {
        switch (field) {
            case Code:
                etVerifyCode.b(validator);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer is null when no countdown was started, for example when startCountdown got
        // intervals of 5.
        if (countDownTimer != null)
            countDownTimer.cancel();
    }

    @Override
    public Boolean isFieldValid(InputField field) {
        // Any field other than Code reports not valid.
        Boolean valid = false;
        switch (field) {
            case Code:
                valid = etVerifyCode.b();
                break;
        }
        return valid;
    }

    @Override
    public void shakeField(InputField field) {
        switch (field) {
            case Code:
                // Plays the Tada animation from AndroidViewAnimations on the code field.
                YoYo.with(Techniques.Tada).playOn(etVerifyCode);
                break;
        }
    }

    @Override
    public void openLoyaltyActivity() {
        Intent movetoNextActivity = new Intent(getActivity(), LoyaltyActivity.class);
        getActivity().startActivity(movetoNextActivity);
        // Finishing the host activity takes this screen off the stack, so pressing back in
        // LoyaltyActivity does not return here.
        getActivity().finish();
    }

    @Override
    public void startCountdown(long intervals, long durationMs) {

        // Maps intervals to a divisor. 0 becomes 5, and any other value becomes its distance from
        // 5, so 3 and 7 both give 2, 5 gives 0 and -3 gives 8.
        long newIntervals = (intervals == 0) ? 5 : Math.abs(5 - intervals);
        // Integer division; for example, 300 with newIntervals 2 gives 150. If intervals is 5,
        // newIntervals is 0 and remains is left at 0.
        long remains = (newIntervals == 0) ? 0 : durationMs / newIntervals;

        // Since newIntervals is never negative, only intervals of 0 or from 1 to 10 other than 5
        // start a timer; others show 00:00.
        if (newIntervals > 0 && newIntervals <= 5) {
            // The length in ms is abs(remains - 60) × 1000 × newIntervals, with a tick every
            // second. With durationMs 300 and intervals 3, remains is 150, giving 90 × 1000 × 2 =
            // 180000 ms.
            countDownTimer = new CountDownTimer(Math.abs(remains - 60) * 1000 * (newIntervals), 1000) {
                public void onTick(long millisUntilFinished) {

                    // Splits the remaining time into zero-padded minutes and seconds. For example,
                    // 179000 ms is 179 s, shown as 02 : 59.
                    long totalSeconds = millisUntilFinished / 1000;
                    long minutes = totalSeconds / 60;
                    long seconds = totalSeconds % 60;

                    String minutesFinish = minutes < 10 ? "0" + minutes : "" + minutes;
                    String secondFinish = seconds < 10 ? "0" + seconds : "" + seconds;

                    // getActivity() is dereferenced on every tick, so the fragment must still be
                    // attached while the timer runs.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tvChronometer.setText(minutesFinish + " : " + secondFinish);
                        }
                    });
                }

                public void onFinish() {
                    // Exceptions from the fragment manager call at the end of the countdown are
                    // caught and printed, so they do not propagate out of the timer callback.
                    try {
                        getFragmentManager().b();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }.start();
        } else {
            // Divisors outside 1 to 5 show a static 00:00, written without the spaces that onTick
            // puts around the colon.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    tvChronometer.setText("00:00");
                }
            });
        }

    }

    @Override
    public void setTopTitle(final String mobile) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The resource string is a format pattern that receives the mobile number.
                tvTopTitle.setText(String.format(getString(R.string.fragment_verify_code_top_text), mobile));
            }
        });
    }

    @Override
    public void showCodeInput() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Reveals the code field and changes the send button's label.
                etVerifyCode.setVisibility(View.VISIBLE);
                btnSendCode.setText("تایید");
            }
        });
    }

    //endregion

}
