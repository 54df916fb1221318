/*
 * Connects IdentifyWithSmsFragment's annotated fields to views in its layout and routes clicks to
 * its onClick. The constructor looks up each required view by id, casts it to the field's type and
 * writes the fragment's package-visible fields directly. It also attaches debounced click
 * listeners to the send button and the country row. unbind reverses all of this exactly once.
 */
package com.sollevan.ok.ui.fragment.jv.identifyWithSms;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomButton;
import com.sollevan.ok.customview.CustomTextView;

import me.torririo.ripplevalidatoredittext.RippleValidatorEditText;

public class IdentifyWithSmsFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which is how a second unbind is detected.
     */
    private IdentifyWithSmsFragment target;

    /**
     * Kept so that unbind can detach this view's click listener.
     */
    private View viewSendVerifyCode;
    private View viewCountryTarget;

    @UiThread
    public IdentifyWithSmsFragment_ViewBinding(final IdentifyWithSmsFragment target, View source) {
        this.target = target;

        View view;
        // Fails when the id is absent or the view has a different type; the description string
        // names the field in that error.
        target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.fragment_identify_with_sms_number, "field 'etPhoneNumber'", RippleValidatorEditText.class);
        view = Utils.findRequiredView(source, R.id.fragment_identify_with_sms_send_verify_code, "field 'btnSend' and method 'onClick'");
        target.btnSend = Utils.castView(view, R.id.fragment_identify_with_sms_send_verify_code, "field 'btnSend'", CustomButton.class);
        viewSendVerifyCode = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession before forwarding
        // one to the fragment's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvCountryCode = Utils.findRequiredViewAsType(source, R.id.fragment_identify_with_sms_country_code, "field 'tvCountryCode'", CustomTextView.class);
        target.tvCountry = Utils.findRequiredViewAsType(source, R.id.fragment_identify_with_sms_country, "field 'tvCountry'", CustomTextView.class);
        target.ivFlag = Utils.findRequiredViewAsType(source, R.id.fragment_identify_with_sms_flag, "field 'ivFlag'", ImageView.class);
        // The same view serves as both the countryView field and a click source.
        view = Utils.findRequiredView(source, R.id.fragment_identify_with_sms_country_target, "field 'countryView' and method 'onClick'");
        target.countryView = Utils.castView(view, R.id.fragment_identify_with_sms_country_target, "field 'countryView'", ViewGroup.class);
        viewCountryTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        IdentifyWithSmsFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the retained fragment let go of views that belonged to the
        // destroyed layout.
        target.etPhoneNumber = null;
        target.btnSend = null;
        target.tvCountryCode = null;
        target.tvCountry = null;
        target.ivFlag = null;
        target.countryView = null;

        viewSendVerifyCode.setOnClickListener(null);
        viewSendVerifyCode = null;
        viewCountryTarget.setOnClickListener(null);
        viewCountryTarget = null;
    }
}
