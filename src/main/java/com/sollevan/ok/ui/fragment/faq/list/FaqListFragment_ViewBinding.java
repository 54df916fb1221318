/*
 * Wires FaqListFragment to its layout. The constructor looks up the four bound views and assigns
 * them to the fragment's fields. It then attaches a debounced click listener to the back and retry
 * views that forwards to onClick. unbind reverses all of this and may run only once.
 */
package com.sollevan.ok.ui.fragment.faq.list;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;

public class FaqListFragment_ViewBinding implements Unbinder {
  private FaqListFragment target;

  private View backButtonView;

  private View retryButtonView;

  public FaqListFragment_ViewBinding(final FaqListFragment target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if an id is missing from the inflated layout, rather than leaving
    // a null field.
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandableListView_fragment_faq, "field 'expandableListView'", ExpandableListView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.textview_faq_toolbar_title, "field 'toolbarTitle'", CustomTextView.class);
    target.retryView = Utils.findRequiredView(source, R.id.view_faq_connection_error, "field 'retryView'");
    target.tvErrorRetry = Utils.findRequiredViewAsType(source, R.id.button_faq_try_again_error, "field 'tvErrorRetry'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.imageview_news_toolbar_back, "method 'onClick'");
    // Kept so unbind can remove the listener later.
    backButtonView = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after a previous one, so a quick
    // double tap triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_faq_try_again, "method 'onClick'");
    retryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FaqListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a second unbind call fails the check above and throws instead of running
    // again.
    this.target = null;

    target.expandableListView = null;
    target.toolbarTitle = null;
    target.retryView = null;
    target.tvErrorRetry = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
    retryButtonView.setOnClickListener(null);
    retryButtonView = null;
  }
}
