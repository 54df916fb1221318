/*
 * Binds VerifyEmailStep2Fragment to its inflated layout. The code field is found and assigned to
 * the fragment, and the send and back views get debounced listeners that forward to the fragment's
 * onClick. unbind clears the field, detaches both listeners and drops the target; a second call
 * throws.
 */
package com.sollevan.ok.fragment.user.verifiEmail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.rengwuxian.materialedittext.MaterialEditText;

/**
 * Unbinder to VerifyEmailStep2Fragment view
 */
public class VerifyEmailStep2Fragment_ViewBinding<T extends VerifyEmailStep2Fragment> implements Unbinder {
    protected T target;

    private View viewSend;
    private View viewBack;

    public VerifyEmailStep2Fragment_ViewBinding(final T target, View source) {
        this.target = target;

        // Throws with the quoted description if the layout lacks this id or the view is not a
        // MaterialEditText.
        target.editText = Utils.findRequiredViewAsType(source, R.id.edittext_verify_code_code, "field 'editText'", MaterialEditText.class);
        viewSend = Utils.findRequiredView(source, R.id.button_verify_code_send, "method 'onClick'");
        viewSend.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        viewBack = Utils.findRequiredView(source, R.id.imageview_profile_update_toolbar_back, "method 'onClick'");
        viewBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }


    @Override
    public void unbind() {
        // A local copy lets the check and the clearing use one reference. The target is nulled
        // last and marks the binding as released.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.editText = null;

        viewSend.setOnClickListener(null);
        viewSend = null;
        viewBack.setOnClickListener(null);
        viewBack = null;

        this.target = null;
    }
}
