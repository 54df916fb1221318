/*
 * Fills NewsFragment's bound fields from the inflated layout and attaches click listeners, all of
 * which call the fragment's single onClick. The constructor looks up each view by id, and a
 * missing required view or one of the wrong type makes the lookup throw. The clickable views are
 * kept in private fields only so unbind can detach their listeners. unbind clears everything, and
 * the null target marks the binding as released.
 */
package com.sollevan.ok.fragment.news.news;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class NewsFragment_ViewBinding<T extends NewsFragment> implements Unbinder {
  protected T target;

  private View viewFilter;

  private View viewDrawer;

  private View viewTryAgain;

  @UiThread
  public NewsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mSmartTabLayout = Utils.findRequiredViewAsType(source, R.id.ac_news_viewpagertab, "field 'mSmartTabLayout'", SmartTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.ac_news_viewpager, "field 'mViewPager'", ViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.textview_news_toolbar_title, "field 'tvTitle'", CustomTextView.class);
    target.tvErrorRetry = Utils.findRequiredViewAsType(source, R.id.button_news_try_again_error, "field 'tvErrorRetry'", CustomTextView.class);
    target.retryView = Utils.findRequiredView(source, R.id.view_news_connection_error, "field 'retryView'");
    // The filter image is both a bound field and a click source, so it is found once and then cast
    // to ImageView for the field.
    view = Utils.findRequiredView(source, R.id.imageview_news_toolbar_filter, "field 'ivFilter' and method 'onClick'");
    target.ivFilter = Utils.castView(view, R.id.imageview_news_toolbar_filter, "field 'ivFilter'", ImageView.class);
    viewFilter = view;
    // The debouncing listener filters out rapid repeated clicks, so a double tap does not run the
    // same action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The drawer button is used only for clicks and has no field in the fragment, so it is stored
    // here alone.
    view = Utils.findRequiredView(source, R.id.imageview_login_toolbar_drawer, "method 'onClick'");
    viewDrawer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_news_try_again, "method 'onClick'");
    viewTryAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here rather than silently running on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields keeps the fragment from holding views that are no longer attached, which
    // is why NewsFragment.showError checks retryView for null.
    target.mSmartTabLayout = null;
    target.mViewPager = null;
    target.tvTitle = null;
    target.tvErrorRetry = null;
    target.retryView = null;
    target.ivFilter = null;

    // Listeners are removed so a stray click on a detached view can no longer call into the
    // fragment.
    viewFilter.setOnClickListener(null);
    viewFilter = null;
    viewDrawer.setOnClickListener(null);
    viewDrawer = null;
    viewTryAgain.setOnClickListener(null);
    viewTryAgain = null;

    this.target = null;
  }
}
