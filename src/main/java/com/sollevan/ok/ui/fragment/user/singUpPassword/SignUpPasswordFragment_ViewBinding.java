/*
 * Connects the fragment's two password fields and its submit button to an inflated view, and
 * clears them again. The constructor looks up each view by id and routes submit clicks to
 * onViewClicked. unbind may run only once; a second call throws because target has already been
 * nulled.
 */
package com.sollevan.ok.ui.fragment.user.singUpPassword;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;

import me.torririo.ripplevalidatoredittext.RippleValidatorEditText;

public class SignUpPasswordFragment_ViewBinding implements Unbinder {
    private SignUpPasswordFragment target;

    private View submitView;

    public SignUpPasswordFragment_ViewBinding(final SignUpPasswordFragment target, View source) {
        this.target = target;

        View view;
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.edittext_sign_up_password_password, "field 'etPassword'", RippleValidatorEditText.class);
        target.etRetype = Utils.findRequiredViewAsType(source, R.id.edittext_sign_up_password_retype, "field 'etRetype'", RippleValidatorEditText.class);
        view = Utils.findRequiredView(source, R.id.fragment_sign_up_password_submit, "method 'onViewClicked'");
        submitView = view;
        // The debouncing listener drops clicks that arrive right after a previous one, so a double
        // tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SignUpPasswordFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.etPassword = null;
        target.etRetype = null;

        // Removes the listener so the button no longer references the fragment.
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
