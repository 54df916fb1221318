/*
 * Looks up each bound view of ReturnSaleFragment by id, assigns it to the matching field, then
 * routes clicks on the register and refresh buttons to OnClick. The constructor runs from
 * ButterKnife.bind in onViewCreated. unbind, called from onDestroyView, clears the same fields and
 * listeners so the fragment stops referencing a destroyed view tree.
 */
package com.sollevan.ok.ui.fragment.jv.returnSale;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.customview.PriceTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public class ReturnSaleFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private ReturnSaleFragment target;

  /**
   * Kept only so unbind can detach their listeners.
   */
  private View returnSaleButton;
  private View refreshButton;

  public ReturnSaleFragment_ViewBinding(final ReturnSaleFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent from the layout or
    // the view is not of the given class, so the layout must contain all of these ids.
    target.tvFactorNo = Utils.findRequiredViewAsType(source, R.id.edittext_factor_no, "field 'tvFactorNo'", CustomTextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.edittext_factor_price, "field 'tvTotalPrice'", PriceTextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.edittext_discount_price, "field 'tvDiscount'", PriceTextView.class);
    target.tvPurePrice = Utils.findRequiredViewAsType(source, R.id.edittext_pure_price, "field 'tvPurePrice'", PriceTextView.class);
    target.tvJvTitle = Utils.findRequiredViewAsType(source, R.id.edittext_factor_jvTitle, "field 'tvJvTitle'", CustomTextView.class);
    target.etTrackingCode = Utils.findRequiredViewAsType(source, R.id.edittext_tracking_code, "field 'etTrackingCode'", EditText.class);
    target.etReturnPrice = Utils.findRequiredViewAsType(source, R.id.edittext_return_price, "field 'etReturnPrice'", EditText.class);
    target.etDescription = Utils.findRequiredViewAsType(source, R.id.edittext_discribtion, "field 'etDescription'", EditText.class);
    target.tvFamily = Utils.findRequiredViewAsType(source, R.id.edittext_family, "field 'tvFamily'", CustomTextView.class);
    target.tvPointAll = Utils.findRequiredViewAsType(source, R.id.edittext_all_Point, "field 'tvPointAll'", CustomTextView.class);
    target.imageViewCustomer = Utils.findRequiredViewAsType(source, R.id.imageview_customer, "field 'imageViewCustomer'", RoundedImageView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.linearLayout_fr_return_sale, "field 'llContainer'", LinearLayout.class);
    target.charLimit = Utils.findRequiredViewAsType(source, R.id.char_limit, "field 'charLimit'", CustomTextView.class);
    // The description names the method, so a missing button id yields a readable error.
    view = Utils.findRequiredView(source, R.id.button_return_sale, "method 'OnClick'");
    returnSaleButton = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has handled the
    // previous one, so a quick double tap does not call OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_refresh, "method 'OnClick'");
    refreshButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ReturnSaleFragment target = this.target;
    // A second call fails fast here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFactorNo = null;
    target.tvTotalPrice = null;
    target.tvDiscount = null;
    target.tvPurePrice = null;
    target.tvJvTitle = null;
    target.etTrackingCode = null;
    target.etReturnPrice = null;
    target.etDescription = null;
    target.tvFamily = null;
    target.tvPointAll = null;
    target.imageViewCustomer = null;
    target.llContainer = null;
    target.charLimit = null;

    // Listeners are removed as well, since they capture target.
    returnSaleButton.setOnClickListener(null);
    returnSaleButton = null;
    refreshButton.setOnClickListener(null);
    refreshButton = null;
  }
}
