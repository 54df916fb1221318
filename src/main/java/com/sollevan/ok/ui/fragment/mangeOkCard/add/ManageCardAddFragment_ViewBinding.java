/*
 * Connects the add-card fragment's layout to its fields and click handling. The constructor looks
 * up each required view by ID, stores it in the fragment's fields, and routes clicks on the
 * joint-venture button, the send button and the root layout to the fragment's single onClick. The
 * three clickable views are also kept here so that unbind can detach their listeners and clear
 * every field, after which this binding cannot be used again.
 */
package com.sollevan.ok.ui.fragment.mangeOkCard.add;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomButton;
import com.rengwuxian.materialedittext.MaterialEditText;

public class ManageCardAddFragment_ViewBinding implements Unbinder {
  private ManageCardAddFragment fragment;

  /**
   * Kept only so that unbind can remove the listener; the same view is also stored in the
   * fragment's btnJointVenture field.
   */
  private View jointVentureButton;

  private View sendButton;

  private View rootView;

  public ManageCardAddFragment_ViewBinding(ManageCardAddFragment fragment, View source) {
    this.fragment = fragment;
    View view;
    // findRequiredView throws, naming the field and method from the description string, if the
    // layout lacks this ID, so a renamed ID breaks binding at once instead of leaving a null
    // field.
    view = Utils.findRequiredView(source, R.id.customButton_fr_card_filter_jv, "field 'btnJointVenture' and method 'onClick'");
    fragment.btnJointVenture = Utils.castView(view, R.id.customButton_fr_card_filter_jv, "field 'btnJointVenture'", CustomButton.class);
    jointVentureButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        fragment.onClick(p0);
      }
    });
    // The four card-number inputs, CVV2, month and year are bound as fields only and get no
    // listeners.
    fragment.etCardNo1 = Utils.findRequiredViewAsType(source, R.id.matrialEditText_card_number1, "field 'etCardNo1'", MaterialEditText.class);
    fragment.etCardNo2 = Utils.findRequiredViewAsType(source, R.id.matrialEditText_card_number2, "field 'etCardNo2'", MaterialEditText.class);
    fragment.etCardNo3 = Utils.findRequiredViewAsType(source, R.id.matrialEditText_card_number3, "field 'etCardNo3'", MaterialEditText.class);
    fragment.etCardNo4 = Utils.findRequiredViewAsType(source, R.id.matrialEditText_card_number4, "field 'etCardNo4'", MaterialEditText.class);
    fragment.cardCvv2 = Utils.findRequiredViewAsType(source, R.id.et_cvv2, "field 'cardCvv2'", EditText.class);
    fragment.cardMonth = Utils.findRequiredViewAsType(source, R.id.et_month, "field 'cardMonth'", EditText.class);
    fragment.cardYear = Utils.findRequiredViewAsType(source, R.id.et_year, "field 'cardYear'", EditText.class);
    view = Utils.findRequiredView(source, R.id.customButton_fr_card_send_btn, "method 'onClick'");
    sendButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        fragment.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_manage_card_add_root, "method 'onClick'");
    rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        fragment.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ManageCardAddFragment fragment = this.fragment;
    // A second unbind finds fragment already null and throws, so each bind allows exactly one
    // unbind.
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;
    fragment.btnJointVenture = null;
    fragment.etCardNo1 = null;
    fragment.etCardNo2 = null;
    fragment.etCardNo3 = null;
    fragment.etCardNo4 = null;
    fragment.cardCvv2 = null;
    fragment.cardMonth = null;
    fragment.cardYear = null;
    jointVentureButton.setOnClickListener(null);
    jointVentureButton = null;
    sendButton.setOnClickListener(null);
    sendButton = null;
    rootView.setOnClickListener(null);
    rootView = null;
  }
}
