/*
 * Connects RequestManagementFragment to its layout. The constructor looks up each required view by
 * id and casts it into the fragment's fields. It gives four views a debouncing click listener that
 * forwards to the fragment's onClick. unbind reverses this, clearing fields and listeners, and can
 * run only once per binding.
 */
package com.sollevan.ok.ui.fragment.request.management;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomImageView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class RequestManagementFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as released.
   */
  private RequestManagementFragment target;
  /**
   * The clicked views are kept here so unbind can remove their listeners after the fragment's
   * fields are cleared.
   */
  private View ivToolbarSubmitView;
  private View ivFilterView;
  private View backView;
  private View drawerView;

  public RequestManagementFragment_ViewBinding(final RequestManagementFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.imageview_request_management_toolbar_add, "field 'ivToolbarSubmit' and method 'onClick'");
    target.ivToolbarSubmit = Utils.castView(view, R.id.imageview_request_management_toolbar_add, "field 'ivToolbarSubmit'", ImageView.class);
    ivToolbarSubmitView = view;
    // The debouncing listener ignores repeat clicks in quick succession, so a double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.smartTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_request_management, "field 'smartTabLayout'", SmartTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager_request_management, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.imageview_request_management_toolbar_filter, "field 'ivFilter' and method 'onClick'");
    target.ivFilter = Utils.castView(view, R.id.imageview_request_management_toolbar_filter, "field 'ivFilter'", ImageView.class);
    ivFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivToolbarBack, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.ivToolbarBack, "field 'back'", CustomImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The drawer button has no field in the fragment and is bound only for its click handler.
    view = Utils.findRequiredView(source, R.id.imageview_login_toolbar_drawer, "method 'onClick'");
    drawerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RequestManagementFragment target = this.target;
    // A second call throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarSubmit = null;
    target.smartTabLayout = null;
    target.viewpager = null;
    target.ivFilter = null;
    target.back = null;

    // Listeners are removed so these views no longer hold a reference to the fragment.
    ivToolbarSubmitView.setOnClickListener(null);
    ivToolbarSubmitView = null;
    ivFilterView.setOnClickListener(null);
    ivFilterView = null;
    backView.setOnClickListener(null);
    backView = null;
    drawerView.setOnClickListener(null);
    drawerView = null;
  }
}
