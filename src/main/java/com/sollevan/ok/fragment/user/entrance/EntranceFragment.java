/*
 * Shows the entry screen of the login flow and passes its four clickable controls to a presenter
 * made in onViewCreated. The presenter answers by calling navigateToSignUp, navigateToLogin,
 * navigateToVerifyCode or setVerifyCodeVisibility, and it can publish toolbar messages through
 * postEvent. Permission results that reach the fragment go on unchanged to the presenter.
 */
package com.sollevan.ok.fragment.user.entrance;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BaseFragment;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.fragment.user.login.LoginFragment;
import com.sollevan.ok.fragment.user.signupprofile.SignUpProfileFragment;
import com.sollevan.ok.fragment.user.verifycode.VerifyCodeFragment;
import com.sollevan.ok.model.eventbus.EventBusLoginToolbar;
import org.greenrobot.eventbus.EventBus;

public class EntranceFragment extends BaseFragment implements EntranceContract.View {

    private EntranceContract.Presenter presenter;
    @BindView(R.id.textview_entrance_verifyCode)
    CustomTextView tvVerifyCode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_entrance, container, false);
        // The unbinder field is inherited from BaseFragment, since this class does not declare it;
        // onDestroyView releases it.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created after binding, so presenter calls that reach tvVerifyCode find it already set.
        presenter = new EntrancePresenter(this);
        presenter.start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retained across configuration changes, while onViewCreated still builds a new presenter
        // for each new view.
        setRetainInstance(true);
    }

    @Override
    public void postEvent(EventBusLoginToolbar message) {
        EventBus.a().d(message);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void navigateToSignUp() {
        // Sign-up and login both pass the same tag, EntranceFragment, to replaceFragment in the
        // login container.
        replaceFragment(new SignUpProfileFragment(), "EntranceFragment", R.id.view_login_container);
    }

    @Override
    public void navigateToLogin() {
        replaceFragment(new LoginFragment(), "EntranceFragment", R.id.view_login_container);
    }

    @OnClick({R.id.button_entrance_register, R.id.button_entrance_enter, R.id.textview_entrance_guest, R.id.textview_entrance_verifyCode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button_entrance_register:
                presenter.onRegisterClick();
                break;
            case R.id.button_entrance_enter:
                presenter.onEnterClick();
                break;
            case R.id.textview_entrance_guest:
                presenter.onGuestClick();
                break;
            case R.id.textview_entrance_verifyCode:
                presenter.onVerifyCodeClick();
                break;
        }
    }

    @Override
    public void navigateToVerifyCode(String mobile) {
        // Unlike sign-up and login, the verification screen is added with addFragment instead of
        // replacing the current content.
        addFragment(VerifyCodeFragment.newInstance(mobile), "VerifyCodeFragment", R.id.view_login_container);
    }

    @Override
    public void setVerifyCodeVisibility(int visibility) {
        // Expects a View visibility constant such as View.VISIBLE or View.GONE and passes it
        // straight to the verify-code text.
        tvVerifyCode.setVisibility(visibility);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // The superclass sees the result first, then the presenter gets the same three values.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        presenter.onPermissionsResult(requestCode, permissions, grantResults);
    }
}
