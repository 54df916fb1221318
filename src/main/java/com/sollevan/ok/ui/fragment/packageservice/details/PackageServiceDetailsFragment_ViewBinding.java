/*
 * Connects PackageServiceDetailsFragment's recyclerView and tvTitle to their views in the layout
 * and routes back-button clicks to its click method. A missing required view or one of the wrong
 * type makes the constructor throw. unbind nulls the fields and detaches the listener, then clears
 * target, so any further unbind call throws.
 */
package com.sollevan.ok.ui.fragment.packageservice.details;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;
import com.sollevan.ok.customview.CustomTextView;

public class PackageServiceDetailsFragment_ViewBinding<T extends PackageServiceDetailsFragment> implements Unbinder {
  protected T target;

  private View viewBack;

  @UiThread
  public PackageServiceDetailsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_fr_package_service, "field 'recyclerView'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.customView_fr_package_details_toolbar_title, "field 'tvTitle'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.imageview_fr_package_toolbar_back, "method 'click'");
    viewBack = view;
    // The debouncing listener filters out rapid repeated taps, so one quick double tap on back
    // runs onClickBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.tvTitle = null;

    // Detaching the listener stops a detached back button from calling into the retained fragment
    // after its view is gone.
    viewBack.setOnClickListener(null);
    viewBack = null;

    this.target = null;
  }
}
