/*
 * Connects FAQFunctinalityFragment's annotated fields and click handler to an inflated layout. The
 * constructor fills three view fields and puts debounced listeners on the drawer and retry
 * buttons, both forwarding to target.onClick. unbind nulls the fields, detaches both listeners and
 * can run only once.
 */
package com.sollevan.ok.fragment.faq.main;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;

public class FAQFunctinalityFragment_ViewBinding<T extends FAQFunctinalityFragment> implements Unbinder {
  /**
   * Non-null until unbind; null marks bindings already cleared.
   */
  protected T target;

  /**
   * Held so unbind can remove the drawer button's listener.
   */
  private View drawerView;

  private View tryAgainView;

  public FAQFunctinalityFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandableListView_fragment_faq, "field 'expandableListView'", ExpandableListView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.textview_news_toolbar_title, "field 'tvToolbarTitle'", CustomTextView.class);
    target.retryView = Utils.findRequiredView(source, R.id.view_agreement_connection_error, "field 'retryView'");
    // Required lookups throw, quoting the description, when the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.imageview_login_toolbar_drawer, "method 'onClick'");
    drawerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_faq_try_again, "method 'onClick'");
    tryAgainView = view;
    // The debouncing listener drops repeat taps that come before the pending one is handled, so
    // retry is not triggered twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.expandableListView = null;
    target.tvToolbarTitle = null;
    target.retryView = null;

    // Detaching listeners stops the views from keeping the fragment reachable through the
    // anonymous classes.
    drawerView.setOnClickListener(null);
    drawerView = null;
    tryAgainView.setOnClickListener(null);
    tryAgainView = null;

    this.target = null;
  }
}
