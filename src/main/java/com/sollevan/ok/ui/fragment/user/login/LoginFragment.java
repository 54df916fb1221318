/*
 * Login screen in the LoginView form that LoginPresenter, built in getPresenterInstance, drives.
 * After binding, the presenter's viewCreated sets validators and watchers through this view. On
 * login it calls validateInputBox and animateInputBox, then moves on by swapping in the
 * forgot-password or verify-code fragment or posting EventBus events. Picking a country needs
 * initCountryAdapter before showCountryDialog. An item tap updates the name, area code and flag
 * and sends the chosen language back through setSelectedCountry.
 */
package com.sollevan.ok.ui.fragment.user.login;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.customview.CustomButton;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.domain.entities.base.CountryLanguage;
import com.sollevan.ok.domain.entities.eventbus.EventBusEndVerification;
import com.sollevan.ok.domain.entities.eventbus.EventBusLoginToolbar;
import com.sollevan.ok.domain.entities.webapiresponse.GetCountryAndLanguageResponse;
import com.sollevan.ok.ui.adapter.languageAndCountrySelector.CountrySelectorAdapter;
import com.sollevan.ok.ui.fragment.user.forgetPass.ForgotPassFragment;
import com.sollevan.ok.ui.fragment.user.verifyCode.VerifyCodeFragment;
import com.sollevan.ok.utility.KeyboardUtils;
import com.sollevan.ok.utility.DrawableUtils;
import com.sollevan.ok.utility.CursorDrawableUtils;

import java.util.ArrayList;
import java.util.List;

import me.torririo.ripplevalidatoredittext.RippleValidatorEditText;

import com.sollevan.ok.utility.ImageRequestOptions;
import com.sollevan.ok.utility.InputValidator;

public class LoginFragment extends CustomMasterFragment<LoginContract.LoginActions>
        implements LoginContract.LoginView {

    @BindView(R.id.fragment_login_forgot_pass)
    CustomTextView tvForgetPass;

    @BindView(R.id.fragment_login_enter)
    CustomButton loginButton;

    @BindView(R.id.fragment_login_userName)
    RippleValidatorEditText etUserName;

    @BindView(R.id.fragment_login_pass)
    RippleValidatorEditText etPassword;

    @BindView(R.id.fragment_login_country)
    CustomTextView tvCountry;

    @BindView(R.id.fragment_login_flag)
    ImageView ivFlag;

    @BindView(R.id.fragment_login_country_code)
    CustomTextView tvCountryCode;

    /**
     * A new dialog is built on each showCountryDialog call, and the adapter's item click dismisses
     * the latest one.
     */
    private Dialog countryListDialog;
    /**
     * Set by initCountryAdapter; if showCountryDialog runs first, the list gets a null adapter and
     * shows no rows.
     */
    private CountrySelectorAdapter countrySelectorAdapter;

    public LoginFragment() {
        // Required empty public constructor
    }

    /**
     * Arguments are an empty Bundle; the fragment reads nothing from them.
     */
    public static LoginFragment newInstance() {
        Bundle args = new Bundle();
        LoginFragment fragment = new LoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public LoginContract.LoginActions getPresenterInstance() {
        return new LoginPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_login, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding comes first, because the cursor calls, viewCreated and setActionListener all use
        // the bound fields.
        ButterKnife.bind(this, view);
        CursorDrawableUtils.setCursorDrawableColor(etUserName.getEditText(), R.color.white);
        CursorDrawableUtils.setCursorDrawableColor(etPassword.getEditText(), R.color.white);
        getPresenter().viewCreated();
        // This mode resizes the host activity's window when the keyboard opens, so it also holds
        // for other screens in that activity.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        KeyboardUtils.hideKeyboard(getActivity());
        setActionListener();
        getMasterActivity().setupUI(true, view);

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment and its presenter survive configuration changes; views are bound again in
        // onViewCreated.
        this.setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void setTextViewsPaintFlags() {
        // OR-ing keeps the existing paint flags and adds underlining.
        tvForgetPass.setPaintFlags(tvForgetPass.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    public String getUserName() {
        return etUserName.getText().toString();
    }

    @Override
    public void setUserName(String name) {
        etUserName.setText(name);
    }

    @Override
    public String getPassWord() {
        return etPassword.getText().toString();
    }

    @Override
    public void goToForgetPassFragment() {
        goToFragment(new ForgotPassFragment()
                , "LoginFragment", R.id.view_login_container);
    }

    @Override
    public void addInputBoxValidator(LoginContract.LoginInputBox inputBox, InputValidator... validators) {
        // Enum values other than UserName and Pass are ignored.
        switch (inputBox) {
            case UserName:
                etUserName.addValidator(validators);
                break;
            case Pass:
                etPassword.addValidator(validators);
                break;
        }
    }

    @Override
    public Boolean validateInputBox(LoginContract.LoginInputBox inputBox) {
        // Values other than UserName and Pass count as invalid, so the presenter sees false.
        switch (inputBox) {
            case UserName:
                return etUserName.isValid(false);
            case Pass:
                return etPassword.isValid(false);
            default:
                return false;
        }
    }

    @Override
    public void animateInputBox(LoginContract.LoginInputBox inputBox) {
        switch (inputBox) {
            case UserName:
                // The Tada animation draws attention to the box that failed.
                YoYo.with(Techniques.Tada)
                        .playOn(etUserName);
                break;
            case Pass:
                YoYo.with(Techniques.Tada)
                        .playOn(etPassword);
                break;
        }
    }

    private void setActionListener() {

        // The keyboard's Done key on the password field acts like the enter button. Returning true
        // consumes that action, while other actions return false and keep their default handling.
        etPassword.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                getPresenter().buttonLoginClicked();
                return true;
            }
            return false;
        });

    }

    @Override
    public void goToSignUpFragment() {
    }

    @Override
    public void changeToolbarTitle(EventBusLoginToolbar eventBusLoginToolbar) {
        // The title change is made by whichever EventBus subscriber handles this event type, not
        // here.
        org.greenrobot.eventbus.EventBus.getDefault().post(eventBusLoginToolbar);
    }

    @Override
    public void goToMainActivity() {
        // No activity is started here; an EventBusEndVerification(true) is posted for a subscriber
        // to act on.
        org.greenrobot.eventbus.EventBus.getDefault().post(new EventBusEndVerification(true));
    }

    @Override
    public void showVerifyCodeFragment(String mobileNumber) {
        // The verify-code fragment replaces this one in the same container and under the same tag
        // as the forgot-password path.
        goToFragment(VerifyCodeFragment.newInstance(mobileNumber)
                , "LoginFragment", R.id.view_login_container);

    }

    @Override
    public void hideKeyBoard() {
        // Uses the password field's edit text to close the soft keyboard.
        KeyboardUtils.hideKeyboardEditText(getContext(), etPassword.getEditText());
    }

    @Override
    public void addTextWatcherForMobile() {
        // Each change to the username text calls userEnteredPhone. Every call to this method adds
        // another watcher, so two calls would report each edit twice.
        etUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                getPresenter().userEnteredPhone();
            }
        });
    }

    @Override
    public void setHintUserName() {
        // Despite the method's name, this adds a ValidatorFactory validator to the username field
        // and does not change its hint.
        etUserName.addValidator(
                me.torririo.ripplevalidatoredittext.ValidatorFactory.getValidator(4, "شماره همراه 11 رقم می باشد", 11));
    }

    @Override
    public void showRetryDialog(String title, String message, MaterialDialog.SingleButtonCallback okListener, MaterialDialog.SingleButtonCallback cancelListener) {
    }

    @Override
    public boolean checkAndRequestPermissions() {
        // Only location, network-state and external-storage permissions are checked against the
        // request list. If any are missing they are requested with request code 100 and false
        // comes back at once. The user's answer arrives later in the activity's permission result
        // callback. True is returned only when all four are already granted.
        boolean granted = false;
        Context context = getActivity();
        int coarseLocationPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION);
        int fineLocationPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
        int accessNetWorkStatePermission = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_NETWORK_STATE);
        int externalStoragePermission = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int cameraPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);

        List<String> listPermissionsNeeded = new ArrayList<>();

        if (fineLocationPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (coarseLocationPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        if (accessNetWorkStatePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_NETWORK_STATE);
        }
        if (externalStoragePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }


        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(getActivity(), listPermissionsNeeded.toArray
                    (new String[listPermissionsNeeded.size()]), 100);
        } else {
            granted = true;
        }

        return granted;
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.fragment_login_forgot_pass, R.id.fragment_login_enter, R.id.fragment_login_country})
    public void onClick(View view) {
        // Each of the three ids in @OnClick maps to one presenter call.
        switch (view.getId()) {
            case R.id.fragment_login_forgot_pass:
                getPresenter().buttonForgetPassClicked();
                break;
            case R.id.fragment_login_enter:
                getPresenter().buttonLoginClicked();
                break;
            case R.id.fragment_login_country:
                mPresenter.onCountryClicked();
                break;
        }
    }

    @Override
    public void setPhoneMaxLength(int length) {
        // setFilters replaces any filters already on the inner EditText with this single length
        // limit. For example, with 11 a twelfth character is cut off.
        InputFilter[] filters = new InputFilter[1];
        filters[0] = new InputFilter.LengthFilter(length);
        etUserName.getEditText().setFilters(filters);
    }

    @Override
    public void initCountryAdapter(List<CountryLanguage> countryLanguages) {
        countrySelectorAdapter = new CountrySelectorAdapter(countryLanguages);
        countrySelectorAdapter.setOnItemClickListener(new CountrySelectorAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(CountryLanguage country) {
                // The dialog is closed before the labels change, so the user returns to the
                // updated screen.
                countryListDialog.dismiss();
                tvCountry.setText(country.getCountryName());
                tvCountryCode.setText(country.getAreaCode());
                // Only the first language of the picked country goes to the presenter, and an
                // empty language list would throw here.
                mPresenter.setSelectedCountry(country.getLanguages().get(0));
                // If loading the flag throws a NullPointerException it is printed and ignored,
                // leaving the name and code already updated.
                try {
                    Glide.with(ivFlag).load(country.getCountryImageUrl())
                            .apply(new ImageRequestOptions()
                                    .placeholder(DrawableUtils.getNoDataImageDrawable(getContext()))).into(ivFlag);

                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void showCountryDialog(List<String> countries) {

        countryListDialog = new Dialog(getActivity());
        // A transparent window background lets the layout's own background show as the dialog's
        // shape.
        countryListDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        countryListDialog.setContentView(R.layout.dialog_country_language_list);
        // Set the title
        TextView title = countryListDialog.findViewById(R.id.dialog_country_language_list_title);
        title.setText(getStringFromResource(R.string.country));
        // find the recyclerview
        RecyclerView recyclerList = countryListDialog.findViewById(R.id.dialog_country_language_list_recycler_view);
        recyclerList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter comes from initCountryAdapter, and the countries argument is not used here.
        recyclerList.setAdapter(countrySelectorAdapter);
        // show the dialog
        countryListDialog.show();
    }

    @Override
    public void setDefaultCountryAndLanguage(GetCountryAndLanguageResponse
                                                     .DataBean.CountryAndLanguageBean defaultCountry) {
        tvCountry.setText(defaultCountry.getCountryName());
        // The flag loads asynchronously, showing the no-data drawable until the image arrives.
        Glide.with(ivFlag.getContext()).load(defaultCountry.getImageUrl())
                .apply(new ImageRequestOptions()
                        .placeholder(DrawableUtils.getNoDataImageDrawable(getContext()))).into(ivFlag);

        // The default country is reported to the presenter just as a picked country is, so the
        // presenter always has a selection before login.
        mPresenter.setSelectedCountry(defaultCountry);
        tvCountryCode.setText(defaultCountry.getAreaCode());
    }

}
