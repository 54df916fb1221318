/*
 * Connects the fragment's annotated fields and click handler to the inflated layout, and later
 * disconnects them. The constructor looks up each required view by id and routes both clickable
 * views to target.onClick. A lookup fails with an exception naming the field if the view is
 * missing or has the wrong type. unbind reverses every assignment, so the fragment holds no views
 * once its layout is gone.
 */
package com.sollevan.ok.ui.fragment.user.verifyCode;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomButton;
import com.sollevan.ok.customview.CustomTextView;
import com.rengwuxian.materialedittext.MaterialEditText;

public class VerifyCodeFragment_ViewBinding implements Unbinder {
  private VerifyCodeFragment target;

  private View sendCodeView;

  private View toolbarBackView;

  public VerifyCodeFragment_ViewBinding(final VerifyCodeFragment target, View source) {
    this.target = target;

    View view;
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.fragment_verify_code_code, "field 'etVerifyCode'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.fragment_verify_code_send, "field 'btnSendCode' and method 'onClick'");
    target.btnSendCode = Utils.castView(view, R.id.fragment_verify_code_send, "field 'btnSendCode'", CustomButton.class);
    sendCodeView = view;
    // DebouncingOnClickListener drops further clicks that arrive before the current one has been
    // handled, so a double tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvChronometer = Utils.findRequiredViewAsType(source, R.id.fragment_verify_code_chronometer, "field 'tvChronometer'", CustomTextView.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.fragment_verify_code_top_title, "field 'tvTopTitle'", CustomTextView.class);
    // The back arrow has no field. Only its view is kept, so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.fragment_verify_code_toolbar_back, "method 'onClick'");
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    VerifyCodeFragment target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etVerifyCode = null;
    target.btnSendCode = null;
    target.tvChronometer = null;
    target.tvTopTitle = null;

    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
