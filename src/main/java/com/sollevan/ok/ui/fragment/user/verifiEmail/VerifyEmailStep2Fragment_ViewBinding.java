/*
 * Binds VerifyEmailStep2Fragment to its layout. The constructor stores the required code field in
 * the fragment and gives the submit and back views debouncing listeners that both call the
 * fragment's onClick. unbind clears the field and the listeners and may run only once; a second
 * call throws IllegalStateException.
 */
package com.sollevan.ok.ui.fragment.user.verifiEmail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class VerifyEmailStep2Fragment_ViewBinding implements Unbinder {
    private VerifyEmailStep2Fragment target;
    /**
     * Kept only so unbind can remove their listeners, because the fragment has no fields for these
     * two views.
     */
    private View viewSubmit;
    private View viewBack;

    public VerifyEmailStep2Fragment_ViewBinding(final VerifyEmailStep2Fragment target, View source) {
        this.target = target;
        target.editText = Utils.findRequiredViewAsType(source, R.id.edittext_verify_code_code, "field 'editText'", MaterialEditText.class);
        View view = Utils.findRequiredView(source, R.id.fragment_verify_email_submit_target, "method 'onClick'");
        this.viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.imageview_profile_update_toolbar_back, "method 'onClick'");
        this.viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        VerifyEmailStep2Fragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so a repeated unbind throws at the null check instead of failing on the
        // already-nulled view fields.
        this.target = null;
        target.editText = null;
        // The listeners capture the fragment, so removing them stops the old views from keeping it
        // reachable.
        this.viewSubmit.setOnClickListener(null);
        this.viewSubmit = null;
        this.viewBack.setOnClickListener(null);
        this.viewBack = null;
    }
}
