/*
 * Connects the fragment's annotated fields to views found by id in the given root, and routes
 * clicks on the refresh and register buttons to the fragment's OnClick. The constructor runs when
 * the fragment calls ButterKnife.bind in onViewCreated. The lookups throw if an id is missing or
 * has the wrong type, naming the field in the message. unbind, called from onDestroyView, clears
 * every field and listener. It may run only once per binding.
 */
package com.sollevan.ok.ui.fragment.jv.saleRegister;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomButton;
import com.sollevan.ok.customview.CustomEditText;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.customview.PriceTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public class SaleRegisterFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private SaleRegisterFragment target;

  /**
   * The button views are kept so unbind can remove their click listeners.
   */
  private View btnRefreshView;

  private View registerSaleView;

  public SaleRegisterFragment_ViewBinding(final SaleRegisterFragment target, View source) {
    this.target = target;

    // Reused for the two clickable buttons, which need the raw view both for the listener and to
    // keep it for unbind.
    View view;
    target.editTextFactorNo = Utils.findRequiredViewAsType(source, R.id.edittext_factor_no, "field 'editTextFactorNo'", EditText.class);
    target.editTextTotalPrice = Utils.findRequiredViewAsType(source, R.id.edittext_total_price, "field 'editTextTotalPrice'", CustomEditText.class);
    target.editTextPaymentPrice = Utils.findRequiredViewAsType(source, R.id.customTextViwe_payment_price, "field 'editTextPaymentPrice'", PriceTextView.class);
    target.editTextDescription = Utils.findRequiredViewAsType(source, R.id.edittext_discribtion, "field 'editTextDescription'", EditText.class);
    target.editTextFamily = Utils.findRequiredViewAsType(source, R.id.edittext_family, "field 'editTextFamily'", TextView.class);
    target.editTextMobile = Utils.findRequiredViewAsType(source, R.id.edittext_customer_mobile, "field 'editTextMobile'", TextView.class);
    target.tvEarnedPoint = Utils.findRequiredViewAsType(source, R.id.customTextView_EranedPoint, "field 'tvEarnedPoint'", CustomTextView.class);
    target.tvConsumedPoint = Utils.findRequiredViewAsType(source, R.id.customTextView_ConsumedPoint, "field 'tvConsumedPoint'", CustomTextView.class);
    target.editPointAll = Utils.findRequiredViewAsType(source, R.id.edittext_all_Point, "field 'editPointAll'", TextView.class);
    target.imageViewCustomer = Utils.findRequiredViewAsType(source, R.id.imageview_customer, "field 'imageViewCustomer'", RoundedImageView.class);
    // Looked up as a plain View and cast separately so the uncast view can receive the click
    // listener and be stored in btnRefreshView.
    view = Utils.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'OnClick'");
    target.btnRefresh = Utils.castView(view, R.id.btn_refresh, "field 'btnRefresh'", CustomButton.class);
    btnRefreshView = view;
    // DebouncingOnClickListener drops further clicks that arrive before the first one has been
    // processed; the surviving click goes to OnClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.step2, "field 'llContainer'", LinearLayout.class);
    target.stepOne = Utils.findRequiredViewAsType(source, R.id.step1, "field 'stepOne'", LinearLayout.class);
    target.txtDiscountSale = Utils.findRequiredViewAsType(source, R.id.txt_discount_sale, "field 'txtDiscountSale'", CustomTextView.class);
    target.txtPercentDiscountSale = Utils.findRequiredViewAsType(source, R.id.txt_percent_discount_sale, "field 'txtPercentDiscountSale'", CustomTextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.CustomTextView_fr_sale_register_spicioalpoint, "field 'tvMessage'", CustomTextView.class);
    // Declared as a plain View in the fragment, so no cast is needed.
    target.useSpecialPoint = Utils.findRequiredView(source, R.id.LinearLayout_salse_use_spesial_point, "field 'useSpecialPoint'");
    target.chUseSpecialPoint = Utils.findRequiredViewAsType(source, R.id.switch_register_sale_specialPoint, "field 'chUseSpecialPoint'", SwitchCompat.class);
    target.tvAllDiscount = Utils.findRequiredViewAsType(source, R.id.txt_discount_sale_All, "field 'tvAllDiscount'", CustomTextView.class);
    target.charLimit = Utils.findRequiredViewAsType(source, R.id.char_limit, "field 'charLimit'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.button_register_sale, "field 'registerSale' and method 'OnClick'");
    target.registerSale = Utils.castView(view, R.id.button_register_sale, "field 'registerSale'", CustomButton.class);
    registerSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SaleRegisterFragment target = this.target;
    // A second unbind on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled so the binding counts as released from this point on.
    this.target = null;

    // Nulling the view fields keeps the retained fragment instance from holding views of a
    // destroyed layout.
    target.editTextFactorNo = null;
    target.editTextTotalPrice = null;
    target.editTextPaymentPrice = null;
    target.editTextDescription = null;
    target.editTextFamily = null;
    target.editTextMobile = null;
    target.tvEarnedPoint = null;
    target.tvConsumedPoint = null;
    target.editPointAll = null;
    target.imageViewCustomer = null;
    target.btnRefresh = null;
    target.llContainer = null;
    target.stepOne = null;
    target.txtDiscountSale = null;
    target.txtPercentDiscountSale = null;
    target.tvMessage = null;
    target.useSpecialPoint = null;
    target.chUseSpecialPoint = null;
    target.tvAllDiscount = null;
    target.charLimit = null;
    target.registerSale = null;

    // Removing the listeners drops the buttons' references to the fragment through the click
    // callbacks.
    btnRefreshView.setOnClickListener(null);
    btnRefreshView = null;
    registerSaleView.setOnClickListener(null);
    registerSaleView = null;
  }
}
