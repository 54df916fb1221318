/*
 * Fills LotteryMainFragment's tab layout and pager fields with the views of the given ids under
 * source, and sets them back to null on unbind.
 */
package com.sollevan.ok.ui.fragment.lottery.lotteryMain;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class LotteryMainFragment_ViewBinding implements Unbinder {
  private LotteryMainFragment target;

  @UiThread
  public LotteryMainFragment_ViewBinding(LotteryMainFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not of the given type; the quoted text names the
    // field in that error.
    target.smartTabLayout = Utils.findRequiredViewAsType(source, R.id.fragment_lottery_main_smart_tab_layout, "field 'smartTabLayout'", SmartTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.fragment_lottery_main_view_pager, "field 'viewPager'", CustomViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LotteryMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind call fail at the check above.
    this.target = null;

    target.smartTabLayout = null;
    target.viewPager = null;
  }
}
