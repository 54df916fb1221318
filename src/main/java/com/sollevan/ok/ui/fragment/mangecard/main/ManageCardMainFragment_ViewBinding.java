/*
 * Connects the card management fragment's tab strip and pager fields to its layout. It sends
 * clicks on the drawer and add toolbar icons, through debounced listeners, to the fragment's
 * onClick. unbind clears those fields and listeners and throws if it is called a second time.
 */
package com.sollevan.ok.ui.fragment.mangecard.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomRtlViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class ManageCardMainFragment_ViewBinding implements Unbinder {
  private ManageCardMainFragment target;

  private View viewDrawer;

  private View viewAdd;

  public ManageCardMainFragment_ViewBinding(final ManageCardMainFragment target, View source) {
    this.target = target;

    View view;
    // Both lookups require the view to exist with the given type, so a layout missing either id
    // fails binding at once.
    target.smartTabLayout = Utils.findRequiredViewAsType(source, R.id.fr_specialPoint_viewpagertab, "field 'smartTabLayout'", SmartTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.fragment_manage_card_main_view_pager, "field 'viewPager'", CustomRtlViewPager.class);
    view = Utils.findRequiredView(source, R.id.imageview_card_toolbar_drawer, "method 'onClick'");
    viewDrawer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageview_crdlist_toolbar_add, "method 'onClick'");
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ManageCardMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartTabLayout = null;
    target.viewPager = null;

    // Detaching the listeners releases the anonymous classes that capture the fragment.
    viewDrawer.setOnClickListener(null);
    viewDrawer = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;
  }
}
