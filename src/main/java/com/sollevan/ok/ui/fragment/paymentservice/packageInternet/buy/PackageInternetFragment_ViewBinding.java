/*
 * Connects PackageInternetFragment to its layout: the constructor looks up each annotated view by
 * id in the source view, casts it to the field's type and stores it on the fragment. It also
 * attaches click listeners to the code-charge button, the top-up button and the contact image, and
 * these forward to the fragment's onClick. References to those three clickable views are kept so
 * unbind can detach their listeners. unbind clears every view field on the fragment and may run
 * only once per binding.
 */
package com.sollevan.ok.ui.fragment.paymentservice.packageInternet.buy;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomEditText;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class PackageInternetFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks a binding that has already been released.
   */
  private PackageInternetFragment target;

  private View viewCodeCharge;

  private View viewTopupCharge;

  private View viewContact;

  @UiThread
  public PackageInternetFragment_ViewBinding(PackageInternetFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing from the layout or the view has another type,
    // and the message names the field.
    target.mSmartTabLayout = Utils.findRequiredViewAsType(source, R.id.fragment_charge_viewpager_tab, "field 'mSmartTabLayout'", SmartTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_charge_viewpager, "field 'mViewPager'", ViewPager.class);
    target.radioGroupChargeType = Utils.findRequiredViewAsType(source, R.id.fragment_charge_radiogroup_charge_type, "field 'radioGroupChargeType'", RadioGroup.class);
    // One lookup serves both the field and the click handler, so the listener lands on the same
    // view object that the field holds.
    view = Utils.findRequiredView(source, R.id.fragment_charge_radiobutton_code_charge, "field 'radioButtonCodeCharge' and method 'onClick'");
    target.radioButtonCodeCharge = Utils.castView(view, R.id.fragment_charge_radiobutton_code_charge, "field 'radioButtonCodeCharge'", RadioButton.class);
    viewCodeCharge = view;
    // The debouncing listener suppresses rapid repeated clicks and passes the clicked view on, so
    // onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_charge_radiobutton_topup_charge, "field 'radioButtonTopupCharge' and method 'onClick'");
    target.radioButtonTopupCharge = Utils.castView(view, R.id.fragment_charge_radiobutton_topup_charge, "field 'radioButtonTopupCharge'", RadioButton.class);
    viewTopupCharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_charge_image_view_contact, "field 'imageViewContact' and method 'onClick'");
    target.imageViewContact = Utils.castView(view, R.id.fragment_charge_image_view_contact, "field 'imageViewContact'", ImageView.class);
    viewContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editTextMobileNumber = Utils.findRequiredViewAsType(source, R.id.fragment_charge_edit_text_mobile_number, "field 'editTextMobileNumber'", CustomEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PackageInternetFragment target = this.target;
    // A second unbind throws instead of passing silently, and the target is cleared before its
    // fields so the binding reads as released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartTabLayout = null;
    target.mViewPager = null;
    target.radioGroupChargeType = null;
    target.radioButtonCodeCharge = null;
    target.radioButtonTopupCharge = null;
    target.imageViewContact = null;
    target.editTextMobileNumber = null;

    // Listeners are removed from the kept views so those views no longer point back to the
    // fragment.
    viewCodeCharge.setOnClickListener(null);
    viewCodeCharge = null;
    viewTopupCharge.setOnClickListener(null);
    viewTopupCharge = null;
    viewContact.setOnClickListener(null);
    viewContact = null;
  }
}
