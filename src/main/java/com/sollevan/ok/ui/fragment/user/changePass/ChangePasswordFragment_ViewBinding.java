/*
 * Connects the fragment's annotated fields and click handler to the views of an inflated layout,
 * and undoes that on unbind. The constructor looks up each view by id, failing with the given
 * field description if one is missing or of the wrong type, and wires the send button to the
 * fragment's onClick.
 */
package com.sollevan.ok.ui.fragment.user.changePass;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomButton;
import com.rengwuxian.materialedittext.MaterialEditText;

public class ChangePasswordFragment_ViewBinding implements Unbinder {
    private ChangePasswordFragment fragment;
    /**
     * Kept so unbind can remove the click listener it set.
     */
    private View sendButtonView;

    public ChangePasswordFragment_ViewBinding(final ChangePasswordFragment fragment, View source) {
        this.fragment = fragment;
        fragment.etOldPass = Utils.findRequiredViewAsType(source, R.id.edittext_change_pass_old_pass, "field 'etOldPass'", MaterialEditText.class);
        fragment.etNewPass = Utils.findRequiredViewAsType(source, R.id.edittext_change_pass_password, "field 'etNewPass'", MaterialEditText.class);
        fragment.newPassRetype = Utils.findRequiredViewAsType(source, R.id.edittext_change_pass_password_retype, "field 'newPassRetype'", MaterialEditText.class);

        View sendInputView = Utils.findRequiredView(source, R.id.button_change_pass_send, "field 'btnSend' and method 'onClick'");
        fragment.btnSend = Utils.castView(sendInputView, R.id.button_change_pass_send, "field 'btnSend'", CustomButton.class);
        sendButtonView = sendInputView;
        // The debouncing listener drops further clicks that arrive before the current one is
        // handled, so a rapid double tap does not start two change requests.
        sendInputView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View finder) {
                fragment.onClick(finder);
            }
        });
    }

    @Override
    public void unbind() {
        ChangePasswordFragment fragment = this.fragment;
        // A second unbind call throws instead of running twice.
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        this.fragment = null;
        fragment.etOldPass = null;
        fragment.etNewPass = null;
        fragment.newPassRetype = null;
        fragment.btnSend = null;
        sendButtonView.setOnClickListener(null);
        sendButtonView = null;
    }
}
