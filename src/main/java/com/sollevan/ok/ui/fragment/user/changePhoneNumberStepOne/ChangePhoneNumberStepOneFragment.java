/*
 * Shows the first step of changing a phone number: the current number, a new-number box, a
 * password box and a country picker. It only renders and forwards; every decision goes to the
 * presenter it creates. After the view is created the presenter validates boxes, loads countries
 * and then calls initCountryAdapter and setDefaultCountryAndLanguage; a tap on the country row
 * leads to showCountryDialog, and a tap on send leads, on success, to showFragmentVerifyCode.
 * Views are bound in onCreateView and released in onDestroyView.
 */
package com.sollevan.ok.ui.fragment.user.changePhoneNumberStepOne;

import com.sollevan.ok.utility.ImageRequestOptions;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.domain.entities.base.CountryLanguage;
import com.sollevan.ok.domain.entities.webapiresponse.GetCountryAndLanguageResponse;
import com.sollevan.ok.ui.adapter.languageAndCountrySelector.CountrySelectorAdapter;
import com.sollevan.ok.ui.fragment.user.changePhoneNumberStepOne.ChangePhoneNumberStepOneContract.InputBoxId;
import com.sollevan.ok.ui.fragment.user.changePhoneNumberStepTwo.VerifyCodeChangePhoneFragment;
import com.sollevan.ok.utility.DrawableUtils;
import com.sollevan.ok.utility.KeyboardUtils;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.List;

import me.torririo.ripplevalidatoredittext.RippleValidatorEditText;
import com.sollevan.ok.utility.InputValidator;

public class ChangePhoneNumberStepOneFragment extends CustomMasterFragment<ChangePhoneNumberStepOneContract.PresenterContract> implements ChangePhoneNumberStepOneContract.ViewContract {

    @BindView(R.id.fragment_change_phone_new_number)
    RippleValidatorEditText etNewPhone;
    @BindView(R.id.fragment_change_phone_number)
    MaterialEditText etPhoneNumber;
    @BindView(R.id.fragment_change_phone_pass)
    RippleValidatorEditText etPass;
    @BindView(R.id.fragment_change_phone_country)
    CustomTextView tvCountry;
    @BindView(R.id.fragment_change_phone_country_code)
    CustomTextView tvCountryCode;
    @BindView(R.id.fragment_change_phone_flag)
    ImageView ivFlag;

    /**
     * Built once per initCountryAdapter call and reused by every showCountryDialog, so the list
     * must be initialised before the dialog opens.
     */
    CountrySelectorAdapter countrySelectorAdapter;
    /**
     * Replaced on every showCountryDialog; the adapter's click handler dismisses whichever dialog
     * was created last.
     */
    Dialog countryListDialog;
    private Unbinder mUnBinder;

    public ChangePhoneNumberStepOneFragment() {
    }

    /**
     * Arguments are an empty Bundle; the new number is passed later to the step-two fragment
     * instead.
     */
    public static ChangePhoneNumberStepOneFragment newInstance() {

        Bundle args = new Bundle();

        ChangePhoneNumberStepOneFragment fragment = new ChangePhoneNumberStepOneFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public ChangePhoneNumberStepOneContract.PresenterContract getPresenterInstance() {
        return new ChangePhoneNumberStepOnePresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View root = inflater.inflate(R.layout.fragment_change_phone, container, false);
        // Fills the @BindView fields from the inflated root; the returned Unbinder is kept so
        // onDestroyView can clear them.
        mUnBinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pan mode shifts the window instead of resizing it when the keyboard opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Called after super so the views already exist when the presenter starts adding
        // validators and setting text.
        getPresenter().viewCreated();
        getMasterActivity().setupUI(true, view);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this fragment instance, with its adapter, dialog and presenter fields, across
        // configuration changes.
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnBinder.unbind();
    }

    @Override
    public void setEtPhoneNumberMaxLength(int maxLength) {
        // Replaces every existing filter on etNewPhone's inner EditText (not etPhoneNumber) with a
        // single length cap; with maxLength 11, a twelfth character is rejected.
        InputFilter[] filters = new InputFilter[1];
        filters[0] = new InputFilter.LengthFilter(maxLength);
        etNewPhone.getEditText().setFilters(filters);
    }

    @Override
    public String getEditText(InputBoxId inputBoxId) {
        // Both enum values are covered; the null after the switch is reached only if a new id is
        // added without a case.
        switch (inputBoxId) {
            case NEW_NUMBER: {
                return etNewPhone.getText().toString();
            }
            case PASSWORD: {
                return etPass.getText().toString();
            }
        }
        return null;
    }

    @Override
    public void showFragmentVerifyCode(String phone) {
        // Adds the verify-code fragment on top, so popping back returns here with the inputs still
        // filled.
        goToFragmentWithoutRemovingCurrent(VerifyCodeChangePhoneFragment.newInstance(phone));
    }

    @Override
    public void addInputBoxValidator(InputBoxId inputBoxId, InputValidator... inputValidator) {
        switch (inputBoxId) {
            case NEW_NUMBER: {
                etNewPhone.addValidator(inputValidator);
                break;
            }
            case PASSWORD: {
                etPass.addValidator(inputValidator);
                break;
            }
        }
    }

    @OnClick(R.id.button_change_phone_send)
    public void onClick(View view) {
        // Only the send button is bound to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.button_change_phone_send:
                getPresenter().onClickButtonChangePhone();
                break;
        }
    }

    @Override
    public void animateInputBox(InputBoxId inputBoxId) {
        switch (inputBoxId) {
            case PASSWORD: {
                YoYo.with(Techniques.Tada).playOn(etPass);
                break;
            }
            case NEW_NUMBER: {
                YoYo.with(Techniques.Tada).playOn(etNewPhone);
                break;
            }
        }
    }

    @Override
    public Boolean validateInputBox(InputBoxId inputBoxId) {
        switch (inputBoxId) {
            case NEW_NUMBER:
                return etNewPhone.isValid(false);

            case PASSWORD:
                return etPass.isValid(false);
        }
        // An id without a case counts as invalid, so the presenter stops submitting.
        return false;
    }

    @Override
    public void popBackStack() {
        getFragmentManager().popBackStack();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Lets the presenter dismiss its loading dialog when the screen leaves the foreground.
        getPresenter().onStop();
    }

    @Override
    public void onPause() {
        // Hides the keyboard before the base pause so it does not remain over the next screen.
        KeyboardUtils.hideKeyboard(getActivity());
        super.onPause();
    }

    @Override
    public void setPhoneNumber(String phoneNumber) {
        etPhoneNumber.setText(phoneNumber);
    }

    @Override
    public void initCountryAdapter(List<CountryLanguage> items) {
        countrySelectorAdapter = new CountrySelectorAdapter(items);
        // Tapping a country closes the dialog, fills code and name, and selects the country's
        // first language; a country with an empty language list would throw here.
        countrySelectorAdapter.setOnItemClickListener((CountryLanguage item) -> {
            countryListDialog.dismiss();
            tvCountryCode.setText(item.getAreaCode());
            tvCountry.setText(item.getCountryName());
            mPresenter.setSelectedCountry(item.getLanguages().get(0));
            // A NullPointerException from the image load is printed and swallowed, so the text and
            // selection set above still stand.
            try {
                Glide.with(ivFlag)
                        .load(item.getCountryImageUrl())
                        .apply(new ImageRequestOptions().placeholder(DrawableUtils.getNoDataImageDrawable(getContext())))
                        .into(ivFlag);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void setDefaultCountryAndLanguage(GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean item) {
        tvCountry.setText(item.getCountryName());
        Glide.with(ivFlag)
                .load(item.getImageUrl())
                .apply(new ImageRequestOptions().placeholder(DrawableUtils.getNoDataImageDrawable(getContext())))
                .into(ivFlag);
        mPresenter.setSelectedCountry(item);
        tvCountryCode.setText(item.getAreaCode());
    }

    @Override
    public void showCountryDialog(List<String> countries) {
        // Window background is made transparent so only the custom layout's own shapes show.
        countryListDialog = new Dialog(getActivity());
        countryListDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        countryListDialog.setContentView(R.layout.dialog_country_language_list);


        TextView dialogTitle = countryListDialog.findViewById(R.id.dialog_country_language_list_title);
        dialogTitle.setText("Country - کشور");

        RecyclerView recyclerView = countryListDialog.findViewById(R.id.dialog_country_language_list_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Rows come from the adapter built in initCountryAdapter.
        recyclerView.setAdapter(countrySelectorAdapter);
        countryListDialog.show();
    }

    @OnClick(R.id.fragment_change_phone_country_target)
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.fragment_change_phone_country_target:
                mPresenter.onCountryClicked();
                break;
        }
    }

}
