/*
 * Displays the forgot-password form and carries out the presenter's requests to validate the
 * mobile field, show the country picker and navigate on. It creates its presenter and binds its
 * views, then calls viewCreated. That call makes the presenter configure the input and start
 * loading data, so binding has to come first. Clicks go to the presenter, and the presenter calls
 * back to fill the country adapter, show the dialog or open the recover screen. Country selection
 * flows both ways: a picked or default country is shown here and then handed back through
 * setSelectedCountry.
 */
package com.sollevan.ok.ui.fragment.user.forgetPass;

import com.sollevan.ok.utility.ImageRequestOptions;

import android.app.Dialog;
import android.content.Intent;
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
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.customview.CustomButton;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.domain.entities.base.CountryLanguage;
import com.sollevan.ok.domain.entities.eventbus.EventBusLoginToolbar;
import com.sollevan.ok.domain.entities.webapiresponse.GetCountryAndLanguageResponse;
import com.sollevan.ok.ui.adapter.languageAndCountrySelector.CountrySelectorAdapter;
import com.sollevan.ok.ui.fragment.user.recoverPassword.RecoverPassFragment;
import com.sollevan.ok.utility.ImageCacheUtils;

import java.util.List;

import me.torririo.ripplevalidatoredittext.RippleValidatorEditText;

import org.greenrobot.eventbus.EventBus;

import com.sollevan.ok.utility.InputValidator;

public class ForgotPassFragment
        extends CustomMasterFragment<ForgotPassContract.ForgotPassPresenter>
        implements ForgotPassContract.ForgotPassView
{

    /**
     * Created again on each showCountryDialog call; the adapter's item handler dismisses whichever
     * instance was created last.
     */
    private Dialog countryListDialog;
    /**
     * Built in initCountryAdapter once the country list arrives; showCountryDialog only attaches
     * it, so the dialog is empty or adapter-less until then.
     */
    private CountrySelectorAdapter countrySelectorAdapter;
    @BindView(R.id.fragment_forgot_pass_send) CustomButton buttonSendCode;
    @BindView(R.id.editText_forget_pass_mobile) RippleValidatorEditText etMobile;
    @BindView(R.id.fragment_forgot_pass_country) CustomTextView tvCountry;
    @BindView(R.id.fragment_forgot_pass_flag) ImageView ivFlag;
    @BindView(R.id.editText_login_country_code) CustomTextView tvCountryCode;

    @Override
    public ForgotPassContract.ForgotPassPresenter getPresenterInstance() {
        // Passes this fragment as the view; the presenter then creates its own model.
        return new ForgotPassPresenterImpl(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflates without attaching, because the container adds the returned view itself.
        return inflater.inflate(R.layout.fragment_forgot_pass, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view,
                              @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must happen before viewCreated, because the presenter immediately calls
        // setPhoneMaxLength and addInputBoxValidator, which use etMobile.
        ButterKnife.bind(this, view);
        getPresenter().viewCreated();
        getMasterActivity().setupUI(true, view);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this fragment instance across configuration changes, so fields such as the adapter
        // and dialog survive; views are bound again in onViewCreated.
        setRetainInstance(true);
    }

    @Override
    public void setPhoneMaxLength(int phoneMaxLength) {
        // Replaces any existing filters with a single length cap; with the presenter's value of
        // 10, typing stops after ten characters.
        InputFilter[] inputFilters = {
                new InputFilter.LengthFilter(phoneMaxLength)
        };
        etMobile.getEditText().setFilters(inputFilters);
    }


    @OnClick({
                    R.id.fragment_forgot_pass_country_target,
                    R.id.fragment_forgot_pass_send
            })
    public void onClick(View v) {
        // Both bound ids reach this one method, and the view id selects the presenter action.
        switch (v.getId()) {
            case R.id.fragment_forgot_pass_send:
                getPresenter().buttonSendCodeClicked();
                break;
            case R.id.fragment_forgot_pass_country_target:
                mPresenter.onCountryClicked();
                break;
        }
    }

    @Override
    public String getInputMobile() {
        return etMobile.getText().toString();
    }

    @Override
    public void goToRecoverPassFragment(String phone, GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean languageBean) {

        try {
            // Removing this fragment and adding the next one in one back-stack transaction lets a
            // back press undo both, which restores this form.
            RecoverPassFragment recoverPassFragment = RecoverPassFragment.newInstance(phone, languageBean);
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
            transaction.remove(this);
            transaction.addToBackStack("ForgetPassFragment");
            transaction.add(R.id.view_login_container, recoverPassFragment);
            transaction.commit();
        } catch (Exception e) {
            // A failure here, for example when the fragment is detached and getActivity() returns
            // null, is printed and the user stays on this screen.
            e.printStackTrace();
        }
    }

    @Override
    public void addInputBoxValidator(InputValidator... validator) {
        etMobile.addValidator(validator);
    }

    @Override
    public Boolean validateInputBox() {
        return etMobile.isValid(false);
    }

    @Override
    public void animateInputBox() {
        YoYo.with(Techniques.Tada).playOn(etMobile);
    }

    @Override
    public void finishFragmentAndGoBack() {
        getActivity().getSupportFragmentManager().popBackStack();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reorders the arguments to match the presenter's signature, which takes resultCode first.
        getPresenter().onActivityResult(resultCode, requestCode);
    }

    @Override
    public void changeToolbarTitle(EventBusLoginToolbar eventBusLoginToolbar) {
        // Delivered through the default EventBus to whatever subscriber is registered for
        // EventBusLoginToolbar.
        EventBus.getDefault().post(eventBusLoginToolbar);
    }



    @Override
    public void initCountryAdapter(List<CountryLanguage> list) {
        countrySelectorAdapter = new CountrySelectorAdapter(list);
        countrySelectorAdapter.setOnItemClickListener(new CountrySelectorAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(CountryLanguage localization) {
                // The dialog exists by this point because the adapter is only ever shown inside
                // it.
                countryListDialog.dismiss();
                tvCountry.setText(localization.getCountryName());
                tvCountryCode.setText(localization.getAreaCode());
                mPresenter.setSelectedCountry(
                        localization.getLanguages().get(0));
                try {
                    Glide.with(ivFlag)
                            .load(localization.getCountryImageUrl())
                            .apply(new ImageRequestOptions()
                                    .placeholder(ImageCacheUtils.getNoDataImageDrawable(getContext())))
                            .into(ivFlag);
                } catch (NullPointerException e) {
                    // Only the flag load is abandoned on this exception; the name, code and
                    // presenter selection are already set.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void setDefaultCountryAndLanguage(GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean countryAndLanguageBean) {
        tvCountry.setText(countryAndLanguageBean.getCountryName());
        try {
            Glide.with(ivFlag)
                    .load(countryAndLanguageBean.getImageUrl())
                    .apply(new ImageRequestOptions()
                            .placeholder(ImageCacheUtils.getNoDataImageDrawable(getContext())))
                    .into(ivFlag);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        // Applying the default also records it as the presenter's selection, so the send request
        // includes it without a user pick.
        mPresenter.setSelectedCountry(countryAndLanguageBean);


    }

    @Override
    public void showCountryDialog(List<String> list) {

        countryListDialog = new Dialog(getActivity());
        // A transparent window background leaves the dialog layout's own shape visible instead of
        // the default frame.
        countryListDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        countryListDialog.setContentView(R.layout.dialog_country_language_list);
        TextView tvDialogTitle = countryListDialog.findViewById(R.id.dialog_country_language_list_title);
        tvDialogTitle.setText("Country - کشور");
        RecyclerView recyclerView = countryListDialog.findViewById(R.id.dialog_country_language_list_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(countrySelectorAdapter);
        countryListDialog.show();
    }

}
