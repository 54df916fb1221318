/*
 * Wires HelpListFragment's annotated view fields and its onClick handler to the inflated layout,
 * and tears that wiring down again. The constructor resolves each view by id from the root, fills
 * the fragment's fields, and puts forwarding listeners on the toolbar back view and the try-again
 * button. unbind is called once from onDestroyView; it nulls those fields, detaches both listeners
 * and clears the target.
 */
package com.sollevan.ok.fragment.help.helpList;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;

public class HelpListFragment_ViewBinding<T extends HelpListFragment> implements Unbinder {
  /**
   * Nulled by unbind; a null target means the bindings were already cleared.
   */
  protected T target;

  /**
   * Held only so unbind can detach the click listener.
   */
  private View viewBack;

  private View viewTryAgain;

  public HelpListFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandableListView_fragment_help, "field 'expandableListView'", ExpandableListView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.textview_news_toolbar_title, "field 'tvToolbarTitle'", CustomTextView.class);
    // Bound as a plain View, since the fragment uses only its visibility and an animation on it.
    target.retryView = Utils.findRequiredView(source, R.id.view_agreement_connection_error, "field 'retryView'");
    target.tvErrorRetry = Utils.findRequiredViewAsType(source, R.id.textview_help_try_again_error, "field 'tvErrorRetry'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.imageview_news_toolbar_back, "method 'onClick'");
    viewBack = view;
    // The debouncing listener ignores taps that arrive before it re-enables itself, so a double
    // tap on back reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_help_try_again, "method 'onClick'");
    viewTryAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.expandableListView = null;
    target.tvToolbarTitle = null;
    target.retryView = null;
    target.tvErrorRetry = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewTryAgain.setOnClickListener(null);
    viewTryAgain = null;

    this.target = null;
  }
}
