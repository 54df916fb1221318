/*
 * Binds the add-card layout to ManageCardAddFragment. The constructor looks up each required view,
 * stores it in the fragment's fields and attaches click listeners that all route to the fragment's
 * single onClick; unbind undoes this. The three clickable views are also kept here so that their
 * listeners can be removed later.
 */
package com.sollevan.ok.ui.fragment.mangecard.add;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomButton;
import com.sollevan.ok.customview.CustomTextView;
import com.rengwuxian.materialedittext.MaterialEditText;

public class ManageCardAddFragment_ViewBinding implements Unbinder {
  private ManageCardAddFragment target;

  private View viewFilterJointVenture;

  private View viewSendButton;

  private View viewRoot;

  @UiThread
  public ManageCardAddFragment_ViewBinding(final ManageCardAddFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // description string goes into that error message.
    target.tvPlzAdd16DigitsCardNumber = Utils.findRequiredViewAsType(source, R.id.plz_add_16_digits_card_number, "field 'tvPlzAdd16DigitsCardNumber'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.customButton_fr_card_filter_jv, "field 'btnJointVenture' and method 'onClick'");
    target.btnJointVenture = Utils.castView(view, R.id.customButton_fr_card_filter_jv, "field 'btnJointVenture'", CustomButton.class);
    viewFilterJointVenture = view;
    // Debouncing listeners ignore a repeat click that comes before the first one has been handled,
    // so a quick double tap on send starts only one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etCardNo1 = Utils.findRequiredViewAsType(source, R.id.matrialEditText_card_number1, "field 'etCardNo1'", MaterialEditText.class);
    target.etCardNo2 = Utils.findRequiredViewAsType(source, R.id.matrialEditText_card_number2, "field 'etCardNo2'", MaterialEditText.class);
    target.etCardNo3 = Utils.findRequiredViewAsType(source, R.id.matrialEditText_card_number3, "field 'etCardNo3'", MaterialEditText.class);
    target.etCardNo4 = Utils.findRequiredViewAsType(source, R.id.matrialEditText_card_number4, "field 'etCardNo4'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.customButton_fr_card_send_btn, "method 'onClick'");
    viewSendButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_manage_card_add_root, "method 'onClick'");
    viewRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only one call is allowed: target is nulled first, so a second call finds null and throws.
   * Fields are nulled and listeners removed so that the old view tree and the fragment stop
   * referring to each other.
   */
  @Override
  @CallSuper
  public void unbind() {
    ManageCardAddFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPlzAdd16DigitsCardNumber = null;
    target.btnJointVenture = null;
    target.etCardNo1 = null;
    target.etCardNo2 = null;
    target.etCardNo3 = null;
    target.etCardNo4 = null;

    viewFilterJointVenture.setOnClickListener(null);
    viewFilterJointVenture = null;
    viewSendButton.setOnClickListener(null);
    viewSendButton = null;
    viewRoot.setOnClickListener(null);
    viewRoot = null;
  }
}
