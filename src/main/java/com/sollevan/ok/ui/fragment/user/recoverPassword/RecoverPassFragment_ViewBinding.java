/*
 * Connects a RecoverPassFragment to its layout. The constructor finds the three password edit
 * texts and two text views by id and stores them in the target's fields. The send button and the
 * back image get debouncing listeners that call target.onClick. The send button is also stored in
 * a field. unbind nulls every field, detaches both listeners and clears the target, so a second
 * unbind throws.
 */
package com.sollevan.ok.ui.fragment.user.recoverPassword;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomButton;
import com.sollevan.ok.customview.CustomTextView;

import me.torririo.ripplevalidatoredittext.RippleValidatorEditText;

public class RecoverPassFragment_ViewBinding<T extends RecoverPassFragment> implements Unbinder {
  protected T target;

  /**
   * Kept separately from target.btnSendCode so that unbind can detach the listener after the field
   * is nulled.
   */
  private View viewSendCode;

  private View viewBack;

  public RecoverPassFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.edittext_recover_pass_code, "field 'etVerifyCode'", RippleValidatorEditText.class);
    target.etNewPass = Utils.findRequiredViewAsType(source, R.id.edittext_recover_pass_password, "field 'etNewPass'", RippleValidatorEditText.class);
    target.etNewPassRetype = Utils.findRequiredViewAsType(source, R.id.edittext_recover_pass_password_retype, "field 'etNewPassRetype'", RippleValidatorEditText.class);
    // One lookup serves both the field and the listener; castView then throws if the view is not a
    // CustomButton.
    view = Utils.findRequiredView(source, R.id.button_recover_pass_send, "field 'btnSendCode' and method 'onClick'");
    target.btnSendCode = Utils.castView(view, R.id.button_recover_pass_send, "field 'btnSendCode'", CustomButton.class);
    viewSendCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvChronometer = Utils.findRequiredViewAsType(source, R.id.textview_recover_pass_chronometer, "field 'tvChronometer'", CustomTextView.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.textview_recover_pass_top_title, "field 'tvTopTitle'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.imageview_recover_pass_toolbar_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call fails here, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etVerifyCode = null;
    target.etNewPass = null;
    target.etNewPassRetype = null;
    target.btnSendCode = null;
    target.tvChronometer = null;
    target.tvTopTitle = null;

    // Only the two clickable views had listeners, so only these two are detached.
    viewSendCode.setOnClickListener(null);
    viewSendCode = null;
    viewBack.setOnClickListener(null);
    viewBack = null;

    this.target = null;
  }
}
