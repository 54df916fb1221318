/*
 * Binds the tab strip and pager fields of EniacChargeFragment from its inflated root view, and
 * clears both fields on unbind.
 */
package com.sollevan.ok.ui.fragment.paymentservice.eniacCharge.main;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class EniacChargeFragment_ViewBinding implements Unbinder {
  private EniacChargeFragment target;

  public EniacChargeFragment_ViewBinding(EniacChargeFragment target, View source) {
    this.target = target;

    // Required lookups throw if either view id is missing from the layout or has a different type.
    target.smartTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_main_bill, "field 'smartTabLayout'", SmartTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_main_bill, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    EniacChargeFragment target = this.target;
    // A second unbind throws, because the target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartTabLayout = null;
    target.viewPager = null;
  }
}
