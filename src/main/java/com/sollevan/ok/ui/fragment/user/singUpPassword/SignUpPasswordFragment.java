/*
 * Shows the two password boxes and forwards each user action to the presenter created in
 * getPresenterInstance. A submit click reaches onSignUpClicked. Once the presenter's checks pass,
 * it calls showDialogRule. That dialog shows the rule text held by the presenter and calls
 * btnNextClicked only after the accept box is checked. The presenter calls back into this class to
 * attach validators, shake a failing box and open the verify-code screen. The bound views exist
 * only between onCreateView and onDestroyView.
 */
package com.sollevan.ok.ui.fragment.user.singUpPassword;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.ui.fragment.user.verifyCode.VerifyCodeFragment;
import com.sollevan.ok.utility.ImageCacheUtils;
import com.sollevan.ok.utility.KeyboardUtils;

import me.torririo.ripplevalidatoredittext.RippleValidatorEditText;

import com.sollevan.ok.utility.InputValidator;

public class SignUpPasswordFragment extends CustomMasterFragment<SignUpContract.SignUpPresenterContract> implements SignUpContract.SignUpViewContract {

    @BindView(R.id.edittext_sign_up_password_password)
    RippleValidatorEditText etPassword;

    @BindView(R.id.edittext_sign_up_password_retype)
    RippleValidatorEditText etRetype;

    /**
     * Shared by the rule dialog's checkbox listener and its continue button; it is a field because
     * the lambdas cannot assign a local variable.
     */
    boolean isCheckedRule = false;

    @Override
    public SignUpContract.SignUpPresenterContract getPresenterInstance() {
        return new SignUpPasswordPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater,container,savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_sign_up_password, container, false);
        // The unbinder is kept so onDestroyView can null the view fields again.
        mUnBinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after binding, because the presenter's viewCreated immediately attaches validators
        // to the bound boxes.
        getPresenter().viewCreated();
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getMasterActivity().setupUI(true, view);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this fragment instance, with its fields, across configuration changes, while the
        // views are still recreated and rebound.
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnBinder.unbind();
    }


    @Override
    public void animateInputBox(SignUpContract.InputBoxField field) {
        switch (field) {
            case Pass:
                YoYo.with(Techniques.Tada).playOn(etPassword);
                break;
            case PassRetype:
                YoYo.with(Techniques.Tada).playOn(etRetype);
                break;
        }
    }


    @Override
    public void addInputBoxValidator(SignUpContract.InputBoxField field, InputValidator... validator) {
        switch (field) {
            case Pass:
                etPassword.addValidator(validator);
                break;
            case PassRetype:
                etRetype.addValidator(validator);
                break;
        }
    }

    @Override
    public String getInputBoxValue(SignUpContract.InputBoxField field) {
        switch (field) {
            case Pass:
                return etPassword.getText().toString();
            case PassRetype:
                return etRetype.getText().toString();
        }
        // Reached only if InputBoxField gains a value without a case in this switch.
        return "";
    }

    @Override
    public Boolean validateInputBox(SignUpContract.InputBoxField field) {
        switch (field) {
            case Pass:
                // Runs the validators attached earlier through addInputBoxValidator.
                return etPassword.isValid(Boolean.FALSE);
            case PassRetype:
                return etRetype.isValid(Boolean.FALSE);
        }
        return Boolean.FALSE;
    }


    @Override
    public Boolean validatePasswordFieldsForEqualText(InputValidator validator) {
        // The first password is not rechecked here, only whether the retype box passes the given
        // validator.
        return etRetype.validateWith(validator, Boolean.FALSE);
    }


    @Override
    public void goToVerifyFragment(String phoneNumber) {
        // Adds the verify screen to the login container while this fragment stays in place beneath
        // it.
        goToFragmentWithoutRemovingCurrent(
                VerifyCodeFragment.newInstance(phoneNumber)
                , SignUpPasswordFragment.class.getSimpleName()
                , R.id.view_login_container);
    }


    /**
     * The generated binding routes this through a debouncing click listener.
     */
    @OnClick(R.id.fragment_sign_up_password_submit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fragment_sign_up_password_submit:
                mPresenter.onSignUpClicked();
                break;
        }
    }

    @Override
    public void showDialogRule() {

        // Hides the keyboard so it does not cover the dialog.
        KeyboardUtils.hideKeyboard(getActivity());
        View view = getLayoutInflater(null).inflate(R.layout.dialog_rule_register, null);
        MaterialDialog dialog = new MaterialDialog.Builder(getContext())
                .customView(view, false)
                .cancelable(true)
                .show();

        // Makes the window transparent so only the custom layout's own background shows.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        View btnRuleRegister = dialog.findViewById(R.id.continue_rule_register);

        // Continue stays disabled until the accept box is checked.
        btnRuleRegister.setEnabled(false);
        CustomTextView textViewRuleRegister = (CustomTextView) dialog.findViewById(R.id.body_rule_register);
        // The body comes from the model's rule; until the rule request from viewCreated has
        // answered, this is the blank Rule the model starts with.
        textViewRuleRegister.setText(getPresenter().mGetRule().getBody());

        CheckBox checkBox = (CheckBox) dialog.findViewById(R.id.chx_accept_register);
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                isCheckedRule = true;
                dialog.findViewById(R.id.continue_rule_register).setEnabled(true);
            } else {
                isCheckedRule = false;
                dialog.findViewById(R.id.continue_rule_register).setEnabled(false);
            }

        });

        View cancel = dialog.findViewById(R.id.cancel_rule_register);
        // Dismissal is posted to the main looper instead of run inside the click callback.
        cancel.setOnClickListener(view1 -> new Handler(Looper.getMainLooper()).post(dialog::dismiss));

        View submit = dialog.findViewById(R.id.continue_rule_register);
        // Sign-up starts only if the rule was accepted; the dialog closes in either case.
        submit.setOnClickListener(view1 -> new Handler(Looper.getMainLooper()).post(() -> {
            if (isCheckedRule) {
                getPresenter().btnNextClicked();
            }
            dialog.dismiss();
        }));

        // The logo view lives in the custom layout, so it is looked up on that view rather than on
        // the dialog.
        ImageView logoImageView = view.findViewById(R.id.dialog_rule_register_logo);

        Glide.with(logoImageView)
                .load(ImageCacheUtils.getNoDataImageDrawable(getContext()))
                .into(logoImageView);

    }

}
