/*
 * Connects HelpEnumsFragment's annotated fields and its click handler to the views of the layout,
 * and undoes that on unbind. The constructor looks up each view by id in the given root and
 * assigns it to the fragment's fields. It then attaches listeners that forward clicks on the
 * drawer and try-again views to target.onClick. unbind may run only once, after which the fragment
 * holds no view references.
 */
package com.sollevan.ok.fragment.help.help;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;

public class HelpEnumsFragment_ViewBinding<T extends HelpEnumsFragment> implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View viewDrawer;

  private View viewTryAgain;

  public HelpEnumsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type; the quoted text names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_fragment_help, "field 'recyclerView'", RecyclerView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.textview_news_toolbar_title, "field 'tvToolbarTitle'", CustomTextView.class);
    target.retryView = Utils.findRequiredView(source, R.id.view_help_connection_error, "field 'retryView'");
    target.tvErrorRetry = Utils.findRequiredViewAsType(source, R.id.button_help_try_again_error, "field 'tvErrorRetry'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.imageview_login_toolbar_drawer, "method 'onClick'");
    viewDrawer = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself, so a quick
    // double tap calls onClick only once.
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
    // A second unbind fails loudly instead of working on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.tvToolbarTitle = null;
    target.retryView = null;
    target.tvErrorRetry = null;

    viewDrawer.setOnClickListener(null);
    viewDrawer = null;
    viewTryAgain.setOnClickListener(null);
    viewTryAgain = null;

    this.target = null;
  }
}
