/*
 * Connects BuyPackageListFragment to its layout. The constructor looks up the recycler view and
 * the toolbar back button under the given root, stores the first in the fragment, and routes taps
 * on the second to the fragment's click method; unbind reverses both.
 */
package com.sollevan.ok.fragment.packageservice.list;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;

public class BuyPackageListFragment_ViewBinding<T extends BuyPackageListFragment> implements Unbinder {
  protected T target;

  private View toolbarBackView;

  @UiThread
  public BuyPackageListFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException, naming the field, if the layout lacks this id or the view is
    // not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_fr_buy_package, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.imageview_fr_package_toolbar_back, "method 'click'");
    toolbarBackView = view;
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
    // target is nulled at the end, so a second unbind reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;

    // Removing the listener drops the button's hold on the fragment through the anonymous
    // listener.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;

    this.target = null;
  }
}
