/*
 * Hosts the first step of changing a phone number. It shows the current number, collects a new
 * number and a password, and leaves every decision to a presenter it creates in onViewCreated. The
 * presenter reads input through getFieldText and isFieldValid, installs checks through
 * setValidators, and moves the flow on by calling navigateToVerifyCode or closeFragment. Views are
 * bound in onCreateView and released in onDestroyView, so any method that touches a field must run
 * between those two callbacks.
 */
package com.sollevan.ok.fragment.user.changephonenumberstepone;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BaseFragment;
import com.sollevan.ok.fragment.user.changePhoneNumberStepTwo.VerifyCodeChangePhoneFragment;
import com.sollevan.ok.utility.KeyboardUtils;
import com.rengwuxian.materialedittext.MaterialEditText;

import me.torririo.ripplevalidatoredittext.RippleValidatorEditText;
import me.torririo.ripplevalidatoredittext.b.b_2;

public class ChangePhoneNumberStepOneFragment extends BaseFragment implements ChangePhoneNumberStepOneContract.View {

    /**
     * Holds the Butter Knife bindings made in onCreateView; onDestroyView releases them.
     */
    private Unbinder unbinder;
    /**
     * Created again on every onViewCreated, so a rebuilt view of the retained fragment always gets
     * a fresh presenter.
     */
    private ChangePhoneNumberStepOneContract.Presenter presenter;
    @BindView(R.id.edittext_change_phone_new_number)
    RippleValidatorEditText etNewPhone;
    /**
     * Shows the current number set through setPhoneNumber; getFieldText never reads it.
     */
    @BindView(R.id.edittext_change_phone_number)
    MaterialEditText etPhoneNumber;
    @BindView(R.id.edittext_change_phone_pass)
    RippleValidatorEditText etPass;

    /**
     * Attaches an empty arguments bundle, so this fragment takes no start-up parameters.
     */
    public static ChangePhoneNumberStepOneFragment newInstance() {
        Bundle args = new Bundle();
        ChangePhoneNumberStepOneFragment fragment = new ChangePhoneNumberStepOneFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change_phone, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pan mode keeps the window size and scrolls the content, so the focused field stays above
        // the soft keyboard.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Built only after onCreateView has bound the views, so calls that start makes back into
        // this view find the fields set.
        presenter = new ChangePhoneNumberStepOnePresenter(this);
        presenter.start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the fragment object across configuration changes, but its views are still rebuilt
        // each time.
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public String getFieldText(ChangePhoneNumberStepOneContract.Field field) {
        // Any field without a case below leaves this null, and null is what gets returned.
        String fieldText = null;
        switch (field) {
            case NEW_NUMBER:
                fieldText = etNewPhone.getText().toString();
                break;
            case PASSWORD:
                fieldText = etPass.getText().toString();
                break;
        }
        return fieldText;
    }

    @Override
    public void navigateToVerifyCode(String mobile) {
        // Replaces the profile container's content with the verification step and passes it the
        // new number.
        replaceFragment(VerifyCodeChangePhoneFragment.newInstance(mobile), "VerifyCodeChangePhoneFragment", R.id.view_profile_container);
    }

    /**
     * Both views reach this method through debouncing listeners; the switch only routes by view id
     * to the presenter.
     */
    @OnClick({R.id.button_change_phone_send, R.id.imageview_change_phone_toolbar_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_change_phone_send:
                presenter.onSendClick();
                break;
            case R.id.imageview_change_phone_toolbar_back:
                presenter.onBackClick();
                break;
        }
    }

    @Override
    public void setValidators(ChangePhoneNumberStepOneContract.Field field, b_2... validators) {
        switch (field) {
            case NEW_NUMBER:
                etNewPhone.a(validators);
                break;
            case PASSWORD:
                etPass.a(validators);
                break;
        }
    }

    @Override
    public Boolean isFieldValid(ChangePhoneNumberStepOneContract.Field field) {
        // Defaults to false, so a field without a case here is reported invalid.
        Boolean isValid = false;
        switch (field) {
            case NEW_NUMBER:
                isValid = etNewPhone.a(false);
                break;
            case PASSWORD:
                isValid = etPass.a(false);
                break;
        }
        return isValid;
    }

    @Override
    public void closeFragment() {
        getFragmentManager().b();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the start call made in onViewCreated.
        presenter.stop();
    }

    @Override
    public void onPause() {
        // Hides the soft keyboard whenever the fragment pauses, for example when the verification
        // step replaces it.
        KeyboardUtils.hideKeyboard(getActivity());
        super.onPause();
    }

    @Override
    public void setPhoneNumber(String phoneNumber) {
        etPhoneNumber.setText(phoneNumber);
    }
}
