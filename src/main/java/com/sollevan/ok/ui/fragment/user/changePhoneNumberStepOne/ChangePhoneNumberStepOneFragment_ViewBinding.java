/*
 * Wires ChangePhoneNumberStepOneFragment to its layout for ButterKnife: ButterKnife.bind in the
 * fragment's onCreateView constructs this class, which finds each annotated view by id and casts
 * it into the fragment's fields. It also attaches the two click handlers. unbind, called from
 * onDestroyView, reverses all of it so the fragment keeps no reference to destroyed views.
 */
package com.sollevan.ok.ui.fragment.user.changePhoneNumberStepOne;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;
import com.rengwuxian.materialedittext.MaterialEditText;

import me.torririo.ripplevalidatoredittext.RippleValidatorEditText;

public class ChangePhoneNumberStepOneFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks the binding as already released.
   */
  private ChangePhoneNumberStepOneFragment target;

  /**
   * Kept only so unbind can remove the listener it attached.
   */
  private View viewCountryTarget;

  private View viewChangePhoneSend;

  @UiThread
  public ChangePhoneNumberStepOneFragment_ViewBinding(
      final ChangePhoneNumberStepOneFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the id is missing from the layout or
    // has another view type.
    target.etNewPhone = Utils.findRequiredViewAsType(source, R.id.fragment_change_phone_new_number, "field 'etNewPhone'", RippleValidatorEditText.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.fragment_change_phone_number, "field 'etPhoneNumber'", MaterialEditText.class);
    target.etPass = Utils.findRequiredViewAsType(source, R.id.fragment_change_phone_pass, "field 'etPass'", RippleValidatorEditText.class);
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.fragment_change_phone_country, "field 'tvCountry'", CustomTextView.class);
    target.ivFlag = Utils.findRequiredViewAsType(source, R.id.fragment_change_phone_flag, "field 'ivFlag'", ImageView.class);
    target.tvCountryCode = Utils.findRequiredViewAsType(source, R.id.fragment_change_phone_country_code, "field 'tvCountryCode'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_change_phone_country_target, "method 'onViewClicked'");
    viewCountryTarget = view;
    // The debouncing listener drops a click that follows another too closely, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_change_phone_send, "method 'onClick'");
    viewChangePhoneSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePhoneNumberStepOneFragment target = this.target;
    // A second unbind throws rather than silently repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNewPhone = null;
    target.etPhoneNumber = null;
    target.etPass = null;
    target.tvCountry = null;
    target.ivFlag = null;
    target.tvCountryCode = null;

    // Listeners are removed before the references are dropped, so a late click cannot call into
    // the fragment.
    viewCountryTarget.setOnClickListener(null);
    viewCountryTarget = null;
    viewChangePhoneSend.setOnClickListener(null);
    viewChangePhoneSend = null;
  }
}
