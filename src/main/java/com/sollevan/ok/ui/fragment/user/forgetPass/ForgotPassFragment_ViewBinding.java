/*
 * Binds the forgot-password fragment's views and click handlers, then releases them. The
 * constructor finds each required view by id in the inflated layout, assigns it to the fragment's
 * field, and routes both clickable views to the fragment's single onClick. unbind reverses every
 * step. It can run only once per binding.
 */
package com.sollevan.ok.ui.fragment.user.forgetPass;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomButton;
import com.sollevan.ok.customview.CustomTextView;

import me.torririo.ripplevalidatoredittext.RippleValidatorEditText;

public class ForgotPassFragment_ViewBinding
        implements Unbinder
{

    private ForgotPassFragment target;
    private View buttonSendCodeView;
    private View countryTargetView;

    /**
     * Each required lookup fails with an exception naming the field if the layout lacks that id,
     * so a layout change surfaces at bind time.
     */
    public ForgotPassFragment_ViewBinding(ForgotPassFragment target, View source) {
        this.target = target;
        View view;
        view = Utils.findRequiredView(source, R.id.fragment_forgot_pass_send, "field 'buttonSendCode' and method 'onClick'");
        target.buttonSendCode = Utils.castView(view, R.id.fragment_forgot_pass_send, "field 'buttonSendCode'", CustomButton.class);
        buttonSendCodeView = view;
        // The debouncing listener ignores repeat clicks that come in quick succession, which keeps
        // a double tap from sending two code requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.etMobile = Utils.findRequiredViewAsType(source, R.id.editText_forget_pass_mobile, "field 'etMobile'", RippleValidatorEditText.class);
        target.tvCountry = Utils.findRequiredViewAsType(source, R.id.fragment_forgot_pass_country, "field 'tvCountry'", CustomTextView.class);
        target.ivFlag = Utils.findRequiredViewAsType(source, R.id.fragment_forgot_pass_flag, "field 'ivFlag'", ImageView.class);
        target.tvCountryCode = Utils.findRequiredViewAsType(source, R.id.editText_login_country_code, "field 'tvCountryCode'", CustomTextView.class);
        // This view has no field; it is kept only so unbind can clear its listener.
        view = Utils.findRequiredView(source, R.id.fragment_forgot_pass_country_target, "method 'onClick'");
        countryTargetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ForgotPassFragment target = this.target;
        if (target == null) {
            // Clearing target first makes a second unbind call fail here instead of touching views
            // that were already released.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.buttonSendCode = null;
        target.etMobile = null;
        target.tvCountry = null;
        target.ivFlag = null;
        target.tvCountryCode = null;

        // Removing the listeners means the views no longer hold the fragment through the click
        // handlers.
        buttonSendCodeView.setOnClickListener(null);
        buttonSendCodeView = null;
        countryTargetView.setOnClickListener(null);
        countryTargetView = null;
    }
}
