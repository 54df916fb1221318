/*
 * Fragment where the user types the email verification code. It inflates its layout and, once the
 * view exists, binds the code field and two click targets with ButterKnife. Submit and back clicks
 * go to a VerifyEmailPresenterImpl built from this fragment. That presenter reads the code through
 * getCode and navigates back through goToBack. The binding is released in onDestroyView, so
 * editText is only valid between onViewCreated and onDestroyView.
 */
package com.sollevan.ok.ui.fragment.user.verifiEmail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.rengwuxian.materialedittext.MaterialEditText;

public class VerifyEmailStep2Fragment
        extends CustomMasterFragment<VerifyEmailContract.VerifyEmailPresenter>
        implements VerifyEmailContract.VerifyEmailView {
    @BindView(R.id.edittext_verify_code_code)
    MaterialEditText editText;
    private Unbinder mUnbinder;

    /**
     * Arguments are an empty Bundle, so nothing is passed in.
     */
    public static VerifyEmailStep2Fragment newInstance() {
        Bundle args = new Bundle();
        VerifyEmailStep2Fragment fragment = new VerifyEmailStep2Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public VerifyEmailContract.VerifyEmailPresenter getPresenterInstance() {
        return new VerifyEmailPresenterImpl(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The super result is discarded and a new fragment_verify_email view is returned;
        // attachToRoot is false, so the framework adds it to the container.
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_verify_email, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The Unbinder is kept so onDestroyView can release this binding; binding before
        // viewCreated and setupUI lets both see the bound views.
        this.mUnbinder = ButterKnife.bind(this, view);
        getPresenter().viewCreated();
        getMasterActivity().setupUI(true, view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance is retained across configuration changes and so outlives its view, which is
        // why the binding is undone in onDestroyView and redone in each onViewCreated.
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops references to the destroyed views; the next onViewCreated binds again on the new
        // view.
        this.mUnbinder.unbind();
    }

    @OnClick({R.id.fragment_verify_email_submit_target, R.id.imageview_profile_update_toolbar_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_verify_email_submit_target:
                getPresenter().onClickButtonVerifyCodeClick();
                return;
            case R.id.imageview_profile_update_toolbar_back:
                getPresenter().onClickButtonBack();
                return;
            // Only the two IDs listed in @OnClick are routed here, so any other view does nothing.
            default:
                return;
        }
    }

    @Override
    public void goToBack() {
        getFragmentManager().popBackStack();
    }

    @Override
    public String getCode() {
        return this.editText.getText().toString();
    }
}
