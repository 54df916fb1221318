/*
 * Wires ForgotPassFragment to its layout in the ButterKnife style. The constructor finds both
 * views by id, assigns them to the fragment's fields, and routes send-button clicks to the
 * fragment's onClick. unbind undoes all of this.
 */
package com.sollevan.ok.ui.fragment.user.forgotpass;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomButton;

import me.torririo.ripplevalidatoredittext.RippleValidatorEditText;

public class ForgotPassFragment_ViewBinding implements Unbinder {
  private ForgotPassFragment target;

  /**
   * Kept so that unbind can remove the click listener after the fragment's own field has been
   * cleared.
   */
  private View sendCodeView;

  public ForgotPassFragment_ViewBinding(final ForgotPassFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the layout lacks the id, so a renamed id
    // fails at bind time instead of causing a later null pointer.
    view = Utils.findRequiredView(source, R.id.fragment_forgot_pass_send, "field 'buttonSendCode' and method 'onClick'");
    target.buttonSendCode = Utils.castView(view, R.id.fragment_forgot_pass_send, "field 'buttonSendCode'", CustomButton.class);
    sendCodeView = view;
    // The debouncing listener ignores a second tap that arrives before the first has been handled,
    // so a quick double tap sends only one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.editText_forget_pass_mobile, "field 'etMobile'", RippleValidatorEditText.class);
  }

  @Override
  public void unbind() {
    final ForgotPassFragment target = this.target;
    // A second unbind fails fast rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonSendCode = null;
    target.etMobile = null;

    // Removing the listener frees the view from its reference to the cleared target.
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
  }
}
