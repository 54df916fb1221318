/*
 * Screen for typing an emailed verification code. Once the view exists, it binds the layout,
 * creates a VerifyEmailPresenterImpl around itself and starts it. Send and back taps go to that
 * presenter, which reads the code through getCode and navigates through goBack. The binding is
 * released in onDestroyView while the fragment instance is retained, so each new view gets a fresh
 * binding and presenter.
 */
package com.sollevan.ok.fragment.user.verifiEmail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sollevan.ok.R;
import com.sollevan.ok.base.BaseFragment;
import com.sollevan.ok.fragment.user.verifiEmail.contract.VerifyEmailPresenter;
import com.sollevan.ok.fragment.user.verifiEmail.contract.VerifyEmailView;
import com.rengwuxian.materialedittext.MaterialEditText;

/**
 * Fragment for entering the email verification code
 */

public class VerifyEmailStep2Fragment extends BaseFragment implements VerifyEmailView {

    @BindView(R.id.edittext_verify_code_code)
    MaterialEditText editText;

    private VerifyEmailPresenter presenter;
    private Unbinder unbinder;

    public static VerifyEmailStep2Fragment newInstance() {
        Bundle args = new Bundle();
        VerifyEmailStep2Fragment fragment = new VerifyEmailStep2Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vrifi_email, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The Unbinder is kept so onDestroyView can release exactly this binding. Binding happens
        // here because the fields are looked up in the freshly inflated view.
        unbinder = ButterKnife.bind(this, view);
        presenter = new VerifyEmailPresenterImpl(this);
        presenter.start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance survives a configuration change while its view is recreated, which
        // is why binding and presenter creation live in onViewCreated.
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Both ids are dispatched to the presenter; any other id does nothing.
     */
    @OnClick({R.id.imageview_profile_update_toolbar_back, R.id.button_verify_code_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_verify_code_send:
                presenter.onSendClicked();
                break;
            case R.id.imageview_profile_update_toolbar_back:
                presenter.onBackClicked();
                break;
        }
    }

    @Override
    public void goBack() {
        getFragmentManager().b();
    }

    /**
     * Valid only while the view is bound, because editText is null after onDestroyView.
     */
    @Override
    public String getCode() {
        return editText.getText().toString();
    }
}
