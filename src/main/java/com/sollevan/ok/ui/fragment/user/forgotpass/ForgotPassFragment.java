/*
 * Android fragment that shows a mobile-number field and a send-code button, and lets
 * ForgotPassPresenterImpl make every decision. Its views are bound in onViewCreated before the
 * presenter is told the view exists, because the presenter's viewCreated at once adds validators
 * to the bound field. Clicks, results and the back action go to the presenter. The presenter calls
 * back here to validate, shake the field, post the toolbar title through EventBus, and replace
 * this fragment with RecoverPassFragment.
 */
package com.sollevan.ok.ui.fragment.user.forgotpass;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.sollevan.ok.R;
import com.sollevan.ok.base.CustomMasterFragment;
import com.sollevan.ok.customview.CustomButton;
import com.sollevan.ok.domain.entities.eventbus.EventBusLoginToolbar;
import com.sollevan.ok.domain.entities.webapiresponse.GetCountryAndLanguageResponse;
import com.sollevan.ok.ui.fragment.user.recoverPassword.RecoverPassFragment;

import org.greenrobot.eventbus.EventBus;

import com.sollevan.ok.utility.InputValidator;
import me.torririo.ripplevalidatoredittext.RippleValidatorEditText;

public class ForgotPassFragment extends CustomMasterFragment<ForgotPassContract.ForgotPassPresenter> implements ForgotPassContract.ForgotPassView
{

    @BindView(R.id.editText_forget_pass_mobile)
    RippleValidatorEditText etMobile;

    @BindView(R.id.fragment_forgot_pass_send)
    CustomButton buttonSendCode;

    @Override
    public ForgotPassContract.ForgotPassPresenter getPresenterInstance()
    {
        // The presenter gets this fragment as its view, so every view call it makes lands in the
        // methods below.
        return new ForgotPassPresenterImpl(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_forgot_pass, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Must run before viewCreated below: the presenter adds validators to etMobile there, and
        // that field is null until it is bound.
        ButterKnife.bind(this, view);
        getPresenter().viewCreated();
        getMasterActivity().setupUI(true, view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Keeps this fragment instance, and the presenter it holds, across configuration changes
        // such as rotation, so the stored phone is not lost.
        setRetainInstance(true);
    }

    @OnClick(R.id.fragment_forgot_pass_send)
    public void onClick(View view)
    {
        // The annotation registers only the send button, so this one case is the only id handled.
        switch (view.getId())
        {
            case R.id.fragment_forgot_pass_send:
                getPresenter().buttonSendCodeClicked();
                break;
        }
    }

    @Override
    public String getInputMobile()
    {
        return etMobile.getText().toString();
    }

    @Override
    public void goToRecoverPassFragment(String phone, GetCountryAndLanguageResponse.DataBean.CountryAndLanguageBean selectedLanguageAndCountry)
    {
        try
        {
            // Removes this fragment and adds the recover fragment in a single transaction on the
            // back stack, so pressing back undoes both steps and shows this screen again.
            RecoverPassFragment fragment = RecoverPassFragment.newInstance(phone, selectedLanguageAndCountry);
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);

            transaction.remove(this);
            transaction.addToBackStack("ForgetPassFragment");
            transaction.add(R.id.view_login_container, fragment);
            transaction.commit();
        }
        catch (Exception e)
        {
            // Any exception thrown while building or committing the transaction is printed, and
            // the screen stays as it is.
            e.printStackTrace();
        }
    }

    @Override
    public void addInputBoxValidator(InputValidator... validators)
    {
        etMobile.addValidator(validators);
    }

    @Override
    public Boolean validateInputBox()
    {
        // Returns the combined result of every validator added through addInputBoxValidator.
        return etMobile.isValid(false);
    }

    @Override
    public void animateInputBox()
    {
        // Plays a short shake animation on the field to draw attention to the rejected input.
        YoYo.with(Techniques.Tada).playOn(etMobile);
    }

    @Override
    public void finishFragmentAndGoBack()
    {
        getActivity().getSupportFragmentManager().popBackStack();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data)
    {
        // The presenter's first parameter receives resultCode and its second receives requestCode,
        // and the Intent data is dropped.
        getPresenter().onActivityResult(resultCode, requestCode);
    }

    @Override
    public void changeToolbarTitle(EventBusLoginToolbar eventBusLoginToolbar)
    {
        // Any component subscribed to EventBusLoginToolbar on the default bus receives this event.
        EventBus.getDefault().post(eventBusLoginToolbar);
    }
}
