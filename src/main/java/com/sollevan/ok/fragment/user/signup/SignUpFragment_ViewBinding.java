/*
 * Connects SignUpFragment's widget fields to views in its layout and wires the button clicks. The
 * constructor looks up each required view by id in source and casts it to the field's type. It
 * also sets a DebouncingOnClickListener on the birth-date, register and city buttons that forwards
 * to target.onClick. unbind reverses this: it nulls the fields, detaches the three listeners and
 * clears target, so a second unbind call throws.
 */
package com.sollevan.ok.fragment.user.signup;

import androidx.appcompat.widget.AppCompatSpinner;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomButton;

import me.torririo.ripplevalidatoredittext.RippleValidatorEditText;

public class SignUpFragment_ViewBinding<T extends SignUpFragment> implements Unbinder {
    /**
     * Held so unbind can clear the fragment's fields; it becomes null after unbind.
     */
    protected T target;
    /**
     * The three button views are kept separately so unbind can remove their listeners after the
     * target's fields have been nulled.
     */
    private View birthDateView;
    private View registerView;
    private View cityView;

    public SignUpFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // The lookup fails when the id is missing or the view is of another type; the quoted
        // string names the field in that error.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.edittext_sign_up_phone, "field 'etPhone'", RippleValidatorEditText.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.edittext_sign_up_name, "field 'etName'", RippleValidatorEditText.class);
        target.etFamily = Utils.findRequiredViewAsType(source, R.id.edittext_sign_up_family, "field 'etFamily'", RippleValidatorEditText.class);
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.edittext_sign_up_email, "field 'etEmail'", RippleValidatorEditText.class);
        // The button is looked up once as a plain View and then cast for the field. The same view
        // receives the listener, since one id backs both a field and the onClick method.
        View btnBirthDateViem = Utils.findRequiredView(source, R.id.button_sign_up_birthDate, "field 'btnBirthDate' and method 'onClick'");
        target.btnBirthDate = Utils.castView(btnBirthDateViem, R.id.button_sign_up_birthDate, "field 'btnBirthDate'", CustomButton.class);
        birthDateView = btnBirthDateViem;
        // Every click is passed to the fragment's single onClick, which tells the buttons apart by
        // view id.
        btnBirthDateViem.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        target.spinnerGender = Utils.findRequiredViewAsType(source, R.id.spinner_sign_up_gender, "field 'spinnerGender'", AppCompatSpinner.class);
        target.etPass = Utils.findRequiredViewAsType(source, R.id.edittext_sign_up_pass, "field 'etPass'", RippleValidatorEditText.class);
        target.etPassRetype = Utils.findRequiredViewAsType(source, R.id.edittext_sign_up_pass_retype, "field 'etPassRetype'", RippleValidatorEditText.class);
        View btnRegisterView = Utils.findRequiredView(source, R.id.button_sign_up_register, "field 'btnRegister' and method 'onClick'");
        target.btnRegister = Utils.castView(btnRegisterView, R.id.button_sign_up_register, "field 'btnRegister'", CustomButton.class);
        registerView = btnRegisterView;
        btnRegisterView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        View btnCityView = Utils.findRequiredView(source, R.id.button_sign_up_city, "field 'btnCity' and method 'onClick'");
        target.btnCity = Utils.castView(btnCityView, R.id.button_sign_up_city, "field 'btnCity'", CustomButton.class);
        cityView = btnCityView;
        btnCityView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target doubles as the bound marker: it is nulled at the end, so a repeated call throws
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.etPhone = null;
        target.etName = null;
        target.etFamily = null;
        target.etEmail = null;
        target.btnBirthDate = null;
        target.spinnerGender = null;
        target.etPass = null;
        target.etPassRetype = null;
        target.btnRegister = null;
        target.btnCity = null;

        // Removing the listeners drops their references to target, so these views no longer keep
        // the fragment reachable.
        birthDateView.setOnClickListener(null);
        birthDateView = null;
        registerView.setOnClickListener(null);
        registerView = null;
        cityView.setOnClickListener(null);
        cityView = null;

        this.target = null;
    }
}
