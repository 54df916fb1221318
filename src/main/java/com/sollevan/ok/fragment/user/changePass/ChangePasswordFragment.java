/*
 * Hosts the change-password screen as a passive view for a presenter. onViewCreated binds the
 * layout's widgets, creates a ChangePasswordPresenterImpl tied to this fragment and starts it.
 * Clicks go to the presenter, which then calls back into the view methods below to read each
 * field's text, attach validators, run checks, shake a field or leave the screen. Each of those
 * methods uses a switch on ChangePasswordContract.PasswordField to pick one of the three edit
 * texts, so every field maps to exactly one widget.
 */
package com.sollevan.ok.fragment.user.changePass;

import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.sollevan.ok.R;
import com.sollevan.ok.base.BaseFragment;
import com.sollevan.ok.customview.CustomButton;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.rengwuxian.materialedittext.validation.METValidator;

public class ChangePasswordFragment extends BaseFragment implements ChangePasswordContract.ChangePasswordView {

    private ChangePasswordContract.ChangePasswordPresenter presenter;
    private Unbinder unbinder;

    @BindView(R.id.edittext_change_pass_old_pass)
    MaterialEditText etOldPass;

    @BindView(R.id.edittext_change_pass_password)
    MaterialEditText etNewPass;

    @BindView(R.id.edittext_change_pass_password_retype)
    MaterialEditText newPassRetype;

    @BindView(R.id.button_change_pass_send)
    CustomButton btnSend;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Builds the fragment with an empty argument Bundle, because this screen reads no input from
     * its arguments.
     */
    public static ChangePasswordFragment newInstance() {
        Bundle args = new Bundle();
        ChangePasswordFragment fragment = new ChangePasswordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_change_password, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Widgets are bound before the presenter exists, so any view callback made during start()
        // finds its fields already set. The Unbinder is kept so that onDestroyView can release the
        // views.
        unbinder = ButterKnife.bind(this, view);
        presenter = new ChangePasswordPresenterImpl(this);
        presenter.start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The retained instance outlives configuration changes while its view is rebuilt, and each
        // rebuilt view gets a fresh presenter in onViewCreated.
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound widget fields and click listeners once the view is gone. A second
        // unbind without a new bind throws IllegalStateException.
        unbinder.unbind();
    }

    @OnClick({R.id.button_change_pass_send, R.id.imageview_change_password_toolbar_back})
    public void onClick(View view) {
        // Both ids are passed to the presenter rather than handled here, so back navigation also
        // goes through presenter.onBackClick.
        switch (view.getId()) {
            case R.id.imageview_change_password_toolbar_back:
                presenter.onBackClick();
                break;
            case R.id.button_change_pass_send:
                presenter.onSendClick();
                break;
        }
    }

    @Override
    public String getFieldText(ChangePasswordContract.PasswordField field) {
        switch (field) {
            case oldPass:
                return etOldPass.getText().toString();
            case newPass:
                return etNewPass.getText().toString();
            case newPassRetype:
                return newPassRetype.getText().toString();
        }
        // Returned only for a field that no case above matches.
        return "";

    }

    @Override
    public void setFieldValidator(ChangePasswordContract.PasswordField field, METValidator validator) {
        switch (field) {
            case oldPass:
                etOldPass.b(validator);
                break;
            case newPass:
                etNewPass.b(validator);
                break;
            case newPassRetype:
                newPassRetype.b(validator);
                break;
        }

    }

    @Override
    public Boolean validateField(ChangePasswordContract.PasswordField field) {

        switch (field) {
            case oldPass:
                return etOldPass.b();
            case newPass:
                return etNewPass.b();
            case newPassRetype:
                return newPassRetype.b();
        }
        // A field with no matching case reports false.
        return false;
    }

    @Override
    public void shakeField(ChangePasswordContract.PasswordField field) {

        switch (field) {
            case oldPass:
                YoYo.with(Techniques.Tada).playOn(etOldPass);
                break;
            case newPass:
                YoYo.with(Techniques.Tada).playOn(etNewPass);
                break;
            case newPassRetype:
                YoYo.with(Techniques.Tada).playOn(newPassRetype);
                break;
        }

    }

    @Override
    public Boolean validateWith(METValidator validator) {
        // The validator always runs against the retype field, whatever it checks.
        return newPassRetype.a(validator);
    }

    @Override
    public void goBack() {
        d().getFragmentManager().b();
    }
}
