/*
 * Shows the change-password form and carries out whatever the presenter asks of it. Views are
 * bound in onViewCreated before the presenter is told the view exists, so the presenter can attach
 * validators to live fields. Each per-box request is routed by a switch on InputBox to one of the
 * three text fields. Send clicks are forwarded to the presenter, which later calls back here to
 * validate, animate fields, show a toast or open the login screen.
 */
package com.sollevan.ok.ui.fragment.user.changePass;

import android.content.Intent;
import android.os.Bundle;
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
import com.sollevan.ok.ui.activity.login.LoginActivity;
import com.rengwuxian.materialedittext.MaterialEditText;

import com.sollevan.ok.utility.InputBoxValidator;

public class ChangePasswordFragment extends CustomMasterFragment<ChangePasswordContract.ChangePasswordPresenterContract> implements ChangePasswordContract.ChangePasswordViewContract {

    private Unbinder mUnbinder;
    @BindView(R.id.edittext_change_pass_old_pass)
    MaterialEditText etOldPass;
    @BindView(R.id.edittext_change_pass_password)
    MaterialEditText etNewPass;
    @BindView(R.id.edittext_change_pass_password_retype)
    MaterialEditText newPassRetype;
    @BindView(R.id.button_change_pass_send)
    CustomButton btnSend;

    /**
     * Uses an empty argument bundle; the fragment reads no arguments.
     */
    public static ChangePasswordFragment newInstance() {
        Bundle args = new Bundle();
        ChangePasswordFragment fragment = new ChangePasswordFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public ChangePasswordContract.ChangePasswordPresenterContract getPresenterInstance() {
        // Each call builds a new presenter bound to this fragment as its view.
        return new ChangePasswordPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_change_password, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before viewCreated, because the presenter immediately adds validators
        // to these fields and they would still be null otherwise.
        mUnbinder = ButterKnife.bind(this, view);
        getPresenter().viewCreated();

        getMasterActivity().setupUI(true, view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this fragment instance across configuration changes such as rotation.
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound field references; they are bound again on the next onViewCreated.
        mUnbinder.unbind();
    }

    @OnClick({R.id.button_change_pass_send})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.button_change_pass_send) {
            getPresenter().clickButtonChangePass();

        }
    }

    @Override
    public String getInputBoxValue(ChangePasswordContract.InputBox inputBox) {
        switch (inputBox) {
            case oldPass:
                return etOldPass.getText().toString();
            case newPass:
                return etNewPass.getText().toString();
            case newPassRetype:
                return newPassRetype.getText().toString();
        }
        // Reached only if InputBox gains a constant with no case here; a null inputBox throws at
        // the switch instead.
        return "";
    }

    @Override
    public void addInputBoxValidator(ChangePasswordContract.InputBox inputBox, InputBoxValidator validator) {
        switch (inputBox) {
            case oldPass:
                etOldPass.addValidator(validator);
            break;
            case newPass:
                etNewPass.addValidator(validator);
                break;
            case newPassRetype:
                newPassRetype.addValidator(validator);
                break;
        }
    }

    @Override
    public Boolean validateInputBox(ChangePasswordContract.InputBox inputBox) {
        // validate runs the validators added through addInputBoxValidator and shows the failing
        // one's message on the field; false is returned for an unmatched box.
        switch (inputBox) {
            case oldPass:
                return etOldPass.validate();
            case newPass:
                return etNewPass.validate();
            case newPassRetype:
                return newPassRetype.validate();
        }
        return false;
    }

    @Override
    public void animateInputBox(ChangePasswordContract.InputBox inputBox) {
        switch (inputBox) {
            case oldPass:
                // Plays the Tada attention animation on the field that failed validation.
                YoYo.with(Techniques.Tada).playOn(etOldPass);
                break;
            case newPass:
                YoYo.with(Techniques.Tada).playOn(etNewPass);
                break;
            case newPassRetype:
                YoYo.with(Techniques.Tada).playOn(newPassRetype);
                break;
        }
    }

    @Override
    public Boolean validatePasswordFieldsForEqualText(InputBoxValidator validator) {
        // Only the retype field is checked, with a one-off validator that is not added to the
        // field, so later validate calls do not repeat it.
        return newPassRetype.validateWith(validator);
    }

    @Override
    public void popBackStack() {
        getFragment().getFragmentManager().popBackStack();
    }

    private void sendLogOutTokenToServer() {
        getPresenter().sendLogOutTokenToServer();
    }


    @Override
    public void gotoLoginActivity() {
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        // Opens login in a new task, and finishing the host activity removes it from the back
        // stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        getActivity().finish();
    }



}
