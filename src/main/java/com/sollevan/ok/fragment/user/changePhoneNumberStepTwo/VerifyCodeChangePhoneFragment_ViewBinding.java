/*
 * Wires a VerifyCodeChangePhoneFragment to its layout. The constructor finds the code field, send
 * button, chronometer and title views and casts them into the fragment. It gives the send button
 * and the toolbar back image debounced listeners that call the fragment's onClick. unbind clears
 * those fields and listeners.
 */
package com.sollevan.ok.fragment.user.changePhoneNumberStepTwo;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomButton;
import com.sollevan.ok.customview.CustomTextView;
import com.rengwuxian.materialedittext.MaterialEditText;

public class VerifyCodeChangePhoneFragment_ViewBinding<T extends VerifyCodeChangePhoneFragment> implements Unbinder {
  protected T target;

  private View viewSend;
  private View viewBack;

  public VerifyCodeChangePhoneFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws, and the quoted text names the field in that error.
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.edittext_verify_code_code, "field 'etVerifyCode'", MaterialEditText.class);
    // Kept as a plain View, so it is both cast into btnSendCode and stored in viewSend for unbind.
    view = Utils.findRequiredView(source, R.id.button_verify_code_send, "field 'btnSendCode' and method 'onClick'");
    target.btnSendCode = Utils.castView(view, R.id.button_verify_code_send, "field 'btnSendCode'", CustomButton.class);
    viewSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvChronometer = Utils.findRequiredViewAsType(source, R.id.textview_verify_code_chronometer, "field 'tvChronometer'", CustomTextView.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.textview_verify_code_topTitle, "field 'tvTopTitle'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.imageview_verify_code_change_mobile_toolbar_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A cleared target means unbind already ran once, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etVerifyCode = null;
    target.btnSendCode = null;
    target.tvChronometer = null;
    target.tvTopTitle = null;

    // Each listener is removed before its view reference is dropped.
    viewSend.setOnClickListener(null);
    viewSend = null;
    viewBack.setOnClickListener(null);
    viewBack = null;

    this.target = null;
  }
}
