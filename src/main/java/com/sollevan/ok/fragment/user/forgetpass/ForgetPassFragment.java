/*
 * Collects a mobile number for password recovery and gives the send and back clicks to a presenter
 * made in onViewCreated. The presenter reads the number through getMobile, installs checks with
 * setValidators, runs them with validateMobile, and can shake the field or move to the recovery
 * screen through navigateToRecover. Activity results are forwarded to the same presenter.
 */
package com.sollevan.ok.fragment.user.forgetpass;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.sollevan.ok.R;
import com.sollevan.ok.base.BaseFragment;
import com.sollevan.ok.customview.CustomButton;
import com.sollevan.ok.fragment.user.recoverpassword.RecoverPassFragment;
import com.sollevan.ok.model.eventbus.EventBusLoginToolbar;
import org.greenrobot.eventbus.EventBus;

import me.torririo.ripplevalidatoredittext.RippleValidatorEditText;
import me.torririo.ripplevalidatoredittext.b.b_2;

public class ForgetPassFragment extends BaseFragment implements ForgetPassContract.View {

    private ForgetPassContract.Presenter presenter;
    @BindView(R.id.button_forget_pass_send)
    CustomButton buttonSendCode;
    @BindView(R.id.editText_forget_pass_mobile)
    RippleValidatorEditText etMobile;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_forget_pass, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding happens here, after inflation and before the presenter is built, so start can
        // already reach etMobile and buttonSendCode.
        ButterKnife.bind(this, view);
        presenter = new ForgetPassPresenter(this);
        presenter.start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retained across configuration changes, while a new presenter is made for each new view.
        setRetainInstance(true);
    }

    @OnClick({R.id.button_forget_pass_send, R.id.imageview_forget_pass_toolbar_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_forget_pass_send:
                presenter.onSendClick();
                break;
            case R.id.imageview_forget_pass_toolbar_back:
                presenter.onBackClick();
                break;
        }
    }

    @Override
    public String getMobile() {
        // Returns the raw text without trimming; any checking is left to validateMobile.
        return etMobile.getText().toString();
    }

    @Override
    public void navigateToRecover(String mobile) {
        // The recovery screen receives the number as entered.
        RecoverPassFragment recoverPassFragment = RecoverPassFragment.newInstance(mobile);
        FragmentTransaction transaction = getActivity().e().a();
        // Custom animations only affect operations queued after them, so they are set before the
        // transaction's other steps.
        transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
        transaction.a(this);
        transaction.a("ForgetPassFragment");
        transaction.a(R.id.view_login_container, recoverPassFragment);
        transaction.c();
    }


    @Override
    public void setValidators(b_2... validators) {
        etMobile.a(validators);
    }

    @Override
    public Boolean validateMobile() {
        return etMobile.a(false);
    }

    @Override
    public void playShakeAnimation() {
        // Plays the Tada effect from the AndroidViewAnimations library on the mobile field.
        YoYo.with(Techniques.Tada).playOn(etMobile);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards the codes without calling the superclass; the Intent data is not passed on.
        presenter.onActivityResult(resultCode, requestCode);
    }

    @Override
    public void postEvent(EventBusLoginToolbar message) {
        EventBus.a().d(message);
    }

}
