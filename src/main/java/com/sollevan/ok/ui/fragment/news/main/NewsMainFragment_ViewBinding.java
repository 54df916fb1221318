/*
 * Binds the news main fragment's views by id and routes clicks on four views to its single onClick
 * handler. The constructor looks up each required view and throws if one is missing or of the
 * wrong type, then wraps each click in a debouncing listener. unbind clears the fragment's view
 * fields and detaches every listener; it may run only once, because a second call finds no target
 * and throws.
 */
package com.sollevan.ok.ui.fragment.news.main;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomButton;
import com.sollevan.ok.customview.CustomTextView;
import com.sollevan.ok.customview.CustomViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class NewsMainFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a later call uses that to detect a repeat.
   */
  private NewsMainFragment target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View retryButtonView;

  private View drawerView;

  private View filterView;

  private View backView;

  public NewsMainFragment_ViewBinding(final NewsMainFragment target, View source) {
    this.target = target;

    View view;
    target.smartTabLayout = Utils.findRequiredViewAsType(source, R.id.fragment_news_smart_tab_layout, "field 'smartTabLayout'", SmartTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.ac_news_viewpager, "field 'viewPager'", CustomViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.textview_news_toolbar_title, "field 'tvTitle'", CustomTextView.class);
    target.tvErrorRetry = Utils.findRequiredViewAsType(source, R.id.button_news_try_again_error, "field 'tvErrorRetry'", CustomTextView.class);
    target.retryView = Utils.findRequiredView(source, R.id.view_news_connection_error, "field 'retryView'");
    // ivFilter is both a field and a click source, so it is looked up once, cast, and kept.
    view = Utils.findRequiredView(source, R.id.imageview_news_toolbar_filter, "field 'ivFilter' and method 'onClick'");
    target.ivFilter = Utils.castView(view, R.id.imageview_news_toolbar_filter, "field 'ivFilter'", ImageView.class);
    filterView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap triggers onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_news_try_again, "field 'btnRetry' and method 'onClick'");
    target.btnRetry = Utils.castView(view, R.id.button_news_try_again, "field 'btnRetry'", CustomButton.class);
    retryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The drawer and back views have no fields; only their references are kept, for removing the
    // listeners.
    view = Utils.findRequiredView(source, R.id.imageview_login_toolbar_drawer, "method 'onClick'");
    drawerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageview_news_toolbar_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    NewsMainFragment target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartTabLayout = null;
    target.viewPager = null;
    target.tvTitle = null;
    target.tvErrorRetry = null;
    target.retryView = null;
    target.ivFilter = null;
    target.btnRetry = null;

    // Removing the listeners stops these views from holding a reference to the fragment.
    filterView.setOnClickListener(null);
    filterView = null;
    retryButtonView.setOnClickListener(null);
    retryButtonView = null;
    drawerView.setOnClickListener(null);
    drawerView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
