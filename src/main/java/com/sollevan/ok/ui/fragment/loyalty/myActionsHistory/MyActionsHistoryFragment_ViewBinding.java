/*
 * Binds the fragment's tab layout and view pager fields to views found by id in the given root,
 * failing if either is missing or of another type. unbind nulls both fields and detaches the
 * target.
 */
package com.sollevan.ok.ui.fragment.loyalty.myActionsHistory;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class MyActionsHistoryFragment_ViewBinding implements Unbinder {
  private MyActionsHistoryFragment target;

  public MyActionsHistoryFragment_ViewBinding(MyActionsHistoryFragment target, View source) {
    this.target = target;

    target.smartTabLayout = Utils.findRequiredViewAsType(source, R.id.fragment_my_actions_history_smart_tab, "field 'smartTabLayout'", SmartTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.fragment_my_actions_history_view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyActionsHistoryFragment target = this.target;
    // A second unbind on the same binding throws, since the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartTabLayout = null;
    target.viewPager = null;
  }
}
