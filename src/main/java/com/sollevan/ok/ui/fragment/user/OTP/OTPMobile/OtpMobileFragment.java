/*
 * Collects the country and mobile number for the one-time code login, acting as the passive view
 * of OtpMobilePresenter. onViewCreated binds the views and clicks, then calls viewCreated. The
 * presenter then configures the screen through the contract methods: default country, validators,
 * length limit, hint and text watcher. The country dialog depends on earlier state:
 * showCountryDialog uses the adapter that initCountryAdapter built, and that adapter's item click
 * dismisses countryListDialog. Moving on replaces this screen in view_login_container with either
 * OtpCodeFragment or VerifyCodeFragment.
 */
package com.sollevan.ok.ui.fragment.user.OTP.OTPMobile;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.domain.entities.base.CountryLanguage;
import com.sollevan.ok.domain.entities.webapiresponse.GetCountryAndLanguageResponse;
import com.sollevan.ok.ui.adapter.languageAndCountrySelector.CountrySelectorAdapter;
import com.sollevan.ok.ui.fragment.user.OTP.OtpCode.OtpCodeFragment;
import com.sollevan.ok.ui.fragment.user.verifyCode.VerifyCodeFragment;
import com.sollevan.ok.utility.ImageCacheUtils;
import com.sollevan.ok.utility.ImageRequestOptions;
import com.sollevan.ok.utility.InputValidator;

import java.util.ArrayList;
import java.util.List;

import me.torririo.ripplevalidatoredittext.RippleValidatorEditText;

/**
 * First step of the one-time code login: the user picks a country and enters a mobile number, to
 * which the server sends the code. Every action goes to OtpMobilePresenter.
 */
public class OtpMobileFragment extends CustomMasterFragment<OtpMobileContract.OtpMobilePresenterActions>
        implements OtpMobileContract.OtpMobileViewContract {

    /**
     * The one input box; validators come from addInputBoxValidator, and isValid(false) reads their
     * verdict for both the Enter button and validateInputBox.
     */
    private RippleValidatorEditText etMobile;
    private View btnEnter;
    private TextView tvCountry;
    private TextView tvCountryCode;
    private ImageView ivFlag;
    private View countryTarget;

    /**
     * Rebuilt on each showCountryDialog; the adapter's click listener dismisses whichever instance
     * was built last.
     */
    private Dialog countryListDialog;
    private CountrySelectorAdapter countrySelectorAdapter;

    /**
     * The system recreates fragments through a public no-argument constructor, so it must stay.
     */
    public OtpMobileFragment() {
    }

    @Override
    public OtpMobilePresenter getPresenterInstance() {
        return new OtpMobilePresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_otp_mobile, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        etMobile = view.findViewById(R.id.fragment_otp_mobile_mobile);
        tvCountry = view.findViewById(R.id.fragment_otp_mobile_country);
        tvCountryCode = view.findViewById(R.id.fragment_otp_mobile_country_code);
        ivFlag = view.findViewById(R.id.fragment_otp_mobile_flag);
        countryTarget = view.findViewById(R.id.fragment_otp_mobile_country_target);

        btnEnter = view.findViewById(R.id.fragment_otp_mobile_enter);
        // The number is read when the button is pressed, so it reflects the current text.
        btnEnter.setOnClickListener(v -> getPresenter().buttonOtpEnterMobileClicked(getMobileNumber()));
        view.findViewById(R.id.fragment_otp_mobile_guest).setOnClickListener(v -> getPresenter().onGuestClicked());
        countryTarget.setOnClickListener(v -> getPresenter().onCountryClicked());

        getPresenter().viewCreated();
    }

    @Override
    public void goToOtpCodeFragment() {
        // The typed number is handed to the code screen, which replaces this one in the login
        // container with "OtpMobileFragment" passed as its name.
        goToFragment(OtpCodeFragment.newInstance(getMobileNumber()), "OtpMobileFragment", R.id.view_login_container);
    }

    @Override
    public void initEtMobile() {
        // Any text left from before is cleared.
        etMobile.setText("");
        // The country picker shows only when there is more than one country to choose from.
        countryTarget.setVisibility(View.GONE);
    }

    @Override
    public boolean checkAndRequestPermissions() {
        Context context = getActivity();
        List<String> listPermissionsNeeded = new ArrayList<>();
        // Each location permission not yet granted is collected, so only the missing ones are
        // requested.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        // true means both are already granted and the caller can go on at once.
        if (listPermissionsNeeded.isEmpty()) {
            return true;
        }
        // The request uses code 100 and the method returns false; the answer reaches
        // onRequestPermissionsResult below, which passes it to the presenter. For example, fine
        // granted and coarse not gives a request for coarse only.
        ActivityCompat.requestPermissions(getActivity(), listPermissionsNeeded.toArray(new String[0]), 100);
        return false;
    }

    @Override
    public void initCountryAdapter(List<CountryLanguage> countryLanguageList) {
        countrySelectorAdapter = new CountrySelectorAdapter(countryLanguageList);
        countrySelectorAdapter.setOnItemClickListener((CountryLanguage country) -> {
            // The dialog closes first, then the label, area code and flag are filled from the
            // chosen country.
            countryListDialog.dismiss();
            tvCountry.setText(country.getCountryName());
            tvCountryCode.setText(country.getAreaCode());
            loadFlag(country.getCountryImageUrl());
            // A country is taken with its first language.
            getPresenter().setSelectedCountry(country.getLanguages().get(0));
        });
    }

    @Override
    public void setMobileMaxCharacter(int maxLength) {
        InputFilter[] filters = new InputFilter[1];
        // Replaces any filters already on the edit text with this one; with maxLength 10, an
        // eleventh digit is not accepted.
        filters[0] = new InputFilter.LengthFilter(maxLength);
        etMobile.getEditText().setFilters(filters);
    }

    @Override
    public void animateInputBox(OtpMobileContract.OtpMobileInputBox inputBox) {
        // The inputBox argument is not read; the mobile box is always the one shaken.
        YoYo.with(Techniques.Tada)
                .playOn(etMobile);
    }

    @Override
    public Boolean validateInputBox(OtpMobileContract.OtpMobileInputBox inputBox) {
        // Answers for the mobile box whatever inputBox is, with what its validators say at this
        // moment.
        return etMobile.isValid(false);
    }

    @Override
    public void goToVerifyCodeFragment(String verificationMobile) {
        goToFragment(VerifyCodeFragment.newInstance(verificationMobile), "OtpMobileFragment", R.id.view_login_container);
    }

    @Override
    public void setHintٰViewBaseOnZero(boolean isStartMobileWithZero) {
        // The hint shows the expected form of the number, with or without a leading zero.
        etMobile.getEditText().setHint(getStringFromResource(isStartMobileWithZero ? R.string.mobile_hint_with_zero : R.string.mobile_hint_without_zero));
    }

    @Override
    public void addTextWatcherForMobile() {
        etMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Runs after every edit, so the button's state follows each keystroke.
            @Override
            public void afterTextChanged(Editable s) {
                // The number can be sent only once it passes the validators.
                btnEnter.setEnabled(etMobile.isValid(false));
            }
        });
    }

    @Override
    public void addInputBoxValidator(OtpMobileContract.OtpMobileInputBox inputBox, InputValidator... validators) {
        // All validators go onto the mobile box; inputBox is not read.
        etMobile.addValidator(validators);
    }

    @Override
    public void setDefaultCountry(GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean selectedCountry) {
        tvCountry.setText(selectedCountry.getCountryName());
        tvCountryCode.setText(selectedCountry.getAreaCode());
        loadFlag(selectedCountry.getImageUrl());
        // The presenter records the country bean itself here, while a pick from the dialog passes
        // that country's first language instead.
        getPresenter().setSelectedCountry(selectedCountry);
    }

    @Override
    public String getMobileNumber() {
        // Returns the text as typed, without trimming and without the area code.
        return etMobile.getText().toString();
    }

    @Override
    public void showCountryDialog(List<String> countryNameList) {
        countryListDialog = new Dialog(getActivity());
        // A transparent window lets the dialog layout's own background show.
        countryListDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        countryListDialog.setContentView(R.layout.dialog_country_language_list);
        TextView title = countryListDialog.findViewById(R.id.dialog_country_language_list_title);
        title.setText(getStringFromResource(R.string.country));
        RecyclerView recyclerList = countryListDialog.findViewById(R.id.dialog_country_language_list_recycler_view);
        recyclerList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // initCountryAdapter must have run first, since the list shows that adapter's countries.
        recyclerList.setAdapter(countrySelectorAdapter);
        countryListDialog.show();
    }

    @Override
    public void showCountryTarget() {
        // Undoes initEtMobile's hiding of the picker.
        countryTarget.setVisibility(View.VISIBLE);
    }

    private void loadFlag(String flagUrl) {
        // The no-data image is shown as a placeholder while the flag loads.
        Glide.with(ivFlag).load(flagUrl)
                .apply(new ImageRequestOptions().placeholder(ImageCacheUtils.getNoDataImageDrawable(getContext())))
                .into(ivFlag);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result after super, so the presenter decides what to do with the grant.
        getPresenter().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
