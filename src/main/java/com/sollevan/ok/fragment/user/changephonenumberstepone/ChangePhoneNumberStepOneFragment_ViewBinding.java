/*
 * Binds the change-number screen's three edit texts to the fragment's fields and sends clicks from
 * two views to its single onClick, then undoes all of this on unbind. The send button and the
 * toolbar back image use debouncing listeners, and onClick tells them apart by view id. Those two
 * views are kept in fields only so that unbind can detach their listeners.
 */
package com.sollevan.ok.fragment.user.changephonenumberstepone;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.rengwuxian.materialedittext.MaterialEditText;

import me.torririo.ripplevalidatoredittext.RippleValidatorEditText;

public class ChangePhoneNumberStepOneFragment_ViewBinding<T extends ChangePhoneNumberStepOneFragment> implements Unbinder {
  protected T target;

  private View viewBack;

  private View viewSend;

  public ChangePhoneNumberStepOneFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup fails if the id is absent or the view has another type, so the layout must
    // hold all three ids with these types.
    target.etNewPhone = Utils.findRequiredViewAsType(source, R.id.edittext_change_phone_new_number, "field 'etNewPhone'", RippleValidatorEditText.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edittext_change_phone_number, "field 'etPhoneNumber'", MaterialEditText.class);
    target.etPass = Utils.findRequiredViewAsType(source, R.id.edittext_change_phone_pass, "field 'etPass'", RippleValidatorEditText.class);
    view = Utils.findRequiredView(source, R.id.button_change_phone_send, "method 'onClick'");
    viewSend = view;
    // Debouncing drops taps that follow too closely, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageview_change_phone_toolbar_back, "method 'onClick'");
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

    target.etNewPhone = null;
    target.etPhoneNumber = null;
    target.etPass = null;

    // Removing the listeners breaks the link from the views back to the fragment, which the
    // anonymous listeners hold through target.
    viewSend.setOnClickListener(null);
    viewSend = null;
    viewBack.setOnClickListener(null);
    viewBack = null;

    this.target = null;
  }
}
