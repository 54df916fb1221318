/*
 * Connects ScoreInfoFragment's annotated fields to views found by id in the given source view.
 * Each lookup requires the view to exist and have the declared type. The back image also gets a
 * debounced click listener that forwards to the fragment's onClick. unbind undoes all of this: it
 * nulls the fields, removes the listener and drops the target, so only one unbind is allowed.
 */
package com.sollevan.ok.fragment.loyalty.ScoreInfo;

import com.google.android.material.appbar.AppBarLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class ScoreInfoFragment_ViewBinding<T extends ScoreInfoFragment> implements Unbinder {
  protected T target;

  /**
   * The back image is kept here so unbind can detach its listener.
   */
  private View clickedView;

  public ScoreInfoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    // The description names both the field and the onClick method, for the error raised when the
    // id is absent from the source view.
    view = Utils.findRequiredView(source, R.id.imageview_dashbord_toolbar_back, "field 'imageviewDashbordToolbarBack' and method 'onClick'");
    target.imageviewDashbordToolbarBack = Utils.castView(view, R.id.imageview_dashbord_toolbar_back, "field 'imageviewDashbordToolbarBack'", ImageView.class);
    clickedView = view;
    // A debouncing listener keeps rapid repeat taps from each triggering onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.dialogTransactionInfoViewpagertab = Utils.findRequiredViewAsType(source, R.id.dialog_transaction_info_viewpagertab, "field 'dialogTransactionInfoViewpagertab'", SmartTabLayout.class);
    target.dialogTransactionInfoViewpager = Utils.findRequiredViewAsType(source, R.id.dialog_transaction_info_viewpager, "field 'dialogTransactionInfoViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.imageviewDashbordToolbarBack = null;
    target.appBarLayout = null;
    target.dialogTransactionInfoViewpagertab = null;
    target.dialogTransactionInfoViewpager = null;

    // Removing the listener stops the view from calling into a fragment whose bindings are
    // cleared.
    clickedView.setOnClickListener(null);
    clickedView = null;

    this.target = null;
  }
}
