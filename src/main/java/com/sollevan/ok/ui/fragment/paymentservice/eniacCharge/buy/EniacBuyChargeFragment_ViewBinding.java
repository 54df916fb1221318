/*
 * Binds the fragment's layout views to its fields by resource id. Utils fails with a message
 * naming the field when a required view is missing or of the wrong type. The contact icon and the
 * custom-amount confirm view are also wired to the fragment's onClick through debouncing
 * listeners. unbind reverses all of this, and a second call throws.
 */
package com.sollevan.ok.ui.fragment.paymentservice.eniacCharge.buy;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomEditText;
import com.sollevan.ok.customview.CustomTextView;

public class EniacBuyChargeFragment_ViewBinding implements Unbinder {
  private EniacBuyChargeFragment target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View contactView;

  private View confirmView;

  @UiThread
  public EniacBuyChargeFragment_ViewBinding(final EniacBuyChargeFragment target, View source) {
    this.target = target;

    View view;
    // The contact view is found as a plain View first because it serves as both the
    // imageViewContact field and an onClick source.
    view = Utils.findRequiredView(source, R.id.fragment_charge_image_view_contact, "field 'imageViewContact' and method 'onClick'");
    target.imageViewContact = Utils.castView(view, R.id.fragment_charge_image_view_contact, "field 'imageViewContact'", ImageView.class);
    contactView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a quick double tap calls onClick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
            target.onClick(v);
      }
    });
    target.editTextMobileNumber = Utils.findRequiredViewAsType(source, R.id.fragment_charge_edit_text_mobile_number, "field 'editTextMobileNumber'", CustomEditText.class);
    target.recyclerOperator = Utils.findRequiredViewAsType(source, R.id.recycler_operator, "field 'recyclerOperator'", RecyclerView.class);
    target.recyclerType = Utils.findRequiredViewAsType(source, R.id.recycler_type, "field 'recyclerType'", RecyclerView.class);
    target.llCustom = Utils.findRequiredViewAsType(source, R.id.linearLayout_custom, "field 'llCustom'", LinearLayout.class);
    target.textViewCurrency = Utils.findRequiredViewAsType(source, R.id.text_view_currency, "field 'textViewCurrency'", CustomTextView.class);
    target.editTextCustom = Utils.findRequiredViewAsType(source, R.id.fragment_charge_edit_text_custom, "field 'editTextCustom'", CustomEditText.class);
    view = Utils.findRequiredView(source, R.id.text_view_custom_value_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.text_view_custom_value_confirm, "field 'btnConfirm'", CustomTextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
            target.onClick(v);
      }
    });
    target.textView = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'textView'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EniacBuyChargeFragment target = this.target;
    // Clearing target first makes a second unbind fail here instead of clearing the bindings
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewContact = null;
    target.editTextMobileNumber = null;
    target.recyclerOperator = null;
    target.recyclerType = null;
    target.llCustom = null;
    target.textViewCurrency = null;
    target.editTextCustom = null;
    target.btnConfirm = null;
    target.textView = null;

    // The listeners are removed so the views no longer hold the fragment through their click
    // callbacks.
    contactView.setOnClickListener(null);
    contactView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
