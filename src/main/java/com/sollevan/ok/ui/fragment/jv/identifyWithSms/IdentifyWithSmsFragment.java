/*
 * Android screen where a user picks a country and enters a phone number to request an
 * identification code by SMS. Views are bound in onViewCreated before the presenter is told the
 * view exists. The presenter then loads countries and calls back to build the country adapter,
 * limit the phone length, attach validators or hide the country picker. Clicks on the country row
 * and the send button go to the presenter. A pick in the country dialog updates the labels, the
 * flag and the presenter's selection. The instance is retained across configuration changes.
 */
package com.sollevan.ok.ui.fragment.jv.identifyWithSms;

import com.sollevan.ok.utility.ImageRequestOptions;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.customview.CustomButton;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.domain.entities.base.CountryLanguage;
import com.sollevan.ok.ui.adapter.languageAndCountrySelector.CountrySelectorAdapter;
import com.sollevan.ok.utility.ImageCacheUtils;

import java.util.List;

import me.torririo.ripplevalidatoredittext.RippleValidatorEditText;

import com.sollevan.ok.utility.InputValidator;

public class IdentifyWithSmsFragment extends CustomMasterFragment<IdentifyWithSmsContract.PresenterContract> implements IdentifyWithSmsContract.ViewContract {
    /**
     * Attaches an empty argument bundle; the screen reads no arguments.
     */
    public static IdentifyWithSmsFragment newInstance() {
        Bundle args = new Bundle();
        IdentifyWithSmsFragment fragment = new IdentifyWithSmsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.fragment_identify_with_sms_number)
    RippleValidatorEditText etPhoneNumber;
    @BindView(R.id.fragment_identify_with_sms_send_verify_code)
    CustomButton btnSend;
    @BindView(R.id.fragment_identify_with_sms_country_code)
    CustomTextView tvCountryCode;
    @BindView(R.id.fragment_identify_with_sms_country)
    CustomTextView tvCountry;
    @BindView(R.id.fragment_identify_with_sms_flag)
    ImageView ivFlag;
    @BindView(R.id.fragment_identify_with_sms_country_target)
    ViewGroup countryView;

    /**
     * Set in onViewCreated and released in onDestroyView; unbind throws when called twice, so each
     * bind must pair with exactly one unbind.
     */
    private Unbinder mUnbinder;
    /**
     * Built only when more than one country loads; showCountryDialog reuses it for every dialog it
     * opens.
     */
    private CountrySelectorAdapter countrySelectorAdapter;
    /**
     * Replaced on each showCountryDialog call; the adapter's click handler dismisses the dialog
     * opened most recently.
     */
    private Dialog countryListDialog;

    @Override
    public IdentifyWithSmsPresenter getPresenterInstance() {
        return new IdentifyWithSmsPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Passing false leaves attaching the returned view to the fragment manager, as Android
        // requires for fragment views.
        return inflater.inflate(R.layout.fragment_identify_with_sms, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to happen before viewCreated, because the presenter's callbacks write to the
        // bound views.
        mUnbinder = ButterKnife.bind(this, view);
        mPresenter.viewCreated();
    }

    @Override
    public void initCountryAdapter(List<CountryLanguage> countryList) {
        countrySelectorAdapter = new CountrySelectorAdapter(countryList);
        countrySelectorAdapter.setOnItemClickListener((CountrySelectorAdapter.OnItemClickListener) language -> {
            countryListDialog.dismiss();
            tvCountry.setText(language.getCountryName());
            tvCountryCode.setText(language.getAreaCode());
            // Only the first language entry of the country is stored; the presenter later reads
            // its abbreviation code for the send body.
            mPresenter.setSelectedCountry(language.getLanguages().get(0));
            // Loads the country's flag image, showing the no-data drawable until it arrives.
            Glide.with(ivFlag).load(language.getCountryImageUrl())
                    .apply(new ImageRequestOptions().placeholder(ImageCacheUtils.getNoDataImageDrawable(getContext())))
                    .into(ivFlag);
        });
    }

    @Override
    public void showCountryDialog() {
        // A new dialog is built on every open, with a transparent window background, and filled
        // with a titled list that uses the shared adapter.
        countryListDialog = new Dialog(getActivity());
        countryListDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        countryListDialog.setContentView(R.layout.dialog_country_language_list);
        TextView tvDialogTitle = countryListDialog.findViewById(R.id.dialog_country_language_list_title);
        tvDialogTitle.setText(getStringFromResource(R.string.country));
        RecyclerView recyclerView = countryListDialog.findViewById(R.id.dialog_country_language_list_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(countrySelectorAdapter);
        countryListDialog.show();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance, and with it the presenter, adapter and dialog fields, across
        // configuration changes; the views are still rebound in each onViewCreated.
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and click listeners so the retained instance stops
        // referring to the destroyed views.
        mUnbinder.unbind();
    }

    @OnClick({R.id.fragment_identify_with_sms_country_target, R.id.fragment_identify_with_sms_send_verify_code})
    public void onClick(View view) {
        // One handler serves both bound views; the view id decides which presenter action runs.
        switch (view.getId()) {
            case R.id.fragment_identify_with_sms_country_target:
                mPresenter.onCountryClicked();
                break;

            case R.id.fragment_identify_with_sms_send_verify_code:
                mPresenter.onClickBtnSend();
                break;
        }
    }

    @Override
    public String getNumberFromEditText() {
        return etPhoneNumber.getText().toString();
    }

    @Override
    public void setPhoneMaxLength(int maxLength) {
        // Replaces any existing filters on the inner edit text with this single length filter. For
        // example, maxLength 10 stops input after the tenth character.
        InputFilter[] filterArray = new InputFilter[1];
        filterArray[0] = new InputFilter.LengthFilter(maxLength);
        etPhoneNumber.getEditText().setFilters(filterArray);
    }

    @Override
    public void addInputBoxValidator(InputValidator... validators) {
        // The attached validators run when validateInputBox is called.
        etPhoneNumber.addValidator(validators);
    }

    @Override
    public Boolean validateInputBox() {
        return etPhoneNumber.isValid(false);
    }

    @Override
    public void hideCountry() {
        // GONE removes the country row from the layout instead of leaving an empty gap.
        countryView.setVisibility(View.GONE);
        tvCountryCode.setVisibility(View.GONE);
    }
}
