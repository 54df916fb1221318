/*
 * Binds the forget-password screen's send button, mobile edit text and toolbar back image, and
 * sends both clicks through debouncing listeners to the fragment's onClick. The send button is a
 * field and a click target at once, so it is found once and then cast to CustomButton.
 */
package com.sollevan.ok.fragment.user.forgetpass;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomButton;

import me.torririo.ripplevalidatoredittext.RippleValidatorEditText;

public class ForgetPassFragment_ViewBinding<T extends ForgetPassFragment> implements Unbinder {
  protected T target;

  private View viewSend;

  private View viewBack;

  public ForgetPassFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.button_forget_pass_send, "field 'buttonSendCode' and method 'onClick'");
    target.buttonSendCode = Utils.castView(view, R.id.button_forget_pass_send, "field 'buttonSendCode'", CustomButton.class);
    viewSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The mobile field has no click handler, so it is only looked up and checked for type.
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.editText_forget_pass_mobile, "field 'etMobile'", RippleValidatorEditText.class);
    view = Utils.findRequiredView(source, R.id.imageview_forget_pass_toolbar_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.buttonSendCode = null;
    target.etMobile = null;

    // Detaching the listeners stops the views from keeping the fragment reachable through the
    // anonymous listeners.
    viewSend.setOnClickListener(null);
    viewSend = null;
    viewBack.setOnClickListener(null);
    viewBack = null;

    this.target = null;
  }
}
