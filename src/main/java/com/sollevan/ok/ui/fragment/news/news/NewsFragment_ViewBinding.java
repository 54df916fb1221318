/*
 * Binds NewsFragment's annotated fields and click handler. The constructor looks up each required
 * view by id, assigns it to the fragment and attaches debounced listeners to the filter and drawer
 * views that call onClick. unbind reverses this by clearing the fields and listeners, and it can
 * run only once.
 */
package com.sollevan.ok.ui.fragment.news.news;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.duolingo.open.rtlviewpager.RtlViewPager;
import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.customview.NoResultComponent;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class NewsFragment_ViewBinding implements Unbinder {
  private NewsFragment target;

  /**
   * Kept so unbind can remove the listener from the filter view.
   */
  private View viewFilter;

  /**
   * Kept so unbind can remove the listener from the drawer view, which has no field on the
   * fragment.
   */
  private View viewDrawer;

  @UiThread
  public NewsFragment_ViewBinding(final NewsFragment target, View source) {
    this.target = target;

    View view;
    target.mSmartTabLayout = Utils.findRequiredViewAsType(source, R.id.fragment_news_smart_tab_layout, "field 'mSmartTabLayout'", SmartTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.ac_news_viewpager, "field 'mViewPager'", RtlViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.textview_news_toolbar_title, "field 'tvTitle'", CustomTextView.class);
    // This view is both the ivFilter field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.imageview_news_toolbar_filter, "field 'ivFilter' and method 'onClick'");
    target.ivFilter = Utils.castView(view, R.id.imageview_news_toolbar_filter, "field 'ivFilter'", ImageView.class);
    viewFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.noResult = Utils.findRequiredViewAsType(source, R.id.fragment_news_no_result, "field 'noResult'", NoResultComponent.class);
    view = Utils.findRequiredView(source, R.id.imageview_login_toolbar_drawer, "method 'onClick'");
    viewDrawer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsFragment target = this.target;
    // A second unbind throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartTabLayout = null;
    target.mViewPager = null;
    target.tvTitle = null;
    target.ivFilter = null;
    target.noResult = null;

    viewFilter.setOnClickListener(null);
    viewFilter = null;
    viewDrawer.setOnClickListener(null);
    viewDrawer = null;
  }
}
