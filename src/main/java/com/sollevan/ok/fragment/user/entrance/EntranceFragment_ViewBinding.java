/*
 * Connects the entry screen's four clickable views to the fragment's onViewClicked handler, and
 * also stores the verify-code text in tvVerifyCode. Every listener is a debouncing one. The four
 * views are kept in fields only so unbind can remove their listeners and drop the references. A
 * second unbind throws, because the first one clears target.
 */
package com.sollevan.ok.fragment.user.entrance;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;

public class EntranceFragment_ViewBinding<T extends EntranceFragment> implements Unbinder {
  protected T target;

  private View viewVerifyCode;

  private View viewRegister;

  private View viewEnter;

  private View viewGuest;

  public EntranceFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler; castView then checks that the view
    // found is a CustomTextView.
    view = Utils.findRequiredView(source, R.id.textview_entrance_verifyCode, "field 'tvVerifyCode' and method 'onViewClicked'");
    target.tvVerifyCode = Utils.castView(view, R.id.textview_entrance_verifyCode, "field 'tvVerifyCode'", CustomTextView.class);
    viewVerifyCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The register, enter and guest views are only click targets, so each is found without a cast.
    view = Utils.findRequiredView(source, R.id.button_entrance_register, "method 'onViewClicked'");
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_entrance_enter, "method 'onViewClicked'");
    viewEnter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textview_entrance_guest, "method 'onViewClicked'");
    viewGuest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvVerifyCode = null;

    // Clearing each listener removes the hold that the anonymous listeners keep on the fragment.
    viewVerifyCode.setOnClickListener(null);
    viewVerifyCode = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
    viewEnter.setOnClickListener(null);
    viewEnter = null;
    viewGuest.setOnClickListener(null);
    viewGuest = null;

    this.target = null;
  }
}
