/*
 * Hosts the entrance screen: inflates its layout, binds its views with ButterKnife and passes each
 * click and permission result to the presenter, which decides what to show. Navigation requests
 * coming back from the presenter swap a fragment into the login container, push the verify-code
 * fragment, or start another activity. The binder stored in onCreateView is released in
 * onDestroyView, so the bound view fields are usable only between those two calls.
 */
package com.sollevan.ok.ui.fragment.user.entrance;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.domain.entities.eventbus.EventBusLoginToolbar;
import com.sollevan.ok.ui.activity.languageAndCountrySelector.languageAndCountrySelectorActivity;
import com.sollevan.ok.ui.activity.main.MainTabActivity;
import com.sollevan.ok.ui.fragment.user.OTP.OTPMobile.OtpMobileFragment;
import com.sollevan.ok.ui.fragment.user.entrance.EntranceContract.EntrancePresenter;
import com.sollevan.ok.ui.fragment.user.entrance.EntranceContract.EntranceView;
import com.sollevan.ok.ui.fragment.user.login.LoginFragment;
import com.sollevan.ok.ui.fragment.user.signUp.SignUpFragment;
import com.sollevan.ok.ui.fragment.user.verifyCode.VerifyCodeFragment;
import com.sollevan.ok.utility.ImageCacheUtils;

import org.greenrobot.eventbus.EventBus;

public class EntranceFragment extends CustomMasterFragment<EntrancePresenter> implements EntranceView {
    @BindView(R.id.fragment_entrance_verify_code)
    CustomTextView tvVerifyCode;
    @BindView(R.id.fragment_entrance_guest)
    CustomTextView tvGuest;
    @BindView(R.id.fragment_entrance_logo)
    ImageView ivLogo;

    public EntranceFragment() {
        super();
    }

    @Override
    public EntrancePresenter getPresenterInstance() {
        // Each call builds a new presenter that holds this fragment as its view.
        return new EntrancePresenterImpl(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_entrance, container, false);
        // The binder is kept in the base-class field so that onDestroyView can clear the bindings.
        mUnBinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after binding, so the presenter can already reach the logo and verify-code views.
        getPresenter().viewCreated();
        getMasterActivity().setupUI(true,view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment instance survives activity recreation, while its views are still inflated
        // and bound again each time.
        setRetainInstance(true);
    }

    @Override
    public void changeToolbarTitle(EventBusLoginToolbar toolbar) {
        // Toolbar title changes go out on the default EventBus, so any registered subscriber for
        // EventBusLoginToolbar receives them.
        EventBus.getDefault().post(toolbar);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the view fields and click listeners, so the retained fragment keeps no
        // references into the destroyed view tree.
        mUnBinder.unbind();
    }

    @Override
    public void initLogo() {
        // Glide.with(ivLogo) scopes the load to the host of the logo view, and the drawable comes
        // from ImageCacheUtils.
        Glide.with(ivLogo)
                .load(ImageCacheUtils.getNoDataImageDrawable(getActivity()))
                .into(ivLogo);
    }

    @Override
    public void goToOtpMobileFragment() {
        // Like the sign-up and login methods, this passes a new fragment, a tag and the login
        // container id to the base-class goToFragment; the OTP screen uses the tag
        // "EntranceFragment", the same tag as the login screen.
        goToFragment(
                new OtpMobileFragment(),
                "EntranceFragment",
                R.id.view_login_container
        );
    }

    @Override
    public void goToSignUpFragment() {
        goToFragment(
                new SignUpFragment(),
                "SignUpFragment",
                R.id.view_login_container
        );
    }

    @Override
    public void goToLoginFragment() {
        goToFragment(
                new LoginFragment(),
                "EntranceFragment",
                R.id.view_login_container);
    }

    @Override
    public void goToMainActivity() {
        // Finishing the host activity after starting MainTabActivity takes the login flow off the
        // task's back stack, so Back does not return to it.
        Intent intent = new Intent(getContext(), MainTabActivity.class);
        startActivity(intent);
        getActivity().finish();
    }

    /**
     * One handler serves all five clickable views; the switch on the view id picks the presenter
     * call, and an id outside these cases does nothing.
     */
    @OnClick({R.id.fragment_entrance_verify_code, R.id.fragment_entrance_guest, R.id.button_entrance_enter, R.id.button_entrance_register,R.id.fragment_entrance_language})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fragment_entrance_verify_code:
                getPresenter().onClickVerifyCode();
                break;
            case R.id.fragment_entrance_guest:
                getPresenter().buttonGuestClicked();
                break;
            case R.id.button_entrance_enter:
                getPresenter().buttonEnterClicked();
                break;
            case R.id.button_entrance_register:
                getPresenter().buttonRegisterClicked();
                break;
            case R.id.fragment_entrance_language:
                getPresenter().onClickLanguage();
                break;
        }
    }

    @Override
    public void showFragmentVerifyCode(String phoneNumber) {
        // Unlike the other navigation methods, this uses goToFragmentWithoutRemovingCurrent;
        // VerifyCodeFragment is built with the phone number the presenter read from AppSettings.
        goToFragmentWithoutRemovingCurrent(
                VerifyCodeFragment.newInstance(phoneNumber),
                "VerifyCodeFragment",
                R.id.view_login_container);
    }

    @Override
    public void setVisibilityVerifyCode(int visibility) {
        // The presenter passes View.VISIBLE or View.GONE here.
        tvVerifyCode.setVisibility(visibility);
    }

    @Override
    public void goToLanguageSelectorActivity() {
        Intent intent = new Intent(getActivity(), languageAndCountrySelectorActivity.class);
        // The host activity is not finished, so returning from the selector lands back on this
        // screen.
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the system's permission results to the presenter, matching the request made by
        // checkAndRequestPermissions in viewCreated.
        getPresenter().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
