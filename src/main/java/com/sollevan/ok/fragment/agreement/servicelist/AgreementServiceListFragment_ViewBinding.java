/*
 * Wires AgreementServiceListFragment's four view fields and four clickable views to the inflated
 * layout, and unwires them on unbind. Each required view is found by id, and the lookup fails if
 * one is absent. The filter icon serves both as the ivFilter field and as a click source. Every
 * click source gets the same kind of debounced listener, which calls the fragment's onClick with
 * the clicked view so it can switch on the id.
 */
package com.sollevan.ok.fragment.agreement.servicelist;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;

public class AgreementServiceListFragment_ViewBinding<T extends AgreementServiceListFragment> implements Unbinder {
  protected T target;

  /**
   * Each click source is kept in its own field only so unbind can remove its listener.
   */
  private View viewFilter;

  private View viewDrawer;

  private View viewNext;

  private View viewTryAgain;

  public AgreementServiceListFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fr_service_group, "field 'recyclerView'", RecyclerView.class);
    // Looked up once as a plain View, then cast to ImageView for the field, while the same view
    // gets the click listener.
    view = Utils.findRequiredView(source, R.id.imageview_service_group_toolbar_filter, "field 'ivFilter' and method 'onClick'");
    target.ivFilter = Utils.castView(view, R.id.imageview_service_group_toolbar_filter, "field 'ivFilter'", ImageView.class);
    viewFilter = view;
    // The clicked view is passed through, so the fragment's onClick can tell the four sources
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvErrorRetry = Utils.findRequiredViewAsType(source, R.id.customTextView_service_group_try_again_error, "field 'tvErrorRetry'", CustomTextView.class);
    target.retryView = Utils.findRequiredView(source, R.id.view_service_group_connection_error, "field 'retryView'");
    // The drawer, next and try-again views are only click sources, and the fragment keeps no field
    // for them.
    view = Utils.findRequiredView(source, R.id.imageview_service_group_toolbar_drawer, "method 'onClick'");
    viewDrawer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service_map_next, "method 'onClick'");
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_service_group_try_again, "method 'onClick'");
    viewTryAgain = view;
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
    // Fails on a second unbind, because target is cleared at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.ivFilter = null;
    target.tvErrorRetry = null;
    target.retryView = null;

    // The listeners are removed as well as the fields nulled, so the views no longer reach the
    // fragment through a listener.
    viewFilter.setOnClickListener(null);
    viewFilter = null;
    viewDrawer.setOnClickListener(null);
    viewDrawer = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewTryAgain.setOnClickListener(null);
    viewTryAgain = null;

    this.target = null;
  }
}
