/*
 * Connects FaqListFragment's annotated fields and click handler to an inflated layout. The
 * constructor looks up four required views into the target's fields. It then installs debounced
 * click listeners on the back and retry views, and both route to target.onClick, which tells them
 * apart by id. unbind reverses every step and can succeed only once per binding.
 */
package com.sollevan.ok.fragment.faq.list;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;

public class FaqListFragment_ViewBinding<T extends FaqListFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as the sign that the bindings were
   * already cleared.
   */
  protected T target;

  /**
   * Kept only so that unbind can detach the listener on the back button.
   */
  private View backView;

  private View tryAgainView;

  public FaqListFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout lacks the id or the view has the wrong type, and the quoted
    // description names the field in the message.
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandableListView_fragment_faq, "field 'expandableListView'", ExpandableListView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.textview_faq_toolbar_title, "field 'toolbarTitle'", CustomTextView.class);
    target.retryView = Utils.findRequiredView(source, R.id.view_faq_connection_error, "field 'retryView'");
    target.tvErrorRetry = Utils.findRequiredViewAsType(source, R.id.button_faq_try_again_error, "field 'tvErrorRetry'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.imageview_news_toolbar_back, "method 'onClick'");
    backView = view;
    // The debouncing listener drops repeat clicks that come before the pending one is handled, so
    // a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_faq_try_again, "method 'onClick'");
    tryAgainView = view;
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
    // A second unbind fails here rather than leaving the fields in a half-cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.expandableListView = null;
    target.toolbarTitle = null;
    target.retryView = null;
    target.tvErrorRetry = null;

    // Listeners are removed so the views stop holding anonymous classes that reference the
    // fragment.
    backView.setOnClickListener(null);
    backView = null;
    tryAgainView.setOnClickListener(null);
    tryAgainView = null;

    this.target = null;
  }
}
