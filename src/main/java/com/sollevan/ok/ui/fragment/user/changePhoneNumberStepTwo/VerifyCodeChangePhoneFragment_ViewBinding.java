/*
 * Wires the fragment's annotated fields and click handler to views found in the given root, and
 * clears them again in unbind. The send button and the toolbar back image both get debouncing
 * click listeners that forward to the fragment's onClick, which tells them apart by view id. Both
 * clickable views are kept in fields so their listeners can be removed on unbind.
 */
package com.sollevan.ok.ui.fragment.user.changePhoneNumberStepTwo;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomButton;
import com.sollevan.ok.customview.CustomTextView;
import com.rengwuxian.materialedittext.MaterialEditText;

public class VerifyCodeChangePhoneFragment_ViewBinding implements Unbinder {
  private VerifyCodeChangePhoneFragment target;

  private View viewSendCode;

  private View viewToolbarBack;

  public VerifyCodeChangePhoneFragment_ViewBinding(final VerifyCodeChangePhoneFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the id is absent from the layout, and the quoted text names
    // the field or method in that error.
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.edittext_verify_code_code, "field 'etVerifyCode'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.button_verify_code_send, "field 'btnSendCode' and method 'onClick'");
    target.btnSendCode = Utils.castView(view, R.id.button_verify_code_send, "field 'btnSendCode'", CustomButton.class);
    viewSendCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvChronometer = Utils.findRequiredViewAsType(source, R.id.textview_verify_code_chronometer, "field 'tvChronometer'", CustomTextView.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.textview_verify_code_topTitle, "field 'tvTopTitle'", CustomTextView.class);
    // The back image has no field in the fragment; it is looked up only to attach its click
    // listener.
    view = Utils.findRequiredView(source, R.id.imageview_verify_code_change_mobile_toolbar_back, "method 'onClick'");
    viewToolbarBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    VerifyCodeChangePhoneFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etVerifyCode = null;
    target.btnSendCode = null;
    target.tvChronometer = null;
    target.tvTopTitle = null;

    // Listeners are removed so the views stop holding a reference to the fragment through them.
    viewSendCode.setOnClickListener(null);
    viewSendCode = null;
    viewToolbarBack.setOnClickListener(null);
    viewToolbarBack = null;
  }
}
