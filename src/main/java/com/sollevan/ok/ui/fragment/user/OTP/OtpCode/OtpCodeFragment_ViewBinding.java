package com.sollevan.ok.ui.fragment.user.OTP.OtpCode;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomButton;
import com.sollevan.ok.customview.CustomTextView;
import com.rengwuxian.materialedittext.MaterialEditText;

/**
 * Wires OtpCodeFragment's annotated fields and click handler to views in an inflated layout, and
 * clears them again on unbind. The constructor looks up each required view by id and casts it to
 * the field's type, and attaches a click listener to the login button that calls the fragment's
 * onClick. unbind must be called at most once per binding; it nulls every field and removes the
 * listener.
 */
public class OtpCodeFragment_ViewBinding implements Unbinder
{
    private OtpCodeFragment fragment;
    /**
     * Kept only so unbind can detach the click listener.
     */
    private View loginButton;

    public OtpCodeFragment_ViewBinding(OtpCodeFragment fragment, View source)
    {
        this.fragment = fragment;
        // Required fields
        fragment.codeLengthView = Utils.findRequiredViewAsType(source, R.id.fragment_otp_code_length , "field 'codeLengthView'",
                CustomTextView.class);
        fragment.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.fragment_otp_code_verify_code,
                "field 'etVerifyCode'", MaterialEditText.class);
        View view = Utils.findRequiredView(source, R.id.fragment_otp_code_login,
                "field 'btnSendCode' and method 'onClick'");
        fragment.btnSendCode = Utils.castView(view, R.id.fragment_otp_code_login, "field 'btnSendCode'",
                CustomButton.class);
        loginButton = view;
        // The debouncing listener drops rapid repeat taps, so a double tap cannot start two verify
        // requests.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public final void doClick(View clickedView)
            {
                fragment.onClick(clickedView);
            }
        });
        fragment.tvChronometer = Utils.findRequiredViewAsType(source, R.id.fragment_otp_code_chronometer,
                "field 'tvChronometer'", CustomTextView.class);
        fragment.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.fragment_otp_code_top_title,
                "field 'tvTopTitle'", CustomTextView.class);
    }

    @Override
    public void unbind()
    {
        OtpCodeFragment fragment = this.fragment;
        if (fragment == null)
        {
            // A second unbind fails loudly instead of silently touching fields that are already
            // null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        else
        {
            this.fragment = null;
            fragment.codeLengthView = null;
            fragment.etVerifyCode = null;
            fragment.btnSendCode = null;
            fragment.tvChronometer = null;
            fragment.tvTopTitle = null;
            loginButton.setOnClickListener(null);
            loginButton = null;
        }
    }
}
