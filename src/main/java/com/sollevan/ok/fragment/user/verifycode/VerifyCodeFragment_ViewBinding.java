/*
 * Binds VerifyCodeFragment to its layout. The code field, send button, chronometer and title are
 * found by id and assigned to the fragment. The send and back views receive debounced listeners
 * that forward to the fragment's onClick. unbind nulls those four fields, detaches both listeners
 * and releases the target, and throws if the binding was already released.
 */
package com.sollevan.ok.fragment.user.verifycode;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomButton;
import com.sollevan.ok.customview.CustomTextView;
import com.rengwuxian.materialedittext.MaterialEditText;

/**
 * Unbinder to VerifyCodeFragment view
 */
public class VerifyCodeFragment_ViewBinding<T extends VerifyCodeFragment> implements Unbinder {
    protected T target;

    private View viewSend;
    private View viewBack;

    public VerifyCodeFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.edittext_verify_code_code, "field 'etVerifyCode'", MaterialEditText.class);
        // The send view serves both as the btnSendCode field and as a click source, so it is
        // looked up once and cast instead of being found twice.
        viewSend = Utils.findRequiredView(source, R.id.button_verify_code_send, "field 'btnSendCode' and method 'onClick'");
        target.btnSendCode = Utils.castView(viewSend, R.id.button_verify_code_send, "field 'btnSendCode'", CustomButton.class);
        viewSend.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.tvChronometer = Utils.findRequiredViewAsType(source, R.id.textview_verify_code_chronometer, "field 'tvChronometer'", CustomTextView.class);
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.textview_verify_code_topTitle, "field 'tvTopTitle'", CustomTextView.class);
        // The back view has no fragment field; it is bound only for its click.
        viewBack = Utils.findRequiredView(source, R.id.imageview_verify_code_toolbar_back, "method 'onClick'");
        viewBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }


    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.etVerifyCode = null;
        target.btnSendCode = null;
        target.tvChronometer = null;
        target.tvTopTitle = null;

        // Removing the listeners matters because each anonymous listener holds a reference to the
        // target fragment.
        viewSend.setOnClickListener(null);
        viewSend = null;
        viewBack.setOnClickListener(null);
        viewBack = null;

        this.target = null;
    }
}
