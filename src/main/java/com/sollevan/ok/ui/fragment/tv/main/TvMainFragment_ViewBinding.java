/*
 * Binds and clears the two view fields of TvMainFragment. The constructor finds the tab strip and
 * the pager in the inflated view by id and type, and unbind nulls both along with its own target
 * reference.
 */
package com.sollevan.ok.ui.fragment.tv.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class TvMainFragment_ViewBinding implements Unbinder {
  private TvMainFragment target;

  @UiThread
  public TvMainFragment_ViewBinding(TvMainFragment target, View source) {
    this.target = target;

    target.tab = Utils.findRequiredViewAsType(source, R.id.fragment_tv_main_smart_tab, "field 'tab'", SmartTabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.fragment_tv_main_view_pager, "field 'viewpager'", CustomViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TvMainFragment target = this.target;
    // A null target marks a binding that is already cleared, so a repeated unbind fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.viewpager = null;
  }
}
